/*
 * Unit of work whose a() result AsyncExecutor computes on its worker thread.
 */
package com.badlogic.gdx.utils.async;

public interface AsyncTask {
    public Object a();
}
