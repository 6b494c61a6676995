// Stand-in for part of libGDX: ParallelAction (real name).
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.a.q;

public class ParallelAction extends q {
    public void addAction(Action action) {
        a(action);
    }
}
