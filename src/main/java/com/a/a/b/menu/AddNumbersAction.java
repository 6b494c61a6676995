/*
 * Builds the kill, gold and score number labels for the results panel and adds them to the
 * screen's infoGroup. Each label is placed at x 190 and gets a counter action from
 * EvaluationScreen.createCounter, which counts it up from 0 to its current GameState value.
 */
package com.a.a.b.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.shooter.engine.scene.actions.StepCallback;
import com.game.shooter.engine.widget.NumberLabel;
import com.a.a.b.actions.GameState;

/**
 * One-shot action: step always returns true, so the three labels are added once. countDuration is
 * how long each label counts up.
 */
final class AddNumbersAction implements StepCallback {
    final float countDuration;
    final EvaluationScreen screen;

    @Override
    public final boolean step(float delta, Actor actor) {
        // All three labels draw their digits from the "nums" region of the evaluation atlas, so
        // that atlas must still be loaded when this step runs.
        NumberLabel killsLabel = new NumberLabel(this.screen.evaluationAtlas.b("nums"), GameState.getKills(), -10, (byte) 0);
        // The labels sit 55 units apart (65, 120, 175), each 10 above its icon at y 55, 110 and
        // 165 in EvaluationScreen.
        killsLabel.c(190.0f, 65.0f);
        killsLabel.a(EvaluationScreen.createCounter(killsLabel, GameState.getKills(), this.countDuration));
        NumberLabel goldLabel = new NumberLabel(this.screen.evaluationAtlas.b("nums"), GameState.getGold(), -10, (byte) 0);
        goldLabel.c(190.0f, 120.0f);
        goldLabel.a(EvaluationScreen.createCounter(goldLabel, GameState.getGold(), this.countDuration));
        NumberLabel scoreLabel = new NumberLabel(this.screen.evaluationAtlas.b("nums"), GameState.getScore(), -10, (byte) 0);
        scoreLabel.c(190.0f, 175.0f);
        scoreLabel.a(EvaluationScreen.createCounter(scoreLabel, GameState.getScore(), this.countDuration));
        // The labels join infoGroup only here, at the end of its count sequence, after the panel's
        // start and count delays.
        this.screen.infoGroup.b(killsLabel);
        this.screen.infoGroup.b(goldLabel);
        this.screen.infoGroup.b(scoreLabel);
        return true;
    }

    AddNumbersAction(EvaluationScreen screen, float countDuration) {
        this.screen = screen;
        this.countDuration = countDuration;
    }
}
