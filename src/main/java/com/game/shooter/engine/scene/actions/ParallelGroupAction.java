/*
 * Takes a pooled instance of a libGDX SequenceAction subclass, adds the given actions through
 * a(Action) in array order and passes it the pool through a(pool). An empty array yields an
 * instance that has no actions added.
 */
package com.game.shooter.engine.scene.actions;

import com.a.a.b.actions.ObjectPool;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.Action;

public class ParallelGroupAction extends SequenceAction {
    private static ObjectPool pool = ObjectPool.getPool(ParallelGroupAction.class, 1000);

    public static ParallelGroupAction obtain(Action[] actions) {
        ParallelGroupAction parallelGroupAction = (ParallelGroupAction)pool.obtain();
        for( Action action : actions ) {
            parallelGroupAction.a(action);
        }
        parallelGroupAction.a(pool);
        return parallelGroupAction;
    }
}
