/*
 * Fills the activity's reasons list from the response's data array, creating one Reason per
 * object, and then sends what 2 so that ReimburseHandler refreshes the views. HTTP failure sends
 * what 1.
 */
package com.hr.order.activity;

import android.os.Message;

import com.hr.entity.Reason;
import com.hr.util.Logger;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

class ReimburseReasonCallback extends JsonHttpResponseHandler {

	final ReimburseActivity   activity;
	final Message             message;

	ReimburseReasonCallback(ReimburseActivity   activity , Message  message){
		this.activity   =   activity;
		this.message   =    message;
	}

	@Override
	public void onSuccess(JSONObject response) {
		try {
			Logger.logTestInfo(ReimburseActivity.tag, response.toString());
			// If the data key is missing, reasons is left unchanged but what 2 is still sent.
			if (response.has("data")) {
				JSONArray array = response.getJSONArray("data");
				for (int i = 0; i < array.length(); i++) {
					JSONObject object = array.getJSONObject(i);
					Reason reason = new Reason(object);
					// Reasons are appended and the list is never cleared here, so repeated replies
					// add to it.
					activity.reasons.add(reason);
				}
			}
			message.what  =  2;
			activity.handler.sendMessage(message);
		} catch (Exception e) {
			// On a parse error, the reasons added so far stay, and the message is sent with
			// whatever what value it already held.
			e.printStackTrace();
			activity.handler.sendMessage(message);
		}
	}

	@Override
	public void onFailure(Throwable error, String content) {
		message.what  =  1;
		activity.handler.sendMessage(message);
	}
}
