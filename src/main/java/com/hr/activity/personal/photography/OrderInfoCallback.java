/*
 * Parses the order detail response into an OrderModel stored on PhotographOrderActivity. The
 * result is posted to the activity's handler: a code of 0 sends 1000, which makes it call
 * loadData, and network failures send 5.
 */
package com.hr.activity.personal.photography;

import android.os.Message;

import com.hr.image.OrderModel;
import com.hr.util.JsonUtils;
import com.hr.util.Logger;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

class OrderInfoCallback extends JsonHttpResponseHandler {

	final PhotographOrderActivity activity;
	final Message msg;

	OrderInfoCallback(PhotographOrderActivity activity, Message msg) {
		this.activity = activity;
		this.msg = msg;
	}

	@Override
	public void onSuccess(JSONObject response) {
		Logger.logTestInfo("PhotographOrderActivity",
				response.toString());
		activity.orderHolder = JsonUtils.deserializeAsObject(response.toString(),
				OrderModel.class);
		// For a non-zero code, what keeps whatever value the caller set on the Message.
		// OrderHandler only acts on 5 and 1000.
		if (activity.orderHolder.code == 0) {
			msg.what = 1000;
		}
		activity.handler.sendMessage(msg);
	}

	@Override
	public void onFailure(Throwable e, String response) {
		msg.what = 5;
		activity.handler.sendMessage(msg);
	}

	@Override
	public void onFailure(Throwable e, JSONObject errorResponse) {
		msg.what = 5;
		activity.handler.sendMessage(msg);
		super.onFailure(e, errorResponse);
	}

}
