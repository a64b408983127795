/*
 * Turns the search response into a handler message. A body whose code field is "0" is parsed into
 * the fragment's result and sent as code 1000 with the load's token in arg1. Any other code, or a
 * transport failure, is sent as code 5.
 */
package com.hr.photography;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.image.ArtificerListModel;
import com.hr.util.JsonUtils;
import com.hr.util.Logger;

import org.json.JSONObject;

class ArtificerResponseCallback extends JsonHttpResponseHandler {
	final ArtificerListFragment fragment;
	final Message message;
	final int token;

	ArtificerResponseCallback(ArtificerListFragment artificerListFragment, Message message2, int i) {
		fragment = artificerListFragment;
		message = message2;
		token = i;
	}

	@Override
	public void onSuccess(JSONObject response) {
		Logger.logTestInfo("BindBankCardActivity", response.toString());
		// The token tells the handler whether to replace or append.
		message.arg1 = token;
		if (response.optString("code").equals("0")) {
			fragment.result = JsonUtils.deserializeAsObject(response.toString(), ArtificerListModel.class);
			message.what = 1000;
		} else {
			message.what = 5;
		}
		fragment.handler.sendMessage(message);
	}

	@Override
	public void onFailure(Throwable throwable, String errorResponse) {
		message.what = 5;
		fragment.handler.sendMessage(message);
	}

	@Override
	public void onFailure(Throwable throwable, JSONObject errorResponse) {
		message.what = 5;
		fragment.handler.sendMessage(message);
		super.onFailure(throwable, errorResponse);
	}
}
