/*
 * Builds the achievement screen in onCreate from two atlases it loads plus the shared ui atlas,
 * and keeps it live through onFrame. onCreate reads the achievement counts and the score, gold and
 * kill totals once, builds the title, stats, list and frame groups, and hands each group to
 * StageManager on the UI layer. buildList sizes the background array before calling populateList,
 * which builds one row per achievement. onFrame decays the list velocity, zeroes it past either
 * scroll bound and refreshes only the gold figure. dispose releases the UI layer, resets the game
 * stage and unloads the two atlases that onCreate loaded.
 */
package com.a.a.b.menu;

import com.talvodor.game.GameMain;
import com.prisavia.unlock.Assets;
import com.prisavia.unlock.BaseScreen;
import com.prisavia.unlock.ClipGroup;
import com.prisavia.unlock.NinePatchBuilder;
import com.prisavia.unlock.RenderLayer;
import com.prisavia.unlock.StageManager;
import com.game.shooter.engine.widget.NumberLabel;
import com.a.a.b.actions.Achievement;
import com.a.a.b.actions.GameState;
import com.a.a.b.actions.PopupFactory;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * Screen listing every achievement under score, gold and kill totals. The constructor sets the
 * static instance and dispose clears it.
 */
public final class AchievementScreen extends BaseScreen {
    public static AchievementScreen instance;
    Group titleGroup;
    ClipGroup list;
    Group listGroup;
    TextureAtlas planeBgAtlas;
    TextureAtlas achievementAtlas;
    /**
     * Achievement total, read once in onCreate; it sizes backgrounds, bounds the row loop in
     * populateList and sets the lower scroll bound in onFrame.
     */
    int count;
    /**
     * Read once in onCreate and used only for the stats text; nothing in this class reassigns it
     * while the screen is open.
     */
    int unlockedCount;
    NumberLabel goldLabel = null;
    Group statsGroup;
    Group frameGroup;
    Image[] backgrounds;
    /**
     * Row spacing shared by populateList, which offsets row i by multiples of it, and by the lower
     * scroll bound in onFrame, so changing it moves both together.
     */
    int rowHeight = 88;
    /**
     * Package-visible so PanListener, which receives this screen, can reach it; within this class
     * it is only decayed or zeroed in onFrame.
     */
    float velocity;

    public AchievementScreen() {
        instance = this;
    }

    private void buildList() {
        this.list.setClipArea(52.0f, 270.0f, 370.0f, 440.0f);
        this.listGroup.c(52.0f, 267.0f);
        this.listGroup.i(370.0f);
        this.listGroup.c(430.0f);
        // Must be allocated before populateList, which writes one entry for each index up to count
        // - 1; with count 0 the array is empty and no rows are built.
        this.backgrounds = new Image[AchievementScreen.this.count];
        populateList();
        this.list.b(this.listGroup);
        addScrollListener();
        StageManager.addListener(RenderLayer.UI, this.list);
    }

    private void buildBackButton() {
        Button back = NinePatchBuilder.build(new TextureRegion[]{MainMenuScreen.uiAtlas.b("backIdle"), MainMenuScreen.uiAtlas.b("backPush")});
        // The value works out to screenScale + 125, so a screenScale of 800 gives 925.
        back.c(0.0f, (float) ((GameMain.screenScale - 85) + 210));
        back.b(new AchievementBackListener(this));
        back.a(Actions.a(0.0f, -192.0f, 0.5f, null));
        StageManager.addListener(RenderLayer.UI, back);
    }

    @Override
    public void dispose() {
        StageManager.disposeScreen(RenderLayer.UI);
        // Stage -1 here pairs with setStage(0) at the start of onCreate.
        GameMain.setStage(-1);
        instance = null;
        // Images built from these two atlases in onCreate and populateList must not be used after
        // this; the shared ui atlas from MainMenuScreen is left loaded.
        Assets.unloadAtlas("ui/planeBg.pack");
        Assets.unloadAtlas("ui/achievement.pack");
    }

    /**
     * goldLabel starts null and onFrame dereferences it, so this must run before onFrame is
     * ever called.
     */
    @Override
    public void onCreate() {
        GameMain.setStage(0);
        this.titleGroup = new Group();
        this.list = new ClipGroup();
        this.listGroup = new Group();
        this.planeBgAtlas = Assets.getAtlas("ui/planeBg.pack");
        this.achievementAtlas = Assets.getAtlas("ui/achievement.pack");
        // Counts are read only here, so an achievement finished while the screen is open changes
        // neither the count text nor the rows until onCreate runs again.
        this.count = Achievement.count();
        this.unlockedCount = Achievement.countUnlocked();
        this.frameGroup = new Group();
        Image planeBg = new Image(this.planeBgAtlas.b("bg"));
        planeBg.c(0.0f, 0.0f);
        StageManager.addListener(RenderLayer.UI, planeBg);
        Image titleBg = new Image(MainMenuScreen.uiAtlas.b("titleBg"));
        titleBg.c(0.0f, -166.0f);
        Image titleText = new Image(this.achievementAtlas.b("title"));
        titleText.c(216.0f, -149.0f);
        this.titleGroup.b(titleBg);
        this.titleGroup.b(titleText);
        this.titleGroup.a(Actions.a(0.0f, 171.0f, 0.5f, null));
        StageManager.addListener(RenderLayer.UI, this.titleGroup);
        this.statsGroup = new Group();
        // The text is unlockedCount, then a slash, then count; for example, 3 unlocked out of 10
        // gives "3/10".
        NumberLabel achievementNumLabel = new NumberLabel(this.achievementAtlas.b("nums"), new StringBuilder(String.valueOf(this.unlockedCount)).append("/").append(this.count).toString(), "/", -10, 0);
        achievementNumLabel.c(270.0f, 140.0f);
        // Score and kills are captured once here; only gold is read again, on every frame in
        // onFrame.
        int currentScore = GameState.getScore();
        int totalGold = GameState.getTotalGold();
        int totalKills = GameState.getKills();
        NumberLabel scoreLabel = new NumberLabel(this.achievementAtlas.b("nums"), currentScore, "/", -10, 0);
        this.goldLabel = new NumberLabel(this.achievementAtlas.b("nums"), totalGold, "/", -10, 0);
        NumberLabel killLabel = new NumberLabel(this.achievementAtlas.b("nums"), totalKills, "/", -10, 0);
        scoreLabel.c(190.0f, 178.0f);
        this.goldLabel.c(190.0f, 210.0f);
        killLabel.c(190.0f, 240.0f);
        Image achievemtTitle = new Image(this.achievementAtlas.b("bg"));
        achievemtTitle.c(15.0f, 100.0f);
        this.statsGroup.b(achievemtTitle);
        this.statsGroup.b(achievementNumLabel);
        this.statsGroup.b(scoreLabel);
        this.statsGroup.b(this.goldLabel);
        this.statsGroup.b(killLabel);
        StageManager.addListener(RenderLayer.UI, this.statsGroup);
        // buildList needs count, achievementAtlas and listGroup, all assigned above, so it must
        // stay after them.
        buildList();
        buildBackButton();

        Image top = new Image(MainMenuScreen.uiAtlas.b("topBar"));
        top.c(0.0f, 0.0f);
        this.frameGroup.b(top);
        Image left = new Image(MainMenuScreen.uiAtlas.b("leftBar"));
        left.c(0.0f, 35.0f);
        this.frameGroup.b(left);
        Image right = new Image(MainMenuScreen.uiAtlas.b("leftBar"));
        right.g(-1.0f);
        right.c(480.0f, 35.0f);
        this.frameGroup.b(right);
        Image bottom = new Image(MainMenuScreen.uiAtlas.b("topBar"));
        bottom.h(-1.0f);
        bottom.c(0.0f, (float) GameMain.screenScale);
        bottom.a(Touchable.disabled);
        this.frameGroup.b(bottom);
        StageManager.addListener(RenderLayer.UI, this.frameGroup);
        PopupFactory.showAchievement();
    }

    @Override
    public void onFrame() {
        // scroll the list by the remaining velocity and let it slow down
        this.listGroup.g(0.0f, this.velocity * Gdx.graphics.a());
        // Keeps nine tenths of the velocity each frame whatever the frame time, so 100 becomes 90,
        // then 81, then about 72.9.
        this.velocity = (this.velocity * 9.0f) / 10.0f;
        // Upper bound: past 200 the velocity is zeroed only after this frame's step, so that step
        // stays applied.
        if (this.listGroup.u() > 200.0f) {
            this.velocity = 0.0f;
        }
        // Lower bound is 270 - (count - 7) * rowHeight; with 10 achievements it is 270 - 3 * 88 =
        // 6. With 7 or fewer achievements the bound is at least 270, so one of the two tests
        // zeroes the velocity on every frame.
        if (this.listGroup.u() < 270.0f - ((this.count - 7) * this.rowHeight)) {
            this.velocity = 0.0f;
        }
        this.goldLabel.setValue(GameState.getTotalGold());
    }

    /**
     * Builds rows for indexes 0 to count - 1, placing each row by rowHeight * i; backgrounds must
     * already hold count slots.
     */
    final void populateList() {
        for (int i = 0; i < AchievementScreen.this.count; i++) {
            AchievementScreen.this.backgrounds[i] = new Image(MainMenuScreen.uiAtlas.b("achievementBg"));
            // Offsets for row i: background rowHeight * i + 8, name + 53, description and label +
            // 28, marker + 12 or + 20; for i = 2 these are 184, 229, 204 and 188 or 196.
            AchievementScreen.this.backgrounds[i].c(0.0f, (float) ((AchievementScreen.this.rowHeight * i) + 8));
            Label l = PopupFactory.createLabel(Achievement.get(i).getName(), Color.m, 0.8f);
            l.c(80.0f, (float) ((AchievementScreen.this.rowHeight * i) + 45 + 8));
            Label des = PopupFactory.createLabel(Achievement.get(i).getDescription(), Color.m, 1.0f);
            des.c(75.0f, (float) ((AchievementScreen.this.rowHeight * i) + 20 + 8));
            Label t = PopupFactory.createLabel("(" + Achievement.get(i).getLabel() + ")", Color.j, 0.8f);
            t.c(200.0f, (float) ((AchievementScreen.this.rowHeight * i) + 20 + 8));
            AchievementScreen.this.listGroup.b(AchievementScreen.this.backgrounds[i]);
            // Locked achievements get no marker, unlocked and done ones get the acquired image,
            // and unlocked ones not yet done get an acquire button.
            if (Achievement.get(i).isUnlocked()) {
                if (Achievement.get(i).isDone()) {
                    Image acquired = new Image(AchievementScreen.this.achievementAtlas.b("acquired"));
                    acquired.c(280.0f, (float) (AchievementScreen.this.rowHeight * i + 12));
                    AchievementScreen.this.listGroup.b(acquired);
                } else {
                    Button acquire = NinePatchBuilder.build(new TextureRegion[]{AchievementScreen.this.achievementAtlas.b("acquire")});
                    acquire.c(280.0f, (float) (AchievementScreen.this.rowHeight * i + 20));
                    // The listener receives this screen, the row index i and the very button it is
                    // attached to.
                    acquire.b(new CrystalRewardListener(AchievementScreen.this, i, acquire));
                    AchievementScreen.this.listGroup.b(acquire);
                }
            }
            AchievementScreen.this.listGroup.b(l);
            AchievementScreen.this.listGroup.b(des);
            AchievementScreen.this.listGroup.b(t);
        }
    }

    final void addScrollListener() {
        // PanListener receives the screen itself, which gives it access to package-visible fields
        // such as velocity and listGroup.
        this.listGroup.b(new PanListener(this));
    }
}
