// Stand-in for part of android-async-http (obfuscated names): the form fields of a request.
package com.loopj.android.http;

import java.util.LinkedHashMap;
import java.util.Map;

public class RequestParams {
    final Map<String, String> fields = new LinkedHashMap<String, String>();

    public void a() {
    }

    public void a(String key, String value) {
        fields.put(key, value);
    }
}
