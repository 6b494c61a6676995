/*
 * Creates AsyncExecutor's worker threads, each named AsynchExecutor-Thread.
 */
package com.badlogic.gdx.utils.async;

import java.util.concurrent.ThreadFactory;

final class ExecutorThreadFactory implements ThreadFactory {
    final AsyncExecutor owner;
    ExecutorThreadFactory(AsyncExecutor owner) {
        this.owner = owner;
    }

    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "AsynchExecutor-Thread");
        // Daemon threads don't keep the JVM alive once other threads end.
        thread.setDaemon(true);
        return thread;
    }
}
