package com.badlogic.gdx.utils.a;

import java.util.concurrent.ThreadFactory;

final class b implements ThreadFactory {
    final a a;
    b(a owner) {
        this.a = owner;
    }

    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "AsynchExecutor-Thread");
        thread.setDaemon(true);
        return thread;
    }
}
