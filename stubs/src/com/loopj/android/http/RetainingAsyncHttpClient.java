// Not part of loopj: loopj android-async-http 1.4.4's AsyncHttpClient as it must run on this host, where
// httpclient 4.5 stands in for the platform's Apache HTTP and the JVM's collector runs at any time.
package com.loopj.android.http;

import android.content.Context;

import java.util.LinkedList;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

public class RetainingAsyncHttpClient extends AsyncHttpClient {

	// 1.4.4's response handler reaches its callback through a WeakReference, so a callback that
	// nothing else holds may be collected before its answer is delivered, and the answer is lost.
	// The last requests' callbacks are held here until far newer requests have replaced them.
	private static final LinkedList<ResponseHandlerInterface> pending = new LinkedList<ResponseHandlerInterface>();

	@Override
	protected RequestHandle sendRequest(DefaultHttpClient client, HttpContext httpContext, HttpUriRequest uriRequest,
			String contentType, ResponseHandlerInterface responseHandler, Context context) {
		synchronized (pending) {
			pending.addLast(responseHandler);
			// Past 100 requests the oldest callback loses this hold, so one whose request runs
			// that long may again be collected.
			if (pending.size() > 100) {
				pending.removeFirst();
			}
		}
		// each request gets its own context over the shared one: httpclient 4.5 keeps the request's
		// connection in it, and requests running at once would take each other's
		return super.sendRequest(client, new BasicHttpContext(httpContext), uriRequest, contentType, responseHandler, context);
	}
}
