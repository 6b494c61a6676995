// Stand-in for part of android-async-http (obfuscated names): the client; posts the form on the calling thread
// and hands the body or the error to the handler there.
package com.loopj.android.http;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class w {
    /**
     * Sends on the calling thread and returns null, unlike android-async-http's client, which
     * sends requests in the background.
     */
    public Object a(String url, RequestParams params, g handler) {
        byte[] body;
        try {
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, String> e : params.fields.entrySet()) {
                form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(e.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(form.toString().getBytes("UTF-8"));
            }
            try (InputStream in = conn.getInputStream()) {
                body = in.readAllBytes();
            }
        } catch (Exception e) {
            handler.a(e);
            return null;
        }
        handler.a(body);
        return null;
    }
}
