/*
 * Builds the results panel after a round. The title, bottom strip and button group each get a 0.9
 * s action. The info panel gets a fade and scaleIn, and after a 1 s delay AddNumbersAction adds
 * the counting labels. onCreate also updates progression in GameState (achievement 6, level by
 * round), builds the tutorial button while 7 is unachieved, saves records once 6 and 7 both hold,
 * and starts the menu music. dispose releases the UI layer and the two atlases onCreate loaded.
 */
package com.a.a.b.menu;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.talvodor.game.GameMain;
import com.game.shooter.engine.scene.actions.DelegateAction;
import com.game.shooter.engine.widget.NumberLabel;
import com.prisavia.unlock.Assets;
import com.prisavia.unlock.BaseScreen;
import com.prisavia.unlock.NinePatchBuilder;
import com.prisavia.unlock.RecordStorage;
import com.prisavia.unlock.RenderLayer;
import com.prisavia.unlock.SoundManager;
import com.prisavia.unlock.StageManager;
import com.a.a.b.actions.GameState;
import com.a.a.b.actions.PopupFactory;

/**
 * Results screen shown after a round. Only one instance is live at a time: the constructor
 * publishes it in instance and dispose() clears it.
 */
public final class EvaluationScreen extends BaseScreen {
    public static EvaluationScreen instance = null;
    /**
     * When false, the counters start with zero duration, so each label shows its final value on
     * the first step. ContinueListener clears this after rounds 2, 7 and 9.
     */
    public static boolean animating = false;
    Group bottomGroup;

    /**
     * Loaded in onCreate and read by AddNumbersAction for its "nums" region; unloaded in dispose.
     */
    TextureAtlas evaluationAtlas;
    /**
     * Receives the number labels from AddNumbersAction, so it must be built before that action's
     * step runs.
     */
    Group infoGroup;
    Group continueGroup;
    Group titleGroup;
    TextureAtlas planeBgAtlas;
    /**
     * Stays null unless the tutorial button condition in onCreate holds.
     */
    Group strengthenGroup;

    /**
     * Wraps a CounterAction counting from 0 to target in a DelegateAction so it can be attached to
     * any actor. With duration 0 the label shows target on its first step.
     */
    public static Action createCounter(NumberLabel label, int target, float duration) {
        return DelegateAction.obtain(new CounterAction(duration, label, target));
    }

    @Override
    public final void dispose() {
        // The UI layer is disposed before the atlases its images draw from are unloaded.
        StageManager.disposeScreen(RenderLayer.UI);

        Assets.unloadAtlas("ui/evaluation.pack");
        Assets.unloadAtlas("ui/planeBg.pack");
        // Undoes the stage value 8 that onCreate sets.
        GameMain.setStage(-1);
        instance = null;
    }

    @Override
    public final void onCreate() {
        // These loads come first, because every image and button below draws from these atlases or
        // from MainMenuScreen.uiAtlas.
        this.evaluationAtlas = Assets.getAtlas("ui/evaluation.pack");
        this.planeBgAtlas = Assets.getAtlas("ui/planeBg.pack");
        this.titleGroup = new Group();
        this.bottomGroup = new Group();
        Image background = new Image(this.planeBgAtlas.b("bg"));
        StageManager.addListener(RenderLayer.UI, background);
        Image titleBg = new Image(MainMenuScreen.uiAtlas.b("titleBg"));
        titleBg.b(titleBg.s() / 2.0f, titleBg.h() / 2.0f);
        titleBg.c(1.0f, -166.0f);
        this.titleGroup.b(titleBg);
        Image title = new Image(this.evaluationAtlas.b("title"));
        // Centres the title on the 480-wide layout: x = 240 minus half its width.
        title.c(240.0f - (title.s() / 2.0f), -149.0f);
        this.titleGroup.b(title);
        // The title, bottom and button groups get actions with the same 0.9 s duration and offsets
        // 171, -54 and -192, so all three move together.
        this.titleGroup.a(Actions.a(0.0f, 171.0f, 0.9f, null));
        StageManager.addListener(RenderLayer.UI, this.titleGroup);
        Image bottom = new Image(this.evaluationAtlas.b("bottom"));
        this.bottomGroup.c(0.0f, GameMain.screenScale);
        this.bottomGroup.b(bottom);
        this.bottomGroup.a(Actions.a(0.0f, -54.0f, 0.9f, null));
        StageManager.addListener(RenderLayer.UI, this.bottomGroup);
        this.continueGroup = new Group();
        this.continueGroup.c(0.0f, (float) (GameMain.screenScale - 50));
        com.badlogic.gdx.scenes.scene2d.ui.a continueButton = NinePatchBuilder.build(new TextureRegion[]{MainMenuScreen.uiAtlas.b("continueIdle"), MainMenuScreen.uiAtlas.b("continuePush")});
        continueButton.c(292.0f, 163.0f);
        // The continue button uses ContinueListener, and the strengthen button below uses
        // StrengthenListener.
        continueButton.b(new ContinueListener(this));
        this.continueGroup.b(continueButton);
        // The effect is registered with continueGroup, the group that holds the button.
        PopupFactory.addButtonEffect(continueButton, this.continueGroup);
        com.badlogic.gdx.scenes.scene2d.ui.a strengthenButton = NinePatchBuilder.build(new TextureRegion[]{this.evaluationAtlas.b("strengthenIdle"), this.evaluationAtlas.b("strengthenPush")});
        strengthenButton.c(8.0f, 165.0f);
        strengthenButton.b(new StrengthenListener(this));
        this.continueGroup.b(strengthenButton);
        this.continueGroup.a(Actions.a(0.0f, -192.0f, 0.9f, null));
        PopupFactory.addButtonEffect(strengthenButton, this.continueGroup);
        StageManager.addListener(RenderLayer.UI, this.continueGroup);
        this.infoGroup = new Group();
        this.infoGroup.c(25.0f, 250.0f);
        this.infoGroup.i(433.0f);
        this.infoGroup.c(248.0f);
        // Origin set to the centre of the 433 x 248 group, so scaleIn acts around its middle.
        this.infoGroup.b(this.infoGroup.s() / 2.0f, this.infoGroup.h() / 2.0f);
        this.infoGroup.f(0.0f);
        this.infoGroup.c(1.0f, 1.0f, 1.0f, 0.0f);
        Image infoBg = new Image(MainMenuScreen.uiAtlas.b("infoBg"));
        com.badlogic.gdx.scenes.scene2d.a.d startDelay = Actions.a(0.0f);
        com.badlogic.gdx.scenes.scene2d.actions.SequenceAction scaleIn = Actions.b(startDelay, Actions.d(1.0f, 1.0f, 0.3f, Interpolation.I));
        infoBg.b(infoBg.s() / 2.0f, infoBg.h() / 2.0f);
        infoBg.c(-12.5f, 0.0f);
        this.infoGroup.b(infoBg);
        Image kill = new Image(this.evaluationAtlas.b("kill"));
        kill.c(72.0f, 55.0f);
        this.infoGroup.b(kill);
        Image jewel = new Image(this.evaluationAtlas.b("jew"));
        jewel.c(72.0f, 110.0f);
        this.infoGroup.b(jewel);
        Image score = new Image(this.evaluationAtlas.b("score"));
        score.c(72.0f, 165.0f);
        this.infoGroup.b(score);
        com.badlogic.gdx.scenes.scene2d.a.d countDelay = Actions.a(1.0f);
        float countDuration = animating ? 1.5f : 0.0f;
        // countDelay adds 1 s before AddNumbersAction runs, so the numbers arrive after the
        // panel's 0.3 s scale-in has ended.
        com.badlogic.gdx.scenes.scene2d.actions.SequenceAction countSequence = Actions.b(startDelay, countDelay, DelegateAction.obtain(new AddNumbersAction(this, countDuration)));
        // One action holds the 0.1 s fade, scaleIn and countSequence together, so the labels are
        // only added at the end of the count sequence.
        this.infoGroup.a(Actions.b(Actions.a(Actions.a(1.0f, 0.1f, null), scaleIn, countSequence)));
        StageManager.addListener(RenderLayer.UI, this.infoGroup);

        Group barGroup = new Group();
        Image topBar = new Image(MainMenuScreen.uiAtlas.b("topBar"));
        topBar.c(0.0f, 0.0f);
        barGroup.b(topBar);
        Image leftBar = new Image(MainMenuScreen.uiAtlas.b("leftBar"));
        leftBar.c(0.0f, 35.0f);
        barGroup.b(leftBar);
        Image rightBar = new Image(MainMenuScreen.uiAtlas.b("leftBar"));
        // rightBar reuses the leftBar region with g(-1.0f) and sits at x 480, the right edge of
        // the layout.
        rightBar.g(-1.0f);
        rightBar.c(480.0f, 35.0f);
        barGroup.b(rightBar);
        Image bottomBar = new Image(MainMenuScreen.uiAtlas.b("topBar"));
        bottomBar.h(-1.0f);
        bottomBar.c(0.0f, GameMain.screenScale);
        // Touchable.disabled stops the bottom bar from taking touches.
        bottomBar.a(Touchable.disabled);
        barGroup.b(bottomBar);
        StageManager.addListener(RenderLayer.UI, barGroup);
        // Cleared on every results screen, whatever the round.
        ChoiceScreen.firstVisit = false;
        // Runs only once: the notice and ChoiceScreen.resetShownFlags happen on the first visit,
        // and after that achievement 6 is set.
        if (!GameState.isAchieved(6)) {
            PopupFactory.showNoticeList(new String[]{"雷霆二号已研发成功！"});
            ChoiceScreen.resetShownFlags();
            GameState.setAchieved(6, true);
        }
        // The tutorial button is built only while 7 is still unachieved. It opens the same screen
        // as StrengthenListener.
        if (!GameState.isAchieved(7) && GameState.isAchieved(6)) {
            this.strengthenGroup = new Group();
            com.badlogic.gdx.scenes.scene2d.ui.a teachButton = NinePatchBuilder.build(new TextureRegion[]{this.evaluationAtlas.b("strengthenIdle"), this.evaluationAtlas.b("strengthenPush")});
            teachButton.c(8.0f, (float) (GameMain.screenScale - 77));
            teachButton.b(new TutorialStrengthenListener(this));
            this.strengthenGroup.b(teachButton);
            PopupFactory.addButtonEffect(teachButton, this.strengthenGroup);
            MainMenuScreen.handleTeach(this, 7, this.strengthenGroup);
        }
        // Rounds 2, 7 and 9 set levels 1, 2 and 3. These are the same rounds ContinueListener treats
        // specially.
        if (GameState.getRound() == 2) {
            GameState.setLevel(1);
        }
        if (GameState.getRound() == 7) {
            GameState.setLevel(2);
        }
        if (GameState.getRound() == 9) {
            GameState.setLevel(3);
        }
        // Records are saved only when achievements 6 and 7 both hold.
        if (GameState.isAchieved(7) && GameState.isAchieved(6)) {
            RecordStorage.saveRecords();
        }
        SoundManager.playMusic("bgm_menu.ogg");
        SoundManager.resumeMusic();
        // dispose resets this stage value to -1.
        GameMain.setStage(8);
    }

    /**
     * Nothing runs per frame; all motion comes from the actions attached in onCreate.
     */
    @Override
    public final void onFrame() {
    }

    public EvaluationScreen() {
        instance = this;
    }
}
