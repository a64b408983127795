// Stands in for com.c.a.a.a, the obfuscated name of loopj android-async-http 1.4.4's AsyncHttpClient.
package com.c.a.a;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import java.util.LinkedList;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

public class a extends AsyncHttpClient {

	// 1.4.4's response handler reaches its callback through a WeakReference, so a callback that
	// nothing else holds may be collected before its answer is delivered, and the answer is lost.
	// The last requests' callbacks are held here until far newer requests have replaced them.
	private static final LinkedList<ResponseHandlerInterface> pending = new LinkedList<ResponseHandlerInterface>();

	@Override
	protected RequestHandle sendRequest(DefaultHttpClient client, HttpContext httpContext, HttpUriRequest uriRequest,
			String contentType, ResponseHandlerInterface responseHandler, Context context) {
		synchronized (pending) {
			pending.addLast(responseHandler);
			if (pending.size() > 100) {
				pending.removeFirst();
			}
		}
		// each request gets its own context over the shared one: httpclient 4.5 keeps the request's
		// connection in it, and requests running at once would take each other's
		return super.sendRequest(client, new BasicHttpContext(httpContext), uriRequest, contentType, responseHandler, context);
	}

	public void a(int retries, int timeout) {
		setMaxRetriesAndTimeout(retries, timeout);
	}

	public void b(int timeout) {
		setTimeout(timeout);
	}

	// 1.4.4's setEnableRedirects(true) takes every answer for a redirect, so b(boolean) is the URL-encoding switch
	public void b(boolean enabled) {
		setURLEncodingEnabled(enabled);
	}

	public void a(String header, String value) {
		addHeader(header, value);
	}

	public RequestHandle b(String url, RequestParams params, ResponseHandlerInterface responseHandler) {
		return get(url, params, responseHandler);
	}

	public RequestHandle c(String url, RequestParams params, ResponseHandlerInterface responseHandler) {
		return post(url, params, responseHandler);
	}

	public static String a(boolean shouldEncodeUrl, String url, RequestParams params) {
		return getUrlWithQueryString(shouldEncodeUrl, url, params);
	}
}
