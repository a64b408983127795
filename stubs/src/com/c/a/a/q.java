// Stands in for com.c.a.a.q, the obfuscated name of loopj android-async-http 1.4.4's
// JsonHttpResponseHandler: loopj's callbacks are handed to the short names the app overrides.
package com.c.a.a;

import org.json.JSONObject;

import com.loopj.android.http.JsonHttpResponseHandler;

public class q extends JsonHttpResponseHandler {

	@Override
	public void onSuccess(JSONObject response) {
		a(response);
	}

	@Override
	public void onFailure(Throwable error, String content) {
		a(error, content);
	}

	@Override
	public void onFailure(Throwable error, JSONObject errorResponse) {
		a(error, errorResponse);
	}

	public void a(JSONObject response) {
	}

	public void a(Throwable error, String content) {
	}

	// A no-op, as loopj 1.4.4's onFailure(Throwable, JSONObject) is.
	public void a(Throwable error, JSONObject errorResponse) {
	}
}
