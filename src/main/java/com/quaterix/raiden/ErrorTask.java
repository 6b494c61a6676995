/*
 * Runnable posted to the UI thread that reports a failed server call through the handler's task
 * callback. The Throwable itself is not forwarded.
 */
package com.quaterix.raiden;

final class ErrorTask implements Runnable {
	final HttpResponseHandler handler;
	final Throwable error;
	
	ErrorTask(HttpResponseHandler handler, Throwable error) {
		this.handler = handler;
		this.error = error;
	}
	
	@Override
	public void run() {
		error.toString();
		handler.task.callback.onError();
	}
}
