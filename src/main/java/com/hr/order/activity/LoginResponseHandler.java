/*
 * Turns the login request's JSON reply into a message for the pay activity's handler. It sends 102
 * after saving the token, user id and mobile, and 103 on a non-zero result or any failure.
 */
package com.hr.order.activity;

import android.os.Message;

import com.hr.util.PrefsUtil;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

class LoginResponseHandler extends JsonHttpResponseHandler {
	private final Message msg;
	private final ShopPayActivity activity;

	LoginResponseHandler(ShopPayActivity activity, Message msg) {
		super();
		this.activity = activity;
		this.msg = msg;
	}

	@Override
	public void onSuccess(JSONObject response) {
		// Only a "result" of exactly "0" counts as success. A missing field reads as an empty
		// string and goes to the error branch.
		if (response.optString("result").equals("0"))
		{
			msg.what = 102;
			// 数据存储保存
			PrefsUtil.put("token", response.optString("token"));
			PrefsUtil.put("userid", response.optString("userid"));
			PrefsUtil.put("usertel", response.optString("mobile"));
		} else {
			// The server's error text is kept in clientId before 103 is posted.
			activity.clientId = response.optString("message");
			msg.what = 103;
		}
		activity.handler.sendMessage(msg);
	}

	@Override
	public void onFailure(Throwable error, String content) {
		msg.what = 103;
		activity.handler.sendMessage(msg);
	}

	@Override
	public void onFailure(Throwable e, JSONObject errorResponse) {
		msg.what = 103;
		activity.handler.sendMessage(msg);
		super.onFailure(e, errorResponse);
	}
}
