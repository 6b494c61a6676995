// Stand-in for part of libGDX: Actions (real name; the obfuscated factory methods come from scene2d.a.a).
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.a.k;

public class Actions extends com.badlogic.gdx.scenes.scene2d.a.a {
    public static <T> T action(Class<T> type) {
        return a(type);
    }

    public static Action visible(boolean visible) {
        return a(visible);
    }

    public static Action run(Runnable runnable) {
        RunnableAction action = a(RunnableAction.class);
        action.runnable = runnable;
        return action;
    }

    public static k repeat(int count, Action action) {
        return a(count, action);
    }
}
