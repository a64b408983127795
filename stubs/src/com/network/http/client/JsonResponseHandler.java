// Stands in for the app's missing JsonResponseHandler base (also called from com.http.async.handler and
// com.net.http.client): a loopj 1.4.4 JsonHttpResponseHandler whose JSON-body failure also reaches onJsonFailure.
package com.network.http.client;

import org.json.JSONObject;

import com.loopj.android.http.JsonHttpResponseHandler;

public class JsonResponseHandler extends JsonHttpResponseHandler {

	@Override
	public void onFailure(Throwable error, JSONObject errorResponse) {
		onJsonFailure(error, errorResponse);
	}

	public void onJsonFailure(Throwable error, JSONObject errorResponse) {
	}
}
