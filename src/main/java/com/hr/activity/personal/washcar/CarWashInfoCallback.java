/*
 * Turns the car-wash index response into a code for the activity's messageHandler. On success the
 * JSON becomes an IndustryModel in activity.indexData, and the callback posts 100 when its code is
 * 0 and 404 otherwise. Either failure path posts 5. The handler reads indexData for 100, so the
 * field is assigned before the message is sent.
 */
package com.hr.activity.personal.washcar;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.image.IndustryModel;
import com.hr.util.JsonUtils;
import com.hr.util.Logger;

import org.json.JSONObject;

class CarWashInfoCallback extends JsonHttpResponseHandler {

    final CarWashActivity activity;

    final Message message;

    CarWashInfoCallback(CarWashActivity activity, Message message) {
	this.activity = activity;
	this.message = message;
    }

    @Override
    public void onSuccess(JSONObject object) {
	Logger.logTestInfo("CarWashActivity", object.toString());
	activity.indexData = JsonUtils.deserializeAsObject(object.toString(),
		IndustryModel.class);
	Logger.logTestInfo(activity.logTag, activity.indexData.toString());
	if (activity.indexData.code == 0) {
	    message.what = 100;
	} else {
	    message.what = 404;
	}
	activity.messageHandler.sendMessage(message);
    }

    /**
     * Failures post 5, which the handler treats as a network failure.
     */
    @Override
    public void onFailure(Throwable error, String content) {
	message.what = 5;
	activity.messageHandler.sendMessage(message);
    }

    @Override
    public void onFailure(Throwable error, JSONObject object) {
	message.what = 5;
	activity.messageHandler.sendMessage(message);
	// The failure code is posted before the superclass handling runs.
	super.onFailure(error, object);
    }

}
