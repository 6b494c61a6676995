package com.badlogic.gdx.utils.a;

import com.badlogic.gdx.utils.GdxRuntimeException;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class d {
    private final Future a;

    d(Future future) {
        this.a = future;
    }

    public final Object a() {
        try {
            Object obj = a.get();
            return obj;
        } catch (InterruptedException e) {
            return null;
        } catch (ExecutionException e) {
            throw new GdxRuntimeException(e.getCause());
        }
    }

    public final boolean b() {
        return a.isDone();
    }
}
