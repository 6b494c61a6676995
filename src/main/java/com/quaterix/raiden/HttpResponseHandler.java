/*
 * Turns the raw response body for an HttpCallTask into a callback on the UI thread. The body is
 * parsed as a JSON array, and its first object goes to JsonResultTask. Any parse exception or
 * transport error becomes an ErrorTask instead.
 */
package com.quaterix.raiden;

import com.loopj.android.http.g;

import org.json.JSONArray;
import org.json.JSONObject;

final class HttpResponseHandler extends g {
	final HttpCallTask task;
	
	HttpResponseHandler(HttpCallTask task) {
		this.task = task;
	}
	
    @Override
    public void a(byte[] body) {
    	try {
			String json = new String(body, "UTF-8");
			System.out.println("!!!!!!!!!!!!!!!!!!!!!!!! json:" + json);
			JSONArray jsonArr = new JSONArray(json);
			// An empty array or a first element that is not an object throws here, and the catch
			// turns that into an error callback.
			final JSONObject jsonObj = jsonArr.getJSONObject(0);
			MainActivity.instance.runOnUiThread(new JsonResultTask(this, jsonObj));
		} catch (Exception e) {
			e.printStackTrace();
			MainActivity.instance.runOnUiThread(new ErrorTask(this, e));
		}
    }
    
    @Override
    public void a(final Throwable error) {
    	System.out.println("!!!!!!!!!!!!!!!!!!!!!!!! json error:" + error.toString());
    	MainActivity.instance.runOnUiThread(new ErrorTask(this, error));
    }
}
