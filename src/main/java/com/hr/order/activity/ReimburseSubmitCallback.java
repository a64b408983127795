/*
 * Handles the reply to a refund submission. Unless data is the string "200", it sends what 1 so
 * that ReimburseHandler shows a failure toast. On success it finishes ReimburseActivity and opens
 * ReimburseSusActivity with refundId as the id extra, and sends no message.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.os.Message;

import com.hr.util.Logger;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

class ReimburseSubmitCallback extends JsonHttpResponseHandler {

	final  ReimburseActivity   activity;
	final  Message             message;

	ReimburseSubmitCallback(ReimburseActivity activity , Message  message){
		this.activity =     activity;
		this.message  =     message;
	}

	@Override
	public void onSuccess(JSONObject response) {
		try {
			Logger.logTestInfo(ReimburseActivity.tag, response.toString());
			// The check compares text, so a number 200 and the string "200" both pass after
			// optString converts them.
			if (!response.optString("data").equals("200")) {
				message.what = 1;
				activity.handler.sendMessage(message);
				return;
			}
			// finish only marks the activity to close, so calling startActivity on it afterwards
			// still opens the next screen.
			activity.finish();
			Intent intent = new Intent(activity.context, ReimburseSusActivity.class);
			intent.putExtra("id", activity.refundId);
			activity.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
			message.what = 1;
			activity.handler.sendMessage(message);
		}
	}

	@Override
	public void onFailure(Throwable error, String content) {
		message.what  =  1;
		activity.handler.sendMessage(message);
	}
}
