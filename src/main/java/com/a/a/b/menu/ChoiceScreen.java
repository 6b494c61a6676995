/*
 * Shows a between-rounds screen with three part slots (body, legs, arms), or jumps straight to the
 * createScene9 screen when the intro should not appear. Slots before selectedIndex get raiden
 * images, static links and loop effects. The slot at selectedIndex gets its own animated part
 * image, start and loop effects, and a blinking link. Later slots get plain part images. Every
 * group is registered on the UI render layer and moves only through attached actions; the final
 * steps go to ChoiceDoneAction and ResumeGroupsAction, which both receive this screen. The static
 * fields firstVisit, shownFlags and instance carry state across instances.
 */
package com.a.a.b.menu;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.talvodor.game.GameMain;
import com.prisavia.unlock.Assets;
import com.prisavia.unlock.BaseScreen;
import com.prisavia.unlock.RenderLayer;
import com.prisavia.unlock.StageManager;
import com.prisavia.unlock.ToggleGroup;
import com.game.shooter.engine.scene.actions.DelegateAction;
import com.game.shooter.engine.widget.anim.Animation;
import com.a.a.b.actions.GameState;
import com.a.a.b.actions.PopupFactory;
import com.game.core.ui.menu.fight.EffectManager;

public final class ChoiceScreen
extends BaseScreen {
    /**
     * There is one flag per slot plus one extra, and only index 0 starts false. onCreate reads
     * index 1 for round 2 and index 2 for round 7, and clears indexes 0 through selectedIndex, so
     * a cycle-2 visit clears 0 and 1.
     */
    public static boolean[] shownFlags = new boolean[]{false, true, true, true};
    /**
     * Every path through onCreate sets this false, so every later onCreate goes straight to
     * createScene9 unless other code sets it back to true.
     */
    public static boolean firstVisit = true;
    /**
     * Set in the constructor and cleared in dispose, so static code can reach the current screen.
     */
    public static ChoiceScreen instance;
    ToggleGroup effectGroup;
    ToggleGroup linkGroup;
    ToggleGroup raidenGroup;
    ToggleGroup moshenGroup;
    Group titleGroup;
    TextureAtlas choiceAtlas;
    TextureAtlas bgAtlas;
    TextureAtlas magicAtlas;
    /**
     * Cycles 2, 7 and 9 give 1, 2 and 3. Any other cycle leaves the previous value, which is 0 on
     * a new instance because the constructor never sets it.
     */
    int selectedIndex;
    /**
     * Fixed at 3 in the constructor; it bounds every slot loop and matches the three entries of
     * each per-slot name array.
     */
    int slotCount;

    public ChoiceScreen() {
        this.slotCount = 3;
        instance = this;
    }

    // Clears the flags up to the part reached in the current cycle.
    public static void resetShownFlags() {
        // Cycle 9 gives 3 and clears all four flags, cycle 7 clears 0 to 2, and any cycle without
        // a case still clears index 0.
        int limit;
        switch (GameState.getCycle()) {
            case 2: {
                limit = 1;
                break;
            }
            case 7: {
                limit = 2;
                break;
            }
            case 9: {
                limit = 3;
                break;
            }
            default: {
                limit = 0;
            }
        }
        for (int i = 0; i < shownFlags.length && i <= limit; i++) {
            shownFlags[i] = false;
        }
    }

    /**
     * Slots below selectedIndex get static links, and the slot at selectedIndex gets the blinking
     * link. When selectedIndex is 3, no slot matches, so linkGroup stays empty and no
     * ChoiceDoneAction is scheduled here.
     */
    private void buildLinks() {
        // Created only when some slot lies below selectedIndex, so at selectedIndex 0 no empty
        // group is registered.
        Group linkedGroup = null;
        this.linkGroup = new ToggleGroup();
        String[] linkNames = new String[]{"linkBody", "linkLegs", "linkArms"};
        // Holds x,y pairs: slot i reads indexes 2i and 2i+1, so slot 2 (linkArms) is placed with
        // 90 and 240.
        float[] positions = new float[]{30.0f, 200.0f, 70.0f, 480.0f, 90.0f, 240.0f};
        for (int i = 0; i < this.slotCount; ++i) {
            if (i < this.selectedIndex) {
                if (linkedGroup == null) {
                    linkedGroup = new Group();
                }
                Image link = new Image(this.magicAtlas.b(linkNames[i]));
                link.c(positions[i * 2], positions[i * 2 + 1]);
                linkedGroup.b(link);
            } else if (i == this.selectedIndex) {
                Image link = new Image(this.magicAtlas.b(linkNames[i]));
                link.c(positions[i * 2], positions[i * 2 + 1]);
                link.a(false);
                // blink the new link, then hand over to the input handler
                link.a(Actions.a(Actions.a(2.0f), Actions.a(true), Actions.a(0.125f), Actions.a(false), Actions.a(0.125f), Actions.a(true), Actions.a(0.25f), Actions.a(2.5f), DelegateAction.obtain(new ChoiceDoneAction(this))));
                this.linkGroup.b(link);
            }
        }
        if (linkedGroup != null) {
            StageManager.addListener(RenderLayer.UI, linkedGroup);
        }
        // linkGroup is registered on every call, whether or not a blinking link was added.
        this.linkGroup.c(true);
        StageManager.addListener(RenderLayer.UI, this.linkGroup);
    }

    /**
     * Wraps a ResumeGroupsAction bound to this screen and the delay. onCreate passes 0.9, the same
     * value as the duration argument in the title group's action, when teach step 1 is already
     * achieved.
     */
    final Action resumeGroupsAfter(float delay) {
        return DelegateAction.obtain(new ResumeGroupsAction(this, delay));
    }

    @Override
    public final void dispose() {
        // Unloads the same three atlases onCreate loads, resets the stage id to -1, and nulls
        // instance so the static field does not keep a disposed screen.
        StageManager.disposeScreen(RenderLayer.UI);
        Assets.unloadAtlas("ui/choicePlane.pack");
        Assets.unloadAtlas("ui/magic_plane_bg.pack");
        Assets.unloadAtlas("ui/magic.pack");
        GameMain.setStage(-1);
        instance = null;
    }

    @Override
    public final void onCreate() {
        // The atlases load before the firstVisit check, so they are loaded on every path,
        // including the direct jump to createScene9; dispose unloads them in every case.
        GameMain.setStage(5);
        this.choiceAtlas = Assets.getAtlas("ui/choicePlane.pack");
        this.bgAtlas = Assets.getAtlas("ui/magic_plane_bg.pack");
        this.magicAtlas = Assets.getAtlas("ui/magic.pack");
        if (firstVisit) {
            int round = GameState.getRound();
            // Because && binds tighter than ||, this means round <= 10 and (round 1, or round 2
            // with flag 1 set, or round 7 with flag 2 set). For example, round 2 with flag 1
            // cleared skips the intro.
            boolean showIntro = round <= 10 && (round == 1 || round == 2 && ChoiceScreen.shownFlags[1] || round == 7 && ChoiceScreen.shownFlags[2]);
            if (!showIntro) {
                this.showScreen(GameMain.createScene9());
                firstVisit = false;
                return;
            }
            int cycle = GameState.getCycle();
            this.selectedIndex = cycle == 2 ? 1 : (cycle == 7 ? 2 : (cycle == 9 ? 3 : this.selectedIndex));
            for (int i = 0; i < shownFlags.length && i <= this.selectedIndex; i++) {
                shownFlags[i] = false;
            }
            Image background = new Image(this.bgAtlas.b("bg"));
            background.c(0.0f, 0.0f);
            StageManager.addListener(RenderLayer.UI, background);
            this.titleGroup = new Group();
            Image image = new Image(MainMenuScreen.uiAtlas.b("titleBg"));
            image.b(background.s() / 2.0f, background.h() / 2.0f);
            image.c(1.0f, -166.0f);
            this.titleGroup.b(image);
            image = new Image(this.magicAtlas.b("title"));
            image.c(240.0f - image.s() / 2.0f, -149.0f);
            this.titleGroup.b(image);
            this.titleGroup.a(Actions.a(0.0f, 171.0f, 0.9f, null));
            StageManager.addListener(RenderLayer.UI, this.titleGroup);
            Group partGroup = new Group();
            String[] partNames = new String[]{"body", "legs", "arms"};
            // Two names per slot, start then loop: slot 1 uses moshen31 and moshen32, the
            // positions at indexes 2 and 3, and the delays 2.0 and 5.95.
            String[] effectNames = new String[]{"moshen11", "moshen12", "moshen31", "moshen32", "moshen21", "moshen22"};
            // Slot 0 reads 184 and 118, slot 1 reads 0 and 324, and slot 2 reads 0 and 50.
            float[] partPositions = new float[]{184.0f, 118.0f, 0.0f, 324.0f, 0.0f, 50.0f};
            float[] effectPositions = new float[]{242.0f, 422.0f, 239.0f, 426.0f, 239.0f, 423.0f};
            float[] effectDelays = new float[]{2.0f, 5.95f, 2.0f, 5.95f, 2.0f, 5.95f};
            for (int i = 0; i < this.slotCount; i++) {
                // The selected slot's image goes into its own moshenGroup with both effects; later
                // slots go into partGroup with no effect.
                if (i >= this.selectedIndex) {
                    image = new Image(this.magicAtlas.b(partNames[i]));
                    image.c(partPositions[i * 2], partPositions[i * 2 + 1]);
                    if (this.selectedIndex == i) {
                        image.a(Actions.b(Actions.a(4.0f), Actions.a(0.0f, 0.25f, null)));
                        this.moshenGroup = new ToggleGroup();
                        this.moshenGroup.b(image);
                        Animation startEffect = EffectManager.findParticle(effectNames[i * 2]);
                        Animation loopEffect = EffectManager.findParticle(effectNames[i * 2 + 1]);
                        SequenceAction sequence = Actions.b(Actions.a(2.0f), PopupFactory.createEffect(startEffect, effectPositions[i * 2], effectPositions[i * 2 + 1], this.moshenGroup, effectDelays[i * 2]), Actions.a(-1, Actions.b(PopupFactory.createEffect(loopEffect, effectPositions[i * 2], effectPositions[i * 2 + 1], this.moshenGroup, 0.0f), Actions.a(effectDelays[i * 2 + 1]))));
                        this.moshenGroup.a(sequence);
                        this.moshenGroup.c(true);
                        StageManager.addListener(RenderLayer.UI, this.moshenGroup);
                    } else {
                        partGroup.b(image);
                    }
                } else {
                    // Slots before selectedIndex get no part image, only their loop effect
                    // attached to partGroup with a zero delay.
                    partGroup.a(Actions.a(-1, Actions.b(PopupFactory.createEffect(EffectManager.findParticle(effectNames[i * 2 + 1]), effectPositions[i * 2], effectPositions[i * 2 + 1], partGroup, 0.0f), Actions.a(effectDelays[i * 2 + 1]))));
                }
            }
            StageManager.addListener(RenderLayer.UI, partGroup);
            this.effectGroup = new ToggleGroup();
            Group innerGroup = new Group();
            Group raidenRow = new Group();
            raidenRow.b(innerGroup);
            for (int i = 0; i < this.slotCount; i++) {
                if (i < this.selectedIndex) {
                    // Image names are 1-based: slot 1 loads raiden2 at x = 1 * 150 + 30 = 180.
                    image = new Image(this.choiceAtlas.b("raiden" + (i + 1)));
                    image.c(i * 150 + 30, 550.0f);
                    raidenRow.b(image);
                }
            }
            raidenRow.c(1.0f, 1.0f, 1.0f, 0.0f);
            raidenRow.a(Actions.a(1.0f, 1.5f, null));
            this.effectGroup.c(true);
            this.effectGroup.b(raidenRow);
            StageManager.addListener(RenderLayer.UI, this.effectGroup);
            // Always assigned, even when empty at selectedIndex 3, because ResumeGroupsAction uses it
            // without a null check.
            this.raidenGroup = new ToggleGroup();
            // At selectedIndex 3 the name would be raiden4 and x would be 480, beyond the three
            // slots, so this image is skipped.
            if (this.selectedIndex != 3) {
                image = new Image(this.choiceAtlas.b("raiden" + (this.selectedIndex + 1)));
                image.c(this.selectedIndex * 150 + 30, 550.0f);
                image.c(1.0f, 1.0f, 1.0f, 0.0f);
                image.a(Actions.b(Actions.a(1.0f, 2.0f, null), Actions.a(0.25f)));
                this.raidenGroup.b(image);
                this.raidenGroup.c(true);
                StageManager.addListener(RenderLayer.UI, this.raidenGroup);
            }
            // The links are registered after the raiden groups and before the frame group.
            this.buildLinks();
            Group frameGroup = new Group();
            image = new Image(MainMenuScreen.uiAtlas.b("topBar"));
            image.c(0.0f, 0.0f);
            frameGroup.b(image);
            image = new Image(MainMenuScreen.uiAtlas.b("leftBar"));
            image.c(0.0f, 35.0f);
            frameGroup.b(image);
            image = new Image(MainMenuScreen.uiAtlas.b("leftBar"));
            image.g(-1.0f);
            image.c(480.0f, 35.0f);
            frameGroup.b(image);
            image = new Image(MainMenuScreen.uiAtlas.b("topBar"));
            image.h(-1.0f);
            // This second topBar is placed at y GameMain.screenScale and is the only frame image
            // given Touchable.disabled.
            image.c(0.0f, GameMain.screenScale);
            image.a(Touchable.disabled);
            frameGroup.b(image);
            StageManager.addListener(RenderLayer.UI, frameGroup);
            // Otherwise the teach dialog opens with a one-line message, and step 1 is marked
            // achieved so later checks take the resume branch.
            if (GameState.isAchieved(1)) {
                this.titleGroup.a(this.resumeGroupsAfter(0.9f));
            } else {
                MainMenuScreen.showTeachDialog(this, 1, new String[]{"\u4f60\u597d\uff0c\u6211\u662f\u52a9\u624b\u8a79\u59ae\u5f17\u3002"});
                GameState.setAchieved(1, true);
            }
            firstVisit = false;
            return;
        }
        // Later visits build nothing and go straight to the createScene9 screen.
        this.showScreen(GameMain.createScene9());
        firstVisit = false;
    }

    @Override
    public final void onFrame() {
    }
}
