/*
 * Runs AsyncTask jobs on a single daemon worker thread and returns an AsyncResult for each; a()
 * shuts the pool down and blocks until queued tasks finish.
 */
package com.badlogic.gdx.utils.async;

import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.h;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class AsyncExecutor implements h {
	
    /**
     * With one thread, tasks run one at a time in submission order.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(1, new ExecutorThreadFactory(this));

    public final AsyncResult a(AsyncTask loadable) {
        return new AsyncResult(executor.submit(new AsyncTaskCallable(this, loadable)));
    }

    @Override
    public final void a() {
        executor.shutdown();
        try {
            executor.awaitTermination(Long.MAX_VALUE, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            throw new GdxRuntimeException("Couldn't shutdown loading thread", e);
        }
    }
}
