/*
 * Sends a request's outcome to MyActivity's handler through the message it was given. A reply with
 * code 0 sets what to 2, and a string failure sets it to 1.
 */
package com.hr.order.activity;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.util.Logger;

import org.json.JSONObject;

class FavoriteShopResponse extends JsonHttpResponseHandler {
	final MyActivity activity;
	final Message message;

	FavoriteShopResponse(MyActivity activity, Message message) {
		super();
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void onSuccess(JSONObject jsonobject) {
		Logger.logTestInfo(MyActivity.TAG, jsonobject.toString());

		try {
			// optInt gives 0 when code is missing or not numeric, so such replies also set what to
			// 2.
			final int code = jsonobject.optInt("code");
			// Any other code leaves what as the caller set it, and the message is still sent.
			if (code == 0) {
				message.what = 2;
			}
		} catch (Exception exception) {
			Logger.logTestInfo(MyActivity.TAG, (new StringBuilder(
					"\u89E3\u6790\u8FD4\u56DE\u7ED3\u679C\u5F02\u5E38."))
					.append(exception.getMessage()).toString());
		}

		activity.handler.sendMessage(message);
	}

	@Override
	public void onFailure(Throwable throwable, String s) {
		message.what = 1;
		activity.handler.sendMessage(message);
	}
}
