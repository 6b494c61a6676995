/*
 * Callable that runs on HttpCaller's single-thread executor. It hands the target URL, the prepared
 * parameters and a new HttpResponseHandler that points back to this task to client.a.
 */
package com.quaterix.raiden;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.w;

import java.util.concurrent.Callable;

final class HttpCallTask implements Callable {
	final w client;
	final RequestParams params;
	final ResultCallback callback;
	
	HttpCallTask(w client, RequestParams params, ResultCallback callback) {
		this.client = client;
		this.params = params;
		this.callback = callback;
	}
	
	@Override
	public Object call() {
		// The built-in address is used only when the redeem.url system property is unset.
		return client.a(
			System.getProperty("redeem.url", "http://api.game.example:8000/call"),
			params,
			new HttpResponseHandler(this)
			);
	}
}
