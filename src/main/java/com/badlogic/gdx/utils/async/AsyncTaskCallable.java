/*
 * Adapts an AsyncTask to Callable so the executor service can run it; call() returns the task's
 * a() result.
 */
package com.badlogic.gdx.utils.async;

import java.util.concurrent.Callable;

final class AsyncTaskCallable implements Callable {
    final AsyncExecutor owner;
    private final AsyncTask task;
    AsyncTaskCallable(AsyncExecutor owner, AsyncTask loadable) {
        this.owner = owner;
        this.task = loadable;
    }

    public final Object call() {
        return task.a();
    }
}
