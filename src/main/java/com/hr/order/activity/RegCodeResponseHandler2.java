/*
 * Handles the verification-code reply for the pay activity. For result "0" the "authcode" value is
 * kept in verificationCode and 100 is posted; result "-1" and both failure kinds post 101.
 */
package com.hr.order.activity;

import android.os.Message;

import com.hr.util.Logger;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

class RegCodeResponseHandler2 extends JsonHttpResponseHandler {
	private final Message msg;
	private final ShopPayActivity activity;

	RegCodeResponseHandler2(ShopPayActivity activity, Message msg) {
		super();
		this.activity = activity;
		this.msg = msg;
	}

	@Override
	public void onSuccess(JSONObject response) {
		JSONObject jo = response.optJSONObject("regcode");
		Logger.logTestInfo("ChangePhoneNumActivity", jo.optString("result"));
		String result = jo.optString("result");
		if (result.equals("0"))// 发送成功
		{
			// The code is stored before the message is sent, because handling 100 copies
			// verificationCode into the code field and locks it.
			activity.verificationCode = jo.optString("authcode");
			msg.what = 100;
		} else if (result.equals("-1"))
		{
			msg.what = 101;
		}
		activity.handler.sendMessage(msg);
	}

	@Override
	public void onFailure(Throwable error, String content) {
		msg.what = 101;
		activity.handler.sendMessage(msg);
	}

	@Override
	public void onFailure(Throwable e, JSONObject errorResponse) {
		msg.what = 101;
		activity.handler.sendMessage(msg);// 发送失败
	}
}
