package com.badlogic.gdx.utils.a;

import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.h;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class a implements h {
	
    private final ExecutorService a = Executors.newFixedThreadPool(1, new b(this));

    public final d a(e loadable) {
        return new d(a.submit(new c(this, loadable)));
    }

    @Override
    public final void a() {
        a.shutdown();
        try {
            a.awaitTermination(Long.MAX_VALUE, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            throw new GdxRuntimeException("Couldn't shutdown loading thread", e);
        }
    }
}
