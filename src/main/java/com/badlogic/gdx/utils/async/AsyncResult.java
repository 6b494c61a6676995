/*
 * Wraps the Future of one submitted task: a() blocks for its value, and b() reports completion
 * without blocking.
 */
package com.badlogic.gdx.utils.async;

import com.badlogic.gdx.utils.GdxRuntimeException;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class AsyncResult {
    private final Future future;

    AsyncResult(Future future) {
        this.future = future;
    }

    public final Object a() {
        try {
            return future.get();
        } catch (InterruptedException e) {
            // A null here can't be told apart from a task that itself returned null.
            return null;
        } catch (ExecutionException e) {
            throw new GdxRuntimeException(e.getCause());
        }
    }

    public final boolean b() {
        return future.isDone();
    }
}
