/*
 * Turns the order-detail HTTP response into a code posted to the activity's handler. On success
 * the JSON is logged, parsed into an OrderModel kept on the activity, and its code picks what.
 * Both failure paths post 5. Each callback sends the caller's Message once.
 */
package com.hr.activity.personal.washcar;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.image.OrderModel;
import com.hr.util.JsonUtils;
import com.hr.util.Logger;

import org.json.JSONObject;

class CarOrderDetailCallback extends JsonHttpResponseHandler {

    final CarOrderDetailActivity activity;
    final Message message;

    CarOrderDetailCallback(CarOrderDetailActivity activity, Message message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onSuccess(JSONObject object) {
	Logger.logTestInfo(CarOrderDetailActivity.tag, object.toString());
	// The parsed model is stored on the activity rather than in the message, so the message
	// carries only the what code.
	activity.orderResponse = JsonUtils.deserializeAsObject(
		object.toString(), OrderModel.class);
	// A zero code sets what to 1000; any other code is a failure, 5.
	if (activity.orderResponse.code == 0) {
	    message.what = 1000;
	} else {
	    message.what = 5;
	}
	activity.handler.sendMessage(message);
    }

    @Override
    public void onFailure(Throwable error, String content) {
	// A failure carries no model, so orderResponse keeps whatever value it had before.
	message.what = 5;
	activity.handler.sendMessage(message);
    }

    @Override
    public void onFailure(Throwable error, JSONObject object) {
	message.what = 5;
	activity.handler.sendMessage(message);
	super.onFailure(error, object);
    }

}
