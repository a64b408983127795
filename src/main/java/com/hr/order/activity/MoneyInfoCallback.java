/*
 * Reads the balance response for MyMoneyActivity. With code "0" it stores data.balance into
 * userName and data.bankaccount into userPhone, then sends what 1000. Any other code, or either
 * failure, sends 5, which MoneyHandler answers by only hiding the loading layout.
 */
package com.hr.order.activity;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.util.Logger;

import org.json.JSONObject;

class MoneyInfoCallback extends JsonHttpResponseHandler {
	
	final MyMoneyActivity activity;
	
	final Message message;
	
	MoneyInfoCallback(MyMoneyActivity activity, Message msg) {
		this.activity = activity;
		this.message = msg;
	}
	
	@Override
	public void onSuccess(final JSONObject data) {
		Logger.logTestInfo("MoreActivity", data.toString());
		String code = data.optString("code");
		if (code.equals("0")) {
			message.what = 1000;
			// These fields are set before the send because MoneyHandler reads them when 1000
			// arrives.
			activity.userName = data.optJSONObject("data").optString("balance");
			activity.userPhone = data.optJSONObject("data").optString("bankaccount");
		} else {
			message.what = 5;
		}
		activity.handler.sendMessage(message);
	}
	
	@Override
	public void onFailure(Throwable error, JSONObject object) {
		message.what = 5;
		activity.handler.sendMessage(message);
        super.onFailure(error, object);
	}
	
	@Override
	public void onFailure(Throwable error, String content) {
		message.what = 5;
		activity.handler.sendMessage(message);
	}
}
