/*
 * Turns a JSON reply into a Message for the owning CommentAdapter's handler. A "code" of "0" gives
 * what 1000 with the "data" string as obj. Any other code, and either failure callback, gives what
 * 5. The Message comes from the caller and is filled in place.
 */
package com.hr.adapter;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.util.Logger;

import org.json.JSONObject;

class BindBankCardHandler extends JsonHttpResponseHandler {

	final CommentAdapter owner;
	final Message message;
	
	BindBankCardHandler(CommentAdapter owner, Message message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public void onSuccess(JSONObject response) {
		Logger.logTestInfo("BindBankCardActivity", response.toString());
		// optString returns an empty string when "code" is absent, so a missing code takes the
		// what 5 branch.
		if (response.optString("code").equals("0")) {
			String jsonObject = response.optString("data");
			message.obj = jsonObject;
			message.what = 1000;
		} else {
			message.what = 5;
		}
		owner.handler.sendMessage(message);
	}

	@Override
	public void onFailure(Throwable error, String content) {
		message.what = 5;
		owner.handler.sendMessage(message);
	}

	@Override
	public void onFailure(Throwable e, org.json.JSONObject errorResponse) {
		
		message.what = 5;
		owner.handler.sendMessage(message);
		// The message is posted before the superclass handling runs.
		super.onFailure(e, errorResponse);
	}

	
}
