/*
 * Receives the outcome of each HttpCaller.callServer call on the UI thread, as either the response
 * object or a bare error.
 */
package com.quaterix.raiden;

import org.json.JSONObject;

public interface ResultCallback {
	public void onSuccess(JSONObject json);
	public void onError();
}
