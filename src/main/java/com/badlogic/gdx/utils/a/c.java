package com.badlogic.gdx.utils.a;

import java.util.concurrent.Callable;

final class c implements Callable {
    final a a;
    private final e b;
    c(a owner, e loadable) {
        this.a = owner;
        this.b = loadable;
    }

    public final Object call() {
        return b.a();
    }
}
