/*
 * Builds scene2d popups and hands them to StageManager: short fading notices, a message dialog, an
 * exit dialog, an award dialog, an achievement banner and a feast or unlock panel. Every label
 * comes from createLabel, so the public font field must be set first. Most images come from
 * MainMenuScreen.uiAtlas, which must be loaded before any builder runs. Reused widgets live in
 * static fields: initAchievement must run before showAchievement or playPlaneAnimation, and
 * createAwardDialog before showAwardLayer. The notice builders share noticeGroup and call w() on
 * the old group before making a new one; showExitDialog does the same with dialogGroup.
 */
package com.a.a.b.actions;

import com.talvodor.game.GameMain;
import com.game.shooter.engine.scene.actions.DelegateAction;
import com.game.shooter.engine.scene.actions.TimedCallbackAction;
import com.game.shooter.engine.widget.BackgroundImage;
import com.game.shooter.engine.widget.NumberLabel;
import com.game.shooter.engine.widget.anim.Animation;
import com.game.shooter.engine.widget.anim.Animator;
import com.prisavia.unlock.Assets;
import com.prisavia.unlock.NinePatchBuilder;
import com.prisavia.unlock.RenderLayer;
import com.prisavia.unlock.StageManager;
import com.prisavia.unlock.UnlockManager;
import com.a.a.b.menu.MainMenuScreen;
import com.game.core.ui.menu.fight.EffectManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.a;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * Only static members, so every field is shared across calls and a builder that reassigns a field
 * drops the reference the previous call stored.
 */
public final class PopupFactory {
    /**
     * Read by createLabel for every label built here, but nothing in this class assigns it, so it
     * must be set from outside before any builder runs.
     */
    public static BitmapFont font;
    /**
     * Holds the notice shown most recently; each notice builder calls w() on it before swapping in
     * a fresh group.
     */
    static Group noticeGroup;
    /**
     * Null until createAwardDialog runs; showAwardLayer only passes this reference on.
     */
    static Group awardGroup;
    /**
     * Built by initAchievement; playPlaneAnimation attaches its steps here, so both depend on that
     * call having run.
     */
    static Group achievementGroup;
    static Label achievementLabel;
    static Image achievementDoneImage;
    /**
     * Created lazily by playPlaneAnimation and then reused, so later calls append steps to the
     * same sequence rather than starting a new one.
     */
    static com.badlogic.gdx.scenes.scene2d.actions.SequenceAction planeAction;
    static Group dialogGroup;
    static Group panelGroup;
    static Image girlImage;
    static Image hintBackground;
    /**
     * Indexes backgroundNames and iconNames together in showFeastPanel, so it must stay in 0..2;
     * it is never assigned here, so it stays at its default 0 and picks "planeBg" and "plane".
     */
    static byte themeIndex;
    static TextureAtlas backgroundAtlas;
    static TextureAtlas feastAtlas;
    /**
     * Parallel to iconNames: the same themeIndex picks one entry from each.
     */
    static String[] backgroundNames = {"planeBg", "bossBg", "levelBg"};
    static String[] iconNames = {"plane", "boss", "gift"};

    /**
     * Only wraps a ScaleEffectAction in a DelegateAction with the arguments unchanged; nothing is
     * added to the layer until the caller attaches and runs the returned action.
     */
    public static DelegateAction createEffect(final Animation particle, final float x, final float y, final Group layer, final float speed) {
        return DelegateAction.obtain(new ScaleEffectAction(layer, particle, x, y, speed));
    }

    /**
     * The file name is only stored in a PlaySoundAction; nothing plays until the returned action
     * runs.
     */
    public static Action createSoundAction(final String soundFile) {
        return DelegateAction.obtain(new PlaySoundAction(soundFile));
    }

    /**
     * A new style is built on every call from the shared font and the given color, so labels of
     * different colors never share one style object.
     */
    public static Label createLabel(final String text, final Color color, final float scale) {
        final Label label = new Label((CharSequence)text, new com.badlogic.gdx.scenes.scene2d.ui.g(PopupFactory.font, color));
        label.l(scale);
        return label;
    }

    /**
     * Passes achievementGroup as it stands, so calling this before initAchievement passes null.
     */
    public static void showAchievement() {
        StageManager.addListener(RenderLayer.TOP, PopupFactory.achievementGroup);
    }

    /**
     * Queues one banner pass per call. When achievementGroup.e().c is 0 a fresh sequence is
     * created and attached; otherwise the planeAction kept from an earlier call gets more steps
     * appended, so quick repeated calls play one after another.
     */
    public static void playPlaneAnimation(final int achieveIndex) {
        if (PopupFactory.achievementGroup.e().c == 0) {
            PopupFactory.planeAction = com.badlogic.gdx.scenes.scene2d.a.a.b();
            PopupFactory.achievementGroup.a(PopupFactory.planeAction);
        }
        // The sound step goes in before the nested step, so it fires at the start of each queued
        // pass.
        PopupFactory.planeAction.a(createSoundAction("planebigtosmall.ogg"));
        // The nested sequence first writes the text for achieveIndex into the shared label, then
        // runs b(90, 5, 0.5), waits via a(1.0), and runs b(90, -90, 0.5); that last point matches
        // the values initAchievement gives the group's c().
        PopupFactory.planeAction.a(com.badlogic.gdx.scenes.scene2d.a.a.a(DelegateAction.obtain(new SetLabelTextAction(PopupFactory.achievementLabel, achieveIndex)), com.badlogic.gdx.scenes.scene2d.a.a.b(90.0f, 5.0f, 0.5f, null), com.badlogic.gdx.scenes.scene2d.a.a.a(1.0f), com.badlogic.gdx.scenes.scene2d.a.a.b(90.0f, -90.0f, 0.5f, null)));
    }

    /**
     * The particle is spawned at the middle of the node: t() plus half of s(), and u() plus half
     * of h(); with t() 100 and s() 60 the x is 130.
     */
    public static void showEffectAt(final Actor node, final String particleName, final Group layer) {
        final Animator animator = EffectManager.findParticle(particleName).spawnIn(layer, node.t() + node.s() / 2.0f, node.u() + node.h() / 2.0f);
        animator.setLooping(true);
        animator.g(1.0f);
        animator.h(1.0f);
        layer.b(animator);
    }

    /**
     * The effect point is the middle of the values given to container.b: 357 + 120/2 = 417 and 130
     * + 80/2 = 170. The plain Actor carries the ResumeClickListener, separate from the effect.
     */
    public static void addRichBadge(final Group layer) {
        final Actor container = new Actor();
        container.b(357.0f, 130.0f, 120.0f, 80.0f);
        EffectManager.spawnEffect("ui_tuhaojin", layer, 417.0f, 170.0f, true);
        container.b(new ResumeClickListener());
        layer.b(container);
    }

    /**
     * Same centering as showEffectAt with a fixed particle name, but without the g and h calls.
     */
    public static void addButtonEffect(final Button button, final Group layer) {
        final Animator animator = EffectManager.findParticle("ui_bigbutton").spawnIn(layer, button.t() + button.s() / 2.0f, button.u() + button.h() / 2.0f);
        animator.setLooping(true);
        layer.b(animator);
    }

    /**
     * A null or empty text builds nothing. Each call makes a new group that is kept in no field,
     * so several message dialogs can be present at once.
     */
    public static void showMessageDialog(final String text, final byte event) {
        if (text != null && !text.equals("")) {
            final Group layer = new Group();
            final BackgroundImage background = new BackgroundImage();
            background.d(-480.0f, -200.0f, 1000.0f, 1500.0f);
            background.c(0.0f, 0.0f, 0.0f, 0.4f);
            layer.b(background);
            final Image girl = new Image(MainMenuScreen.uiAtlas.b("helper"));
            girl.c(5.0f, -200.0f);
            girl.a(com.badlogic.gdx.scenes.scene2d.a.a.b(5.0f, 5.0f, 0.3f, null));
            layer.b(girl);
            final Label label = createLabel(text, Color.m, 1.0f);
            label.c(211.0f, 264.0f);
            label.a(false);
            label.a(com.badlogic.gdx.scenes.scene2d.a.a.b(com.badlogic.gdx.scenes.scene2d.a.a.a(0.5f), com.badlogic.gdx.scenes.scene2d.a.a.a(true)));
            layer.b(label);
            // The group is handed to StageManager before its listener is added.
            StageManager.addListener(RenderLayer.UI, layer);
            // The listener keeps both layer and event, so the event byte reaches it unchanged.
            layer.b(new ButtonActionListener(layer, event));
        }
    }

    /**
     * Replaces any notice still showing, then places the new one by GameMain.stage: stage 6 uses
     * screenScale - 110, stages 3 and 4 use screenScale - 122, others use screenScale * 5 / 6 in
     * int arithmetic, so 800 gives 666.
     */
    public static void showNotice(final String text, final Actor node) {
        if (PopupFactory.noticeGroup != null) {
            PopupFactory.noticeGroup.w();
        }
        PopupFactory.noticeGroup = new Group();
        if (GameMain.stage == 6) {
            PopupFactory.noticeGroup.c(240.0f, (float)(GameMain.screenScale - 110));
        }
        else if (GameMain.stage == 3 || GameMain.stage == 4) {
            PopupFactory.noticeGroup.c(240.0f, (float)(GameMain.screenScale - 122));
        }
        else {
            PopupFactory.noticeGroup.c(240.0f, (float)(GameMain.screenScale * 5 / 6));
        }
        final Image image = new Image(MainMenuScreen.uiAtlas.b("noticeBg"));
        image.c(-image.s() / 2.0f, -25.0f);
        PopupFactory.noticeGroup.b(image);
        // Called after the group is created and before the fade-in step in the sequence below.
        PopupFactory.noticeGroup.c(1.0f, 1.0f, 1.0f, 0.0f);
        final Label label = createLabel(text, Color.m, 1.0f);
        label.c(-label.s() / 2.0f, -15.0f);
        PopupFactory.noticeGroup.b(label);
        // SequenceAction runs its steps in order: a(1.0, 0.2), a 0.6 pause, a(0.0, 0.2), then the
        // TimedCallbackAction for node, so the callback only fires after the first three steps
        // end, with a() last.
        final com.badlogic.gdx.scenes.scene2d.actions.SequenceAction action = com.badlogic.gdx.scenes.scene2d.a.a.a(com.badlogic.gdx.scenes.scene2d.a.a.a(1.0f, 0.2f, null), com.badlogic.gdx.scenes.scene2d.a.a.a(0.6f), com.badlogic.gdx.scenes.scene2d.a.a.a(0.0f, 0.2f, null), new TimedCallbackAction(node), com.badlogic.gdx.scenes.scene2d.a.a.a());
        PopupFactory.noticeGroup.a(action);
        StageManager.addListener(RenderLayer.UI, PopupFactory.noticeGroup);
    }

    /**
     * Unlike showNotice, no branch on GameMain.stage and no callback. An empty array still builds
     * an empty group and hands it to StageManager.
     */
    public static void showNoticeList(final String[] texts) {
        if (PopupFactory.noticeGroup != null) {
            PopupFactory.noticeGroup.w();
        }
        PopupFactory.noticeGroup = new Group();
        for (int i = 0; i < texts.length; ++i) {
            // Earlier lines are stacked above later ones
            final int yPos = (texts.length - 1 - i) * -38;
            // These calls repeat on each pass with the same values, so the result matches setting
            // them once.
            PopupFactory.noticeGroup.c(240.0f, (float)(GameMain.screenScale * 5 / 6));
            final Image image = new Image(MainMenuScreen.uiAtlas.b("noticeBg"));
            image.j(-image.s() / 2.0f);
            // The image sits 25 below yPos and the label 15 below, the same 10-unit gap as in
            // showNotice.
            image.k(yPos - 25);
            PopupFactory.noticeGroup.b(image);
            PopupFactory.noticeGroup.c(1.0f, 1.0f, 1.0f, 0.0f);
            final Label label = createLabel(texts[i], Color.m, 1.0f);
            label.c(-label.s() / 2.0f, yPos - 15.0f);
            PopupFactory.noticeGroup.b(label);
            // One sequence is attached per line, each with a pause of 0.6 times the line count, so
            // three lines each wait 1.8 and all of them run together.
            final com.badlogic.gdx.scenes.scene2d.actions.SequenceAction action = com.badlogic.gdx.scenes.scene2d.a.a.a(com.badlogic.gdx.scenes.scene2d.a.a.a(1.0f, 0.2f, null), com.badlogic.gdx.scenes.scene2d.a.a.a(0.6f * texts.length), com.badlogic.gdx.scenes.scene2d.a.a.a(0.0f, 0.2f, null), com.badlogic.gdx.scenes.scene2d.a.a.a());
            PopupFactory.noticeGroup.a(action);
        }
        StageManager.addListener(RenderLayer.UI, PopupFactory.noticeGroup);
    }

    /**
     * Lines start empty and are filled in order by one shared sequence of TypewriterActions; the y
     * is i * 40 + startY, so startY 100 puts lines at 100, 140 and 180.
     */
    public static void showTextLines(final String[] texts, final Color color, final Group layer, final int startX, final int startY) {
        final com.badlogic.gdx.scenes.scene2d.actions.SequenceAction action = com.badlogic.gdx.scenes.scene2d.a.a.b();
        for (int i = 0; i < texts.length; ++i) {
            final Label label = createLabel("", color, 1.2f);
            label.c((float)startX, (float)(i * 40 + startY));
            final String line = texts[i];
            action.a(DelegateAction.obtain(new TypewriterAction(line, label)));
            layer.b(label);
        }
        // Attached once after the loop, so each TypewriterAction starts only after the one before
        // it ends; an empty array attaches an empty sequence.
        layer.a(action);
    }

    /**
     * Requires createAwardDialog to have run; otherwise null is passed on.
     */
    public static void showAwardLayer() {
        StageManager.addListener(RenderLayer.TOP, PopupFactory.awardGroup);
    }

    /**
     * Three cases: bossMode false builds a yes/no panel from the ultimate atlas; bossMode true
     * with purchaseEnabled builds the feast panel; bossMode true without purchaseEnabled shows
     * nothing. Each built panel replaces panelGroup.
     */
    public static void showFeastPanel(final int event) {
        if (!UnlockManager.bossMode) {
            PopupFactory.backgroundAtlas = Assets.getAtlas("/ui/ultimate.pack");
            PopupFactory.panelGroup = new Group();
            final BackgroundImage background = new BackgroundImage();
            background.d(-480.0f, -200.0f, 1000.0f, 1500.0f);
            background.c(0.0f, 0.0f, 0.0f, 0.8f);
            PopupFactory.panelGroup.b(background);
            final Image bgImage = new Image(PopupFactory.backgroundAtlas.b("image"));
            bgImage.c(240.0f - bgImage.s() / 2.0f, 0.0f);
            PopupFactory.panelGroup.b(bgImage);
            final Button yesButton = NinePatchBuilder.build(new TextureRegion[] { MainMenuScreen.uiAtlas.b("yesIdle"), MainMenuScreen.uiAtlas.b("yesPush") });
            // The yes button's x is 440 less its own s(); the no button uses a fixed 40, and both
            // sit at bgImage.h() - 20.
            yesButton.c(440.0f - yesButton.s(), bgImage.h() - 20.0f);
            yesButton.b(new ReturnToMenuClickListener(event));
            PopupFactory.panelGroup.b(yesButton);
            final Button noButton = NinePatchBuilder.build(new TextureRegion[] { MainMenuScreen.uiAtlas.b("noIdle"), MainMenuScreen.uiAtlas.b("noPush") });
            noButton.c(40.0f, bgImage.h() - 20.0f);
            noButton.b(new ExitToMenuClickListener());
            PopupFactory.panelGroup.b(noButton);
            StageManager.addListener(RenderLayer.UI, PopupFactory.panelGroup);
        }
        else if (UnlockManager.purchaseEnabled) {
            PopupFactory.feastAtlas = Assets.getAtlas("/ui/feast.pack");
            PopupFactory.backgroundAtlas = Assets.getAtlas("/ui/feastBg.pack");
            PopupFactory.panelGroup = new Group();
            final BackgroundImage background2 = new BackgroundImage();
            background2.c(0.0f, 0.0f, 0.0f, 0.9f);
            background2.c(0.0f, 0.0f);
            background2.d(-300.0f, -200.0f, 1000.0f, 1000.0f);
            PopupFactory.panelGroup.b(background2);
            // With screenScale 800 the c() call gets 0 and 65, and b() gets 240 and 400.
            PopupFactory.panelGroup.c(0.0f, (float)(GameMain.screenScale / 2 - 335));
            PopupFactory.panelGroup.b(240.0f, (float)(GameMain.screenScale / 2));
            // themeIndex picks matching entries from the two name arrays, so a value outside 0..2
            // throws ArrayIndexOutOfBoundsException.
            final Image bgImage2 = new Image(PopupFactory.backgroundAtlas.b(backgroundNames[PopupFactory.themeIndex]));
            bgImage2.c(240.0f - bgImage2.s() / 2.0f, 60.0f);
            final Image giftImage = new Image(PopupFactory.feastAtlas.b(iconNames[PopupFactory.themeIndex]));
            giftImage.c(240.0f - giftImage.s() / 2.0f, 3.0f);
            final a continueButton = NinePatchBuilder.build(new TextureRegion[] { MainMenuScreen.uiAtlas.b("continueIdle"), MainMenuScreen.uiAtlas.b("continuePush") });
            continueButton.c(240.0f - continueButton.s() / 2.0f, 616.0f);
            continueButton.a(true);
            // Hidden until the continue button is pressed
            final a yesButton2 = NinePatchBuilder.build(new TextureRegion[] { MainMenuScreen.uiAtlas.b("yesIdle"), MainMenuScreen.uiAtlas.b("yesPush") });
            // Placed at the same y, 616, as continueButton; its x is computed from
            // continueButton.s(), not from its own.
            yesButton2.c(240.0f - continueButton.s() / 2.0f, 616.0f);
            yesButton2.a(false);
            final Animation scanEffect = EffectManager.findParticle("ui_payscan");
            final Animation shineEffect = EffectManager.findParticle("ui_payshine");
            // The shine effect is not spawned here; it goes to ShowRewardClickListener together
            // with both buttons and the two images, which that listener then works with.
            shineEffect.c();
            final Animator scanAnimator = scanEffect.spawnIn(PopupFactory.panelGroup, 240.0f, (float)(GameMain.screenScale / 2 - 100));
            scanAnimator.setLooping(true);
            continueButton.b(new ShowRewardClickListener(yesButton2, continueButton, shineEffect, bgImage2, giftImage));
            yesButton2.b(new ReturnToMenuClickListener(event));
            // In a scene2d Group later children draw on top, so this order puts the buttons above
            // the images and the button effect above continueButton.
            PopupFactory.panelGroup.b(bgImage2);
            PopupFactory.panelGroup.b(giftImage);
            PopupFactory.panelGroup.b(scanAnimator);
            final Image topImage = new Image(PopupFactory.feastAtlas.b("top"));
            topImage.c(240.0f - topImage.s() / 2.0f, 45.0f);
            PopupFactory.panelGroup.b(topImage);
            final Image bottomImage = new Image(PopupFactory.feastAtlas.b("bottom"));
            bottomImage.c(240.0f - bottomImage.s() / 2.0f, 562.0f);
            PopupFactory.panelGroup.b(bottomImage);
            PopupFactory.panelGroup.b(yesButton2);
            PopupFactory.panelGroup.b(continueButton);
            addButtonEffect(continueButton, PopupFactory.panelGroup);
            PopupFactory.panelGroup.f(0.0f);
            PopupFactory.panelGroup.c(1.0f, 1.0f, 1.0f, 0.0f);
            // Two separate actions on one actor run at the same time, so the d() and a() steps
            // both last 0.3 from the start.
            PopupFactory.panelGroup.a(com.badlogic.gdx.scenes.scene2d.a.a.d(1.0f, 1.0f, 0.3f, null));
            PopupFactory.panelGroup.a(com.badlogic.gdx.scenes.scene2d.a.a.a(1.0f, 0.3f, null));
            StageManager.addListener(RenderLayer.UI, PopupFactory.panelGroup);
        }
        else {
            // No panel: grant the first item directly
            UnlockManager.buyIndex = 0;
            UnlockManager.grantItem();
        }
    }

    /**
     * Same as showNotice except that the sequence has no callback step, so nothing runs after the
     * fade besides a().
     */
    public static void showNoticeText(final String text) {
        if (PopupFactory.noticeGroup != null) {
            PopupFactory.noticeGroup.w();
        }
        PopupFactory.noticeGroup = new Group();
        if (GameMain.stage == 6) {
            PopupFactory.noticeGroup.c(240.0f, (float)(GameMain.screenScale - 110));
        }
        else if (GameMain.stage == 3 || GameMain.stage == 4) {
            PopupFactory.noticeGroup.c(240.0f, (float)(GameMain.screenScale - 122));
        }
        else {
            PopupFactory.noticeGroup.c(240.0f, (float)(GameMain.screenScale * 5 / 6));
        }
        final Image image = new Image(MainMenuScreen.uiAtlas.b("noticeBg"));
        image.c(-image.s() / 2.0f, -25.0f);
        PopupFactory.noticeGroup.b(image);
        PopupFactory.noticeGroup.c(1.0f, 1.0f, 1.0f, 0.0f);
        final Label label = createLabel(text, Color.m, 1.0f);
        label.c(-label.s() / 2.0f, -15.0f);
        PopupFactory.noticeGroup.b(label);
        final com.badlogic.gdx.scenes.scene2d.actions.SequenceAction action = com.badlogic.gdx.scenes.scene2d.a.a.a(com.badlogic.gdx.scenes.scene2d.a.a.a(1.0f, 0.2f, null), com.badlogic.gdx.scenes.scene2d.a.a.a(0.6f), com.badlogic.gdx.scenes.scene2d.a.a.a(0.0f, 0.2f, null), com.badlogic.gdx.scenes.scene2d.a.a.a());
        PopupFactory.noticeGroup.a(action);
        StageManager.addListener(RenderLayer.UI, PopupFactory.noticeGroup);
    }

    /**
     * Must run before showAchievement or playPlaneAnimation; each call replaces the group and
     * label, dropping any plane sequence attached to the old group.
     */
    public static void initAchievement() {
        PopupFactory.achievementGroup = new Group();
        final Image bg = new Image(MainMenuScreen.uiAtlas.b("achievementBg"));
        PopupFactory.achievementDoneImage = new Image(MainMenuScreen.uiAtlas.b("achievementDone"));
        PopupFactory.achievementDoneImage.c(260.0f, 0.0f);
        PopupFactory.achievementGroup.b(bg);
        PopupFactory.achievementGroup.b(PopupFactory.achievementDoneImage);
        PopupFactory.achievementGroup.c(90.0f, -90.0f);
        (PopupFactory.achievementLabel = createLabel("", Color.m, 1.0f)).c(66.0f, 30.0f);
        PopupFactory.achievementGroup.b(PopupFactory.achievementLabel);
    }

    /**
     * Replaces any dialog still showing. An event of 0 picks the "exit" image and any other value
     * picks "main"; the event also goes to the yes button's listener.
     */
    public static void showExitDialog(final int event) {
        if (PopupFactory.dialogGroup != null) {
            PopupFactory.dialogGroup.w();
        }
        (PopupFactory.dialogGroup = new Group()).i(453.0f);
        PopupFactory.dialogGroup.c(235.0f);
        PopupFactory.dialogGroup.b(PopupFactory.dialogGroup.s() / 2.0f, PopupFactory.dialogGroup.h() / 2.0f);
        // The x is 240 less half of s(), and the y is the int half of screenScale less half of
        // h(), both read after the i and c calls above.
        PopupFactory.dialogGroup.c(240.0f - PopupFactory.dialogGroup.s() / 2.0f, (float)(GameMain.screenScale / 2) - PopupFactory.dialogGroup.h() / 2.0f);
        final BackgroundImage background = new BackgroundImage();
        background.c(0.0f, 0.0f, 0.0f, 0.8f);
        // The first two values are the negated t() and u() of the group, so they follow its
        // placement from the line before.
        background.d(-PopupFactory.dialogGroup.t(), -PopupFactory.dialogGroup.u(), 480.0f, 848.0f);
        PopupFactory.dialogGroup.b(background);
        final Image bg = new Image(MainMenuScreen.uiAtlas.b("dialogBg"));
        bg.c(20.0f, -15.0f);
        PopupFactory.dialogGroup.b(bg);
        final TextureAtlas uiAtlas = MainMenuScreen.uiAtlas;
        String str;
        if (event == 0) {
            str = "exit";
        }
        else {
            str = "main";
        }
        final Image dialogText = new Image(uiAtlas.b(str));
        dialogText.c((PopupFactory.dialogGroup.s() - dialogText.s()) / 2.0f, PopupFactory.dialogGroup.h() / 2.0f - dialogText.h() / 2.0f);
        PopupFactory.dialogGroup.b(dialogText);
        final a yesButton = NinePatchBuilder.build(new TextureRegion[] { MainMenuScreen.uiAtlas.b("yesIdle"), MainMenuScreen.uiAtlas.b("yesPush") });
        yesButton.c(PopupFactory.dialogGroup.s() - yesButton.s() - 40.0f, PopupFactory.dialogGroup.h());
        // Only the yes button receives the event; the no button gets a HelpButtonListener with
        // just the button.
        yesButton.b(new ResultButtonListener(yesButton, event));
        PopupFactory.dialogGroup.b(yesButton);
        final a noButton = NinePatchBuilder.build(new TextureRegion[] { MainMenuScreen.uiAtlas.b("noIdle"), MainMenuScreen.uiAtlas.b("noPush") });
        noButton.c(40.0f, PopupFactory.dialogGroup.h());
        PopupFactory.dialogGroup.b(noButton);
        noButton.b(new HelpButtonListener(noButton));
        // f(0) is applied before the d() action is attached, which then runs with Interpolation.h
        // over 0.2.
        PopupFactory.dialogGroup.f(0.0f);
        PopupFactory.dialogGroup.a(com.badlogic.gdx.scenes.scene2d.a.a.d(1.0f, 1.0f, 0.2f, com.badlogic.gdx.math.Interpolation.h));
        StageManager.addListener(RenderLayer.UI, PopupFactory.dialogGroup);
    }

    /**
     * Builds the group but does not show it; showAwardLayer does that later, so this must run
     * first.
     */
    public static void createAwardDialog() {
        (PopupFactory.awardGroup = new Group()).i(454.0f);
        PopupFactory.awardGroup.c(495.0f);
        PopupFactory.awardGroup.a(false);
        PopupFactory.awardGroup.b(PopupFactory.awardGroup.s() / 2.0f, PopupFactory.awardGroup.h() / 2.0f);
        PopupFactory.awardGroup.c(0.0f, (GameMain.screenScale - PopupFactory.awardGroup.h()) / 2.0f - 70.0f);
        final BackgroundImage background = new BackgroundImage();
        background.d(-1500.0f, -1750.0f, 3000.0f, 3500.0f);
        background.c(0.0f, 0.0f, 0.0f, 0.8f);
        // The background gets a HoverHighlightListener built with null, while the close button
        // below gets one built with itself.
        background.b(new HoverHighlightListener(null));
        PopupFactory.awardGroup.b(background);
        final Image bg = new Image(MainMenuScreen.uiAtlas.b("awardBg"));
        bg.c(240.0f - bg.s() / 2.0f, 0.0f);
        PopupFactory.awardGroup.b(bg);
        final Image richImage = new Image(MainMenuScreen.uiAtlas.b("rich"));
        richImage.c(240.0f - richImage.s() / 2.0f, 72.0f);
        PopupFactory.awardGroup.b(richImage);
        // icons, labels and rewards are parallel: index 0 pairs "jewel", "jewelText" and 150000,
        // index 3 pairs "plane", "LifeText" and 3.
        final String[] icons = { "jewel", "kill", "shield", "plane" };
        final String[] labels = { "jewelText", "killText", "shieldText", "LifeText" };
        final int[] rewards = { 150000, 15, 15, 3 };
        // The bound 4 matches the length of all three arrays. Rows step by 70: icons at y 150,
        // 220, 290 and 360, texts and numbers 15 higher at 165, 235, 305 and 375.
        for (int i = 0; i < 4; ++i) {
            final Image iconImage = new Image(MainMenuScreen.uiAtlas.b(icons[i]));
            iconImage.c(78.0f, 150.0f + 70.0f * i);
            PopupFactory.awardGroup.b(iconImage);
            final Image labelImage = new Image(MainMenuScreen.uiAtlas.b(labels[i]));
            labelImage.c(170.0f, 15.0f + (150.0f + 70.0f * i));
            PopupFactory.awardGroup.b(labelImage);
            final NumberLabel numberLabel = new NumberLabel(MainMenuScreen.uiAtlas.b("num"), rewards[i], -5, (byte)0);
            numberLabel.c(260.0f, 15.0f + (150.0f + 70.0f * i));
            PopupFactory.awardGroup.b(numberLabel);
        }
        final Button yesButton = NinePatchBuilder.build(new TextureRegion[] { MainMenuScreen.uiAtlas.b("yesIdle"), MainMenuScreen.uiAtlas.b("yesPush") });
        yesButton.c(240.0f - yesButton.s() / 2.0f, 455.0f);
        yesButton.b(new StartLevelClickListener());
        PopupFactory.awardGroup.b(yesButton);
        addButtonEffect(yesButton, PopupFactory.awardGroup);
        final a closeButton = NinePatchBuilder.build(new TextureRegion[] { MainMenuScreen.uiAtlas.b("close") });
        // The x is 4 plus the gap between the group's s() and the button's own s().
        closeButton.c(4.0f + (PopupFactory.awardGroup.s() - closeButton.s()), 93.0f);
        closeButton.b(new HoverHighlightListener(closeButton));
        PopupFactory.awardGroup.b(closeButton);
    }

    /**
     * Needs MainMenuScreen.uiAtlas loaded; each call replaces both images.
     */
    public static void initStaticImages() {
        PopupFactory.girlImage = new Image(MainMenuScreen.uiAtlas.b("girl"));
        PopupFactory.hintBackground = new Image(MainMenuScreen.uiAtlas.b("hintBg"));
    }
}
