// Stand-in for part of libGDX: Actions factory (obfuscated name a); pooled actions, arity decides parallel or sequence.
package com.badlogic.gdx.scenes.scene2d.a;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.*;
import com.badlogic.gdx.utils.ad;
import com.badlogic.gdx.utils.af;

public class a {
    @SuppressWarnings("unchecked")
    public static <T> T a(Class<T> type) {
        ad pool = af.a(type);
        Action action = (Action) pool.b();
        action.a(pool);
        return (T) action;
    }

    public static Action a() {
        return a(RemoveActorAction.class);
    }

    public static d a(float duration) {
        d action = a(d.class);
        action.duration = duration;
        return action;
    }

    public static Action a(boolean visible) {
        VisibleAction action = a(VisibleAction.class);
        action.setVisible(visible);
        return action;
    }

    public static k a(Action repeated) {
        return a(-1, repeated);
    }

    public static k a(int count, Action repeated) {
        k action = a(k.class);
        action.repeatCount = count;
        action.action = repeated;
        return action;
    }

    public static ParallelAction a(Action a1, Action a2) {
        return add(a(ParallelAction.class), a1, a2);
    }

    public static ParallelAction a(Action a1, Action a2, Action a3) {
        return add(a(ParallelAction.class), a1, a2, a3);
    }

    public static SequenceAction a(Action a1, Action a2, Action a3, Action a4) {
        return add(a(SequenceAction.class), a1, a2, a3, a4);
    }

    public static SequenceAction a(Action a1, Action a2, Action a3, Action a4, Action a5) {
        return add(a(SequenceAction.class), a1, a2, a3, a4, a5);
    }

    /**
     * Java prefers fixed-arity overloads over varargs, so a call with no action resolves to a()
     * (remove actor), one to the forever repeat, two or three to a ParallelAction and four or five
     * to the fixed sequence overloads; only six or more, or an array, reach this one, whereas
     * libGDX keeps parallel and sequence apart by name at every arity.
     */
    public static SequenceAction a(Action... actions) {
        return add(a(SequenceAction.class), actions);
    }

    public static SequenceAction b() {
        return a(SequenceAction.class);
    }

    public static SequenceAction b(Action a1) {
        return add(a(SequenceAction.class), a1);
    }

    public static SequenceAction b(Action a1, Action a2) {
        return add(a(SequenceAction.class), a1, a2);
    }

    public static SequenceAction b(Action a1, Action a2, Action a3) {
        return add(a(SequenceAction.class), a1, a2, a3);
    }

    private static <T extends SequenceAction> T add(T group, Action... actions) {
        for (Action action : actions) group.a(action);
        return group;
    }

    private static <T extends t> T timed(T action, float duration, Interpolation interpolation) {
        action.e(duration);
        action.a(interpolation);
        return action;
    }

    public static AlphaAction a(float alpha, float duration, Interpolation interpolation) {
        AlphaAction action = a(AlphaAction.class);
        action.setAlpha(alpha);
        return timed(action, duration, interpolation);
    }

    public static f a(float x, float y, float duration, Interpolation interpolation) {
        f action = a(f.class);
        action.a(x, y);
        return timed(action, duration, interpolation);
    }

    public static Action b(float degrees, float duration, Interpolation interpolation) {
        RotateByAction action = a(RotateByAction.class);
        action.setAmount(degrees);
        return timed(action, duration, interpolation);
    }

    public static g b(float x, float y, float duration, Interpolation interpolation) {
        g action = a(g.class);
        action.endX = x;
        action.endY = y;
        return timed(action, duration, interpolation);
    }

    public static Action c(float x, float y, float duration, Interpolation interpolation) {
        ScaleByAction action = a(ScaleByAction.class);
        action.setAmount(x, y);
        return timed(action, duration, interpolation);
    }

    public static Action d(float x, float y, float duration, Interpolation interpolation) {
        ScaleToAction action = a(ScaleToAction.class);
        action.setScale(x, y);
        return timed(action, duration, interpolation);
    }
}
