/*
 * Builds and runs the star plane upgrade screen: six upgrade rows in a scrolling list, each with a
 * name, an icon, five level points, a star button and either a cost or a max mark, plus a gold
 * counter, side buttons and a purchase dialog. onCreate loads three atlases, builds every row and
 * calls refreshLevel for each; dispose unloads the same atlases and clears instance. buyUpgrade
 * spends gold, lights the next point, levels up and calls checkMaxLevel for achievements, while
 * upgradeToMax repeats those steps for every remaining level. Static fields such as nodeGroups,
 * pointImages, starButtons and jewelCountLabel are shared between these methods and the listeners
 * that receive this screen.
 */
package com.a.a.b.menu;

import com.game.shooter.engine.scene.actions.DelegateAction;
import com.game.shooter.engine.widget.BackgroundImage;
import com.game.shooter.engine.widget.NumberLabel;
import com.game.shooter.engine.widget.anim.Animation;
import com.a.a.b.actions.Achievement;
import com.a.a.b.actions.GameState;
import com.a.a.b.actions.PopupFactory;
import com.a.a.b.actions.Upgrade;
import com.game.core.ui.menu.fight.EffectManager;
import com.game.core.ui.menu.fight.FightHud;
import com.talvodor.game.GameMain;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.a;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.prisavia.unlock.Assets;
import com.prisavia.unlock.BaseScreen;
import com.prisavia.unlock.ClipGroup;
import com.prisavia.unlock.NinePatchBuilder;
import com.prisavia.unlock.RenderLayer;
import com.prisavia.unlock.StageManager;
import com.prisavia.unlock.UnlockManager;

/**
 * The constructor stores the new screen in the static instance field, and dispose sets it back to
 * null, so static code reaches only the live screen.
 */
public final class StarPlaneScreen extends BaseScreen {

    /**
     * -1 means no upgrade is selected, and upgradeToMax does nothing in that state; onCreate sets
     * it to 0 once achievement 12 or 8 is achieved.
     */
    public static int selectedIndex = -1;
    static Group jewelPanel;
    static NumberLabel jewelCountLabel;
    /**
     * Six entries, one per upgrade row; showPurchaseDialog uses levelNames[index] as a region name
     * in hintAtlas.
     */
    static String[] levelNames = new String[6];
    public static StarPlaneScreen instance;
    static boolean giftShown;
    static Group mainGroup;
    /**
     * Only onFrame reads this, for its lower scroll bound; the other row spacings in this class
     * use the literal 101.
     */
    int rowHeight = 101;
    Group dialogGroup;

    /**
     * One node group per upgrade, indexed like Upgrade.upgrades; the six here matches every loop
     * bound of 6 below.
     */
    static Group[] nodeGroups = new Group[6];
    /**
     * Five points per row, one per upgrade level, so a row at level n has points 0 to n-1 lit;
     * level 5 is the maximum checked everywhere.
     */
    static Image[][] pointImages = new Image[6][5];
    TextureAtlas bgAtlas;
    TextureAtlas planeAtlas;
    TextureAtlas hintAtlas;
    /**
     * Allocated in onCreate before the row loop, because refreshLevel and addLevelLabels index
     * into it for each row.
     */
    Group[] levelGroups;
    BackgroundImage dimmer;
    Group giftGroup;
    Group barGroup;
    Group titleGroup;

    Group starGroup;
    static Group starButtons[] = new Group[6];

    @Override
    public final void onCreate() {

        // Set to 6 here and reset to -1 in dispose, so the value marks this screen as active for
        // as long as it lives.
        GameMain.setStage(6);

        // All three atlases must be loaded before any row, the jewel panel or the dialog is built,
        // since each takes its regions from them; dispose unloads the same three paths.
        bgAtlas = Assets.getAtlas("ui/starPlaneBg.pack");
        planeAtlas = Assets.getAtlas("ui/starPlane.pack");
        hintAtlas = Assets.getAtlas("ui/hint.pack");

        titleGroup = new Group();
        giftGroup = new Group();
        clipGroup = new ClipGroup();
        mainGroup = new Group();

        mainGroup.x();
        mainGroup.d(GameMain.screenScale / 2);

        levelGroups = new Group[6];

        // Either of these two achievements preselects row 0 for upgradeToMax.
        if (GameState.isAchieved(12) || GameState.isAchieved(8)) {
            selectedIndex = 0;
        }

        barGroup = new Group();

        Image bgImage = new Image(bgAtlas.b("bg"));
        bgImage.b(240.0F - bgImage.s() / 2.0F, (GameMain.screenScale - bgImage.h()) / 2.0F);
        bgImage.c(0.0F, 0.0F);
        StageManager.addListener(RenderLayer.UI, bgImage);

        Image titleBarBg = new Image(MainMenuScreen.uiAtlas.b("titleBg"));
        titleBarBg.b(titleBarBg.s() / 2.0F, titleBarBg.h() / 2.0F);
        titleBarBg.c(1.0F, -166.0F);
        titleGroup.b(titleBarBg);

        Image titleImage = new Image(planeAtlas.b("title"));
        titleImage.c(240.0F - titleImage.s() / 2.0F, -149.0F);
        titleGroup.b(titleImage);

        titleGroup.a(Actions.a(0.0F, 171.0F, 0.9F, null));
        StageManager.addListener(RenderLayer.UI, titleGroup);
        // Called with a 0.9 delay and a 0.3 duration; buyUpgrade later rebuilds the panel with
        // zeros.
        showJewelPanel(0.9F, 0.3F);

        int index;
        for (index = 0; index < 6; ++index) {
            nodeGroups[index] = new Group();
            Image revisionImage = new Image(planeAtlas.b("nodeBg"));
            nodeGroups[index].b(revisionImage);
            nodeGroups[index].i(revisionImage.s());
            nodeGroups[index].c(revisionImage.h());
            Image nameImage = new Image(planeAtlas.b("name" + (index + 1)));
            nameImage.c(160.0F, 6.0F);
            nodeGroups[index].b(nameImage);
            Image iconImage = new Image(planeAtlas.b("icon" + (index + 1)));
            iconImage.b(iconImage.s() / 2.0F, iconImage.h() / 2.0F);

            // Each icon region gets its own hand-set offset, chosen by row index; an index outside
            // 0 to 5 would leave the icon at its default.
            if (index == 0) {
                iconImage.c(25.0F, 26.0F);
            } else if (index == 1) {
                iconImage.c(15.0F, 34.0F);
            } else if (index == 2) {
                iconImage.c(26.0F, 27.0F);
            } else if (index == 3) {
                iconImage.c(5.0F, 29.0F);
            } else if (index == 4) {
                iconImage.c(15.0F, 28.0F);
            } else if (index == 5) {
                iconImage.c(15.0F, 34.0F);
            }

            nodeGroups[index].b(iconImage);
            // The current level drives both how many points are lit and whether the star button is
            // built.
            int unlockLevel = Upgrade.upgrades[index].getLevel();

            for (int i = 0; i < 5; ++i) {
                pointImages[index][i] = new Image(planeAtlas.b("point"));
                pointImages[index][i].c(i * 30 + 121, 39.0F);
                // Passes true for the first unlockLevel points; at level 3, points 0, 1 and 2 get
                // true and points 3 and 4 get false.
                pointImages[index][i].a(i < unlockLevel);
                nodeGroups[index].b(pointImages[index][i]);
            }

            starButtons[index] = new Group();
            // A maxed row gets an empty starButtons group that is never added to its node, so no
            // upgrade button or strengthen effect appears for it.
            if (unlockLevel < 5) {
                Button button = NinePatchBuilder.build(new TextureRegion[]{planeAtlas.b("star")});
                starButtons[index].b(button);
                button.c(312.0F, 52.0F);
                // The listener carries the row index, which ties a tap to the matching entry in
                // Upgrade.upgrades.
                button.b(new EnhanceClickListener(this, button, index));
                nodeGroups[index].b(starButtons[index]);
                PopupFactory.showEffectAt(button, "ui_strengthen", starButtons[index]);
            }

            nodeGroups[index].b(nodeGroups[index].s() / 2.0F, nodeGroups[index].h() / 2.0F);
            // Rows are spaced 101 apart starting at 112, so index 0 uses 112 and index 5 uses 617.
            nodeGroups[index].c(240.0F - nodeGroups[index].s() / 2.0F, 112.0F + 101.0F * index);
            mainGroup.b(nodeGroups[index]);
            // Builds the row's description, cost and labels; this needs mainGroup and levelGroups
            // to exist already, which the earlier steps ensure.
            refreshLevel(index);
        }

        mainGroup.i(448.0F);
        mainGroup.c(1228.0F);
        mainGroup.a(Actions.a(1.0F, 0.9F, null));
        // The clip area spans 0 to 480 across and 116 to 732 vertically (116 plus 616), so rows
        // scrolled outside it are cut off.
        clipGroup.setClipArea(0.0F, 116.0F, 480.0F, 616.0F);
        clipGroup.b(mainGroup);
        StageManager.addListener(RenderLayer.UI, clipGroup);
        addSideButtons();

        // Until achievement 8 is reached, an extra star group is built and handed to
        // MainMenuScreen.handleTeach for the tutorial step.
        if (!GameState.isAchieved(8)) {
            addStarButton();
            MainMenuScreen.handleTeach(this, 8, starGroup);
        }

        PopupFactory.showAchievement();

        Image topBarImage = new Image(MainMenuScreen.uiAtlas.b("topBar"));
        topBarImage.c(0.0F, 0.0F);
        barGroup.b(topBarImage);
        Image leftBarImage = new Image(MainMenuScreen.uiAtlas.b("leftBar"));
        leftBarImage.c(0.0F, 35.0F);
        barGroup.b(leftBarImage);
        Image rightBarImage = new Image(MainMenuScreen.uiAtlas.b("leftBar"));
        // The right bar reuses the leftBar region with -1 passed to g, and the bottom bar reuses
        // topBar with -1 passed to h; the bottom bar also takes no touches.
        rightBarImage.g(-1.0F);
        rightBarImage.c(480.0F, 35.0F);
        barGroup.b(rightBarImage);
        Image bottomBarImage = new Image(MainMenuScreen.uiAtlas.b("topBar"));
        bottomBarImage.h(-1.0F);
        bottomBarImage.c(0.0F, GameMain.screenScale);
        bottomBarImage.a(Touchable.disabled);
        barGroup.b(bottomBarImage);
        StageManager.addListener(RenderLayer.UI, barGroup);

        PopupFactory.showAwardLayer();
        // The drag listener is added last and receives this screen, whose scrollVelocity onFrame
        // consumes each frame.
        mainGroup.b(new ScrollDragListener(this));
    }

    @Override
    public final void onFrame() {

        // move the list by the current scroll velocity and let it slow down
        mainGroup.g(0.0F, this.scrollVelocity * Gdx.graphics.a());
        // Velocity keeps 90 percent per frame, so 100 becomes 90, then 81, then about 73, and it
        // never flips sign.
        this.scrollVelocity = 9.0F * this.scrollVelocity / 10.0F;
        // Past either bound the velocity is zeroed, but mainGroup is left where it is; the lower
        // bound is -270 minus rowHeight times -1, which is -169 with rowHeight 101.
        if (mainGroup.u() > 200.0F) {
            this.scrollVelocity = 0.0F;
        } else if (mainGroup.u() < -270.0F - this.rowHeight * -1) {
            this.scrollVelocity = 0.0F;
        }

        // Refreshed every frame, so gold changes made elsewhere appear without rebuilding the
        // panel; this relies on jewelCountLabel being set by showJewelPanel in onCreate.
        jewelCountLabel.setValue(GameState.getGold());
    }


    /**
     * Unlocks achievement 19 on every call, 20 plus index when this upgrade has reached 5 (index 2
     * gives 22), and 26 only when all six upgrades are at 5.
     */
    private static void checkMaxLevel(int index) {

        Achievement.unlock(19);
        if (Upgrade.upgrades[index].getLevel() >= 5) {
            Achievement.unlock(20 + index);
        }

        // The loop stops at the first upgrade below 5, so i reaches 5 with the check passed only
        // if upgrades 0 to 5 are all maxed.
        for (int i = 0; i < 6; i++) {
            if (Upgrade.upgrades[i].getLevel() < 5) {
                break;
            }
            if (i == 5) {
                Achievement.unlock(26);
                break;
            }
        }
    }

    private void addLevelLabels(int index) {

        // Labels preview the next level, so a row at level 2 shows values computed for level 3.
        int level = Upgrade.upgrades[index].getLevel() + 1;
        NumberLabel labelA = null;
        NumberLabel labelB = null;

        // Only rows 0, 1 and 2 get labels; rows 3 to 5 fall to the default and add nothing.
        switch (index) {
            case 0: {
                labelA = new NumberLabel(planeAtlas.b("addNum"), (new StringBuilder()).append(GameState.computeMultiplier(level)).append("%").toString(), "%", -5, 0);
                labelA.c(281.0F, 183.0F);
                break;
            }
            case 1: {
                // Row 1 alternates: odd next levels show attack power, and even ones below 6 show
                // the extra bonus as a percent string. Next level 6 (current 5) shows attack power
                // for 6 at the odd-level position.
                if (level % 2 != 0) {
                    labelA = new NumberLabel(planeAtlas.b("addNum"), GameState.computeAttackPower(level), "%", -5, 0);
                    labelA.c(162.0F, 284.0F);
                    break;
                }
                if (level != 6) {
                    labelB = new NumberLabel(planeAtlas.b("addNum"), (new StringBuilder()).append(GameState.computeExtraBonus(level)).append("%").toString(), "%", -5, 0);
                    labelB.c(198.0F, 284.0F);
                    break;
                }
                labelA = new NumberLabel(planeAtlas.b("addNum"), GameState.computeAttackPower(6), "%", -5, 0);
                labelA.c(162.0F, 284.0F);
                break;
            }
            case 2: {
                // Row 2 shows computeSlots plus one for odd next levels and for next level 6;
                // other even levels show computeBonus as a percent. Both cases use the same
                // position.
                if (level % 2 != 0) {
                    labelA = new NumberLabel(planeAtlas.b("addNum"), GameState.computeSlots(level) + 1, "%", -5, 0);
                    labelA.c(233.0F, 386.0F);
                    break;
                }
                if (level == 6) {
                    labelB = new NumberLabel(planeAtlas.b("addNum"), GameState.computeSlots(6) + 1, "%", -5, 0);
                }
                else {
                    labelB = new NumberLabel(planeAtlas.b("addNum"), (new StringBuilder()).append(GameState.computeBonus(level)).append("%").toString(), "%", -5, 0);
                }
                labelB.c(233.0F, 386.0F);
                break;
            }
            default:
                break;
        }
        // Labels take no touches and go into the row's level group, so refreshLevel must create
        // levelGroups[index] before calling this.
        if (labelA != null) {
            labelA.a(Touchable.disabled);
            levelGroups[index].b(labelA);
        }
        if (labelB != null) {
            labelB.a(Touchable.disabled);
            levelGroups[index].b(labelB);
        }
    }


    private void addSideButtons() {

        Group group = new Group();
        // The side group starts 60 below screenScale and giftGroup starts at screenScale; both
        // then get Actions.a with -192, with durations 0.5 and 0.9.
        group.c(0.0F, GameMain.screenScale - 60);

        a button = NinePatchBuilder.build(new TextureRegion[]{planeAtlas.b("jewelIdle"), planeAtlas.b("jewelPush")});
        button.c(147.0F, 156.0F);
        // The jewel and back buttons each get a listener holding this screen and the button
        // itself.
        button.b(new CrystalClickListener(this, button));
        group.b(button);

        PopupFactory.showEffectAt(button, "ui_chujianniu", group);
        group.a(Actions.a(0.0F, -192.0F, 0.5F, null));

        a backButton = NinePatchBuilder.build(new TextureRegion[]{MainMenuScreen.uiAtlas.b("backIdle"), MainMenuScreen.uiAtlas.b("backPush")});
        backButton.c(0.0F, 184.0F);
        backButton.b(new BackToMenuClickListener(this, backButton));
        group.b(backButton);

        StageManager.addListener(RenderLayer.UI, group);
        Image image = new Image(MainMenuScreen.uiAtlas.b("giftBg"));
        image.c(330.0F, 136.0F);
        giftGroup.b(image);
        giftGroup.c(0.0F, GameMain.screenScale);
        giftGroup.a(Actions.a(0.0F, -192.0F, 0.9F, null));
        StageManager.addListener(RenderLayer.UI, giftGroup);
        StageManager.addListener(RenderLayer.UI, group);
        PopupFactory.addRichBadge(group);
    }

    /**
     * Reuses the star region and the 312, 52 values of the row star buttons, inside a separate
     * group that onCreate passes to handleTeach; the group itself is not registered with
     * StageManager here.
     */
    private void addStarButton() {

        starGroup = new Group();
        Button button = NinePatchBuilder.build(new TextureRegion[]{planeAtlas.b("star")});
        button.c(312.0F, 52.0F);
        starGroup.b(button);
        starGroup.b(240.0F, GameMain.screenScale / 2.0F);
        starGroup.c(16.0F, 213.0F);
        PopupFactory.showEffectAt(button, "ui_strengthen", starGroup);
    }

    static ClipGroup clipGroup;
    static boolean pendingUpdate;
    Group upgradeGroup;
    Group levelUpGroup;
    /**
     * Set outside this method body and read and decayed in onFrame.
     */
    float scrollVelocity;

    @Override
    public final void dispose() {

        // UI stage content is disposed before the atlases its images use are unloaded.
        StageManager.disposeScreen(RenderLayer.UI);

        Assets.unloadAtlas("ui/starPlaneBg.pack");
        Assets.unloadAtlas("ui/starPlane.pack");
        Assets.unloadAtlas("ui/hint.pack");

        GameMain.setStage(-1);
        instance = null;
    }

    public StarPlaneScreen() {
        instance = this;
    }

    /**
     * The upgrade that gets levelled is the one at selectedIndex, while effects, points and
     * refreshed labels go to the row given by index. No gold is spent here.
     */
    public final void upgradeToMax(final int index) {

        if (selectedIndex != -1) {
            levelUpGroup = new Group();
            int index2 = selectedIndex;
            Upgrade upgrade = Upgrade.upgrades[index2];
            int level = upgrade.getLevel();
            if (level < 5) {
                Animation effect = EffectManager.findParticle("ui_strenth_uplevel");
                // raise the selected upgrade level by level up to the maximum
                for (int i = level; i < 5; i++) {
                    // Each remaining level adds its own particle action; the horizontal value
                    // steps by 15, so level 2 uses 58 and level 4 uses 88.
                    DelegateAction action = PopupFactory.createEffect(effect, 28F + (float) (15 * i), 126F, levelUpGroup, 0.0F);
                    levelUpGroup.a(action);
                    nodeGroups[index].b(levelUpGroup);
                    // Lighting point i before levelUp matches the rule that level n lights points
                    // 0 to n-1.
                    pointImages[index][i].a(true);
                    upgrade.levelUp();
                    checkMaxLevel(index);
                    // refreshLevel runs after each single step, so the row's cost or max mark
                    // follows each new level.
                    refreshLevel(index);
                }

            }
        }
    }

    /**
     * Unlocks achievement 19 even when the upgrade is already maxed; every other step runs only
     * below level 5, which also keeps pointImages[index][level] within its five entries.
     */
    final void buyUpgrade(final int index) {

        upgradeGroup = new Group();
        Achievement.unlock(19);
        Upgrade upgrade = Upgrade.upgrades[index];
        int level = upgrade.getLevel();
        if (level < 5) {
            Animation effect = EffectManager.findParticle("ui_strenth_uplevel");
            // 133 plus 30 per level is the point's own 121 plus 30 per level, plus 12, so at level
            // 2 the effect value is 193 against the point's 181.
            DelegateAction action = PopupFactory.createEffect(effect, 133F + (30F * level), 54F, upgradeGroup, 0.0F);
            upgradeGroup.a(action);
            nodeGroups[index].b(upgradeGroup);
            pointImages[index][level].a(true);
            // The cost is read for the current level before levelUp, so the price paid is the one
            // refreshLevel showed for this step.
            GameState.spendGold(upgrade.getValue(level));
            jewelPanel.w();
            // The panel is rebuilt with zero delay and duration so the new gold total shows at
            // once.
            showJewelPanel(0.0F, 0.0F);
            upgrade.levelUp();
            checkMaxLevel(index);

            // Passes false once the upgrade hits 5, so the maxed row's star button group gets the
            // same state the maxed rows get in onCreate.
            boolean enabled = upgrade.getLevel() < 5;
            starButtons[index].a(enabled);
        }
    }

    /**
     * The previous panel, if any, is dropped before a new one is built. jewelCountLabel is
     * replaced each time, and onFrame always reads the latest one.
     */
    public final void showJewelPanel(final float delay, final float duration) {

        if (jewelPanel != null) {
            jewelPanel.w();
        }

        jewelPanel = new Group();
        Image backgroundImage = new Image(planeAtlas.b("jewelBg"));
        backgroundImage.c(240.0F - backgroundImage.s() / 2.0F, 68.0F);
        backgroundImage.b(backgroundImage.s() / 2.0F, backgroundImage.h() / 2.0F);
        backgroundImage.a(Actions.d(1.0F, 1.0F, duration, Interpolation.i));
        jewelPanel.b(backgroundImage);

        int currentGold = GameState.getGold();
        jewelCountLabel = new NumberLabel(planeAtlas.b("jewelNum"), currentGold, -4, (byte) 6);
        jewelCountLabel.c(294.0F, 74.0F);
        jewelCountLabel.b(jewelCountLabel.s() / 2.0F, jewelCountLabel.h() / 2.0F);
        jewelCountLabel.f(1.5F);
        jewelCountLabel.a(Actions.d(1.0F, 1.0F, duration, Interpolation.i));
        jewelPanel.b(jewelCountLabel);

        Animation jewelParticle = EffectManager.findParticle("lanbaoshi");
        jewelParticle.spawnIn(jewelPanel, 170.0F, 90.0F);

        jewelPanel.c(1.0F, 1.0F, 1.0F, 0.0F);
        // delay and duration are passed straight into the Actions calls; onCreate uses 0.9 and 0.3
        // and buyUpgrade uses 0 and 0.
        jewelPanel.a(Actions.b(Actions.a(delay), Actions.a(1.0F, duration, null)));
        StageManager.addListener(RenderLayer.UI, jewelPanel);
    }


    final void refreshLevel(final int index) {

        // The previous level group is passed to b() before a new one replaces it in levelGroups,
        // so each refresh builds the row's contents afresh.
        if (levelGroups[index] != null) {
            levelGroups[index].b();
        }
        Group levelGroup = new Group();
        levelGroups[index] = levelGroup;
        levelGroup.b(240.0F, GameMain.screenScale / 2.0F);
        Upgrade upgrade = Upgrade.upgrades[index];
        // Capped at 4 so getValue always gets an index from 0 to 4; a maxed upgrade at level 5
        // still reads getValue(4), though that cost is not displayed.
        int currentLevel = Math.min(4, upgrade.getLevel());
        int nextLevelValue = upgrade.getValue(currentLevel);

        Image descImage;
        if (index != 1 && index != 2) {
            descImage = new Image(planeAtlas.b("desc" + (index + 1)));
        } else {
            // Rows 1 and 2 switch to the "-2" description on odd levels, matching the odd and even
            // split in addLevelLabels.
            if (currentLevel % 2 != 0) {
                descImage = new Image(planeAtlas.b("desc" + (index + 1) + "-2"));
            } else {
                descImage = new Image(planeAtlas.b("desc" + (index + 1)));
            }
        }
        // Vertical values step by 101 per row, the same spacing as the node rows.
        descImage.c(129.0F, 186.0F + index * 101.0F);
        descImage.a(Touchable.disabled);
        levelGroup.b(descImage);

        // Below the maximum the row shows a jewel icon and the cost of the next level; at 5 it
        // shows the max image instead.
        if (upgrade.getLevel() < 5) {
            Image jewelIcon = new Image(planeAtlas.b("jewel"));
            jewelIcon.c(355.0F, 138.0F + index * 101.0F);
            jewelIcon.f(0.75F);
            jewelIcon.a(Touchable.disabled);
            levelGroup.b(jewelIcon);
            NumberLabel valueLabel = new NumberLabel(planeAtlas.b("jewelNum"), nextLevelValue, -5, (byte) 0);
            // The cost label's vertical value comes from the jewel icon's u() plus 6, so it
            // follows the icon's row.
            valueLabel.c(380.0F, jewelIcon.u() + 6.0F);
            valueLabel.f(0.6F);
            valueLabel.a(Touchable.disabled);
            levelGroup.b(valueLabel);
        } else {
            Image maxImage = new Image(planeAtlas.b("max"));
            maxImage.c(340.0F, 141.0F + index * 101.0F);
            maxImage.a(Touchable.disabled);
            levelGroup.b(maxImage);
        }

        addLevelLabels(index);
        mainGroup.b(levelGroup);
    }

    final void showPurchaseDialog(final int index, int buttonType) {

        // The current level decides the early return for buttonType 1 and the number of jewel
        // images drawn in the dialog.
        int currentLevel = Upgrade.upgrades[index].getLevel();

        if (buttonType == 1 && currentLevel >= 5) {
            return;
        }

        // Both branches of this ternary give buttonType, so actionType starts equal to buttonType.
        int actionType = buttonType == 1 ? 1 : buttonType;
        // When buyPending is set the dialog is built on screen; otherwise the request goes
        // straight to FightHud or UnlockManager below.
        boolean usePurchase = UnlockManager.buyPending;
        if (usePurchase) {

            this.dimmer = new BackgroundImage();
            this.dimmer.d(0.0F, 0.0F, 480.0F, GameMain.screenScale);
            this.dimmer.c(0.0F, 0.0F, 0.0F, 0.8F);
            StageManager.addListener(RenderLayer.UI, this.dimmer);

            dialogGroup = new Group();
            dialogGroup.c(271.0F);
            dialogGroup.i(414.0F);
            dialogGroup.c(240.0F - dialogGroup.s() / 2.0F, GameMain.screenScale / 2 - dialogGroup.h() / 2.0F);
            dialogGroup.b(dialogGroup.s() / 2.0F, dialogGroup.h() / 2.0F);
            dialogGroup.f(0.0F);
            Image bgImage = new Image(MainMenuScreen.uiAtlas.b("dialogBg"));
            dialogGroup.b(bgImage);

            TextureAtlas hintAtlas = this.hintAtlas;
            // actionType 0 shows shieldIcon; every other type shows superIcon.
            String regionName = actionType == 0 ? "shieldIcon" : "superIcon";
            Image iconImage = new Image(hintAtlas.b(regionName));
            iconImage.c(dialogGroup.s() / 2.0F - iconImage.s() / 2.0F, 5.0F);
            dialogGroup.b(iconImage);

            Image yellowBorder = new Image(this.hintAtlas.b("yellowBorder"));
            dialogGroup.b(yellowBorder);

            // Type 1 shows the row's name, one jewel image per current level, the level name and a
            // max image, and sets giftShown to false.
            if (actionType == 1) {
                giftShown = false;
                yellowBorder.c(10.0F, 54.0F);
                Image blueBorder = new Image(this.hintAtlas.b("blueBorder"));
                blueBorder.c(30.0F, 70.0F);
                dialogGroup.b(blueBorder);

                Image titleIcon = new Image(planeAtlas.b("name" + (index + 1)));
                titleIcon.c(30.0F, 70.0F);
                dialogGroup.b(titleIcon);

                for (int starIdx = 0; starIdx < currentLevel; ++starIdx) {
                    Image starImage = new Image(planeAtlas.b("jewel"));
                    // Jewel images step 14 apart from 58, so a row at level 3 draws them at 58, 72
                    // and 86.
                    starImage.c((starIdx * 14 + 58), 155.0F);
                    dialogGroup.b(starImage);
                }

                Image levelTextImage = new Image(this.hintAtlas.b(levelNames[index]));
                levelTextImage.c(blueBorder.s() + 30.0F, 105.0F);
                dialogGroup.b(levelTextImage);

                Image maxImage = new Image(this.hintAtlas.b("max"));
                maxImage.c(levelTextImage.s() + 30.0F + blueBorder.s(), 105.0F);
                dialogGroup.b(maxImage);
                actionType = 1;
            }

            // Types 0 and 3 offer a gift choice and a jewel choice whose listeners share
            // yellowBorder, and set giftShown to true; type 2 gets neither block.
            if (actionType == 0 || actionType == 3) {
                giftShown = true;

                Image giftIcon = new Image(this.hintAtlas.b("gift"));
                giftIcon.c(27.0F, 50.0F);
                yellowBorder.c(giftIcon.t() - 9.0F, giftIcon.u());
                giftIcon.b(new GiftPickListener(this, yellowBorder, giftIcon));
                dialogGroup.b(giftIcon);

                Image blueBorderBg = new Image(this.hintAtlas.b("blueBorder"));
                Group blueBorderGroup = new Group();
                blueBorderGroup.i(blueBorderBg.s());
                blueBorderGroup.c(blueBorderBg.h());
                blueBorderGroup.c(dialogGroup.s() - blueBorderGroup.s() - 37.0F, 70.0F);
                blueBorderGroup.b(new JewelPickListener(this, yellowBorder, blueBorderGroup));
                blueBorderGroup.b(blueBorderBg);
                dialogGroup.b(blueBorderGroup);

                Image jewelIcon = new Image(this.hintAtlas.b("jewelIcon"));
                jewelIcon.c(blueBorderGroup.s() / 2.0F - jewelIcon.s() / 2.0F, 8.0F);
                blueBorderGroup.b(jewelIcon);

                Image xImage = new Image(this.hintAtlas.b("x"));
                xImage.c(0.0F, 70.0F);
                blueBorderGroup.b(xImage);

                NumberLabel numLabel = new NumberLabel(planeAtlas.b("jewelNum"), index, -8, (byte) 6);
                numLabel.f(0.95F);
                numLabel.c(15.0F, 70.0F);
                blueBorderGroup.b(numLabel);
            }

            Button yesButton = NinePatchBuilder.build(new TextureRegion[]{MainMenuScreen.uiAtlas.b("yesIdle"), MainMenuScreen.uiAtlas.b("yesPush")});
            yesButton.c(dialogGroup.s() - yesButton.s() - 10.0F, dialogGroup.h() - 5.0F - yesButton.h());
            // The yes listener receives actionType, so the choice made in this dialog reaches
            // whatever the listener does.
            yesButton.b(new ShieldClickListener(this, yesButton, actionType));
            dialogGroup.b(yesButton);

            Button noButton = NinePatchBuilder.build(new TextureRegion[]{MainMenuScreen.uiAtlas.b("noIdle"), MainMenuScreen.uiAtlas.b("noPush")});
            noButton.c(10.0F, dialogGroup.h() - 5.0F - noButton.h());
            noButton.b(new CloseDialogListener(this, noButton));
            dialogGroup.b(noButton);

            dialogGroup.a(Actions.d(1.0F, 1.0F, 0.2F, Interpolation.l));
            StageManager.addListener(RenderLayer.UI, dialogGroup);
        } else {

            if (buttonType == 3) {
                FightHud.showDialog(14);
            } else {

                // buttonType 0 gives stage 5 and purchase 5, buttonType 1 gives stage 6 and
                // purchase 8, and any other value except 3 gives stage 14 and purchase 6;
                // currentStage is set before buy is called.
                int nextStage2 = buttonType == 0 ? 5 : buttonType == 1 ? 6 : 14;
                UnlockManager.currentStage = nextStage2;
                int purchaseId = buttonType == 0 ? 5 : buttonType == 1 ? 8 : 6;
                UnlockManager.buy(purchaseId);
            }
        }
    }
}
