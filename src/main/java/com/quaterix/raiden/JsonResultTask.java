/*
 * Runs on the UI thread with the first object of a server response. An object that contains an
 * "err" key triggers the callback's onError, and any other object is passed unchanged to
 * onSuccess.
 */
package com.quaterix.raiden;

import org.json.JSONObject;

final class JsonResultTask implements Runnable {
	final HttpResponseHandler handler;
	final JSONObject json;
	
	JsonResultTask(HttpResponseHandler handler, JSONObject json) {
		this.handler = handler;
		this.json = json;
	}
	
	@Override
	public void run() {
		if(json.has("err")) {
				try {
					json.getString("err");
					handler.task.callback.onError();
				} catch (Exception e) {
					e.printStackTrace();
				}
		}else {
			handler.task.callback.onSuccess(json);
		}
	}
}
