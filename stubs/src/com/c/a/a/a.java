// Stands in for com.c.a.a.a, the obfuscated name of loopj android-async-http 1.4.4's AsyncHttpClient.
package com.c.a.a;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

public class a extends AsyncHttpClient {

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
