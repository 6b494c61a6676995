// Stand-in for part of android-async-http (obfuscated names): the response handler, body or error.
package com.loopj.android.http;

public abstract class g {
    public abstract void a(byte[] body);

    public abstract void a(Throwable error);
}
