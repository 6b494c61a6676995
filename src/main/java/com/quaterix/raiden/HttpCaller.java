/*
 * Entry point for calls to the game server. callServer builds parameters that name the function
 * and carry its JSON-encoded arguments, then queues an HttpCallTask on one shared single-thread
 * executor, so calls start one at a time in submission order. Responses travel through
 * HttpResponseHandler to the caller's ResultCallback on the UI thread.
 */
package com.quaterix.raiden;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.w;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

import org.json.JSONArray;

public final class HttpCaller {
	public static ExecutorService executor = Executors.newSingleThreadExecutor();
	public static void callServer(String fn, Object... args) {
		w client = new w();
		RequestParams params = new RequestParams();
		params.a();
		params.a("fn", fn);
		
        JSONArray argsArr = new JSONArray();
        // the last argument is the result callback, the rest are sent to the server
        for (int i = 0; i < args.length - 1; ++i) {
        	argsArr.put(args[i]);
        }
        params.a("strargs", argsArr.toString());
		// For example, callServer("redeem", "abc", 5, cb) sends strargs ["abc",5] and uses cb as
		// the callback. With no arguments, args[args.length-1] throws
		// ArrayIndexOutOfBoundsException.
		FutureTask future =
                new FutureTask(new HttpCallTask(client, params, (ResultCallback)args[args.length-1]));
		executor.execute(future);
	}
}
