/*
 * Parses the verification-code response and reports back through the activity's codeHandler, using
 * the single Message given at construction. On success it stores the authcode on the activity and
 * sends 1000; every other outcome, including both HTTP failure callbacks, sends 101.
 */
package com.hr.order.activity;

import android.os.Message;

import com.hr.util.Logger;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

class BindPhoneRegCodeResponseHandler extends JsonHttpResponseHandler {

	final BindPhoneActivity activity;
	final Message message;

	BindPhoneRegCodeResponseHandler(BindPhoneActivity activity, Message message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void onSuccess(JSONObject responseData) {
		JSONObject jsonObject = responseData.optJSONObject("regcode");
		Logger.logTestInfo("RegisterActivity", jsonObject.toString());
		String flag = jsonObject.optString("result");
		// Only the string "0" counts as success; optString returns an empty string for a missing
		// result, which lands in 101.
		if (flag.equals("0")) {
			activity.verifyCode = jsonObject.optString("authcode");
			message.what = 1000;
		} else {
			message.what = 101;
		}
		activity.codeHandler.sendMessage(message);
	}

	@Override
	public void onFailure(Throwable error, String content) {
		message.what = 101;
		activity.codeHandler.sendMessage(message);
	}

	@Override
	public void onFailure(Throwable error, JSONObject errorResponse) {
		message.what = 101;
		activity.codeHandler.sendMessage(message);
		super.onFailure(error, errorResponse);
	}

}
