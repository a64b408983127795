/*
 * Parses department details into ComPanyDepartmentDetailActivity.department and posts the shared
 * Message to its handler with what 2. A reply without "data" still sends 2 and leaves department
 * unchanged; JSON errors and request failures send the message with its what as received.
 */
package com.hr.order.activity;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.entity.Department;
import com.hr.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class DepartmentDetailCallback extends JsonHttpResponseHandler {
	final ComPanyDepartmentDetailActivity activity;
	final Message message;

	DepartmentDetailCallback(ComPanyDepartmentDetailActivity activity, Message message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void onSuccess(JSONObject json) {
		try {
			Logger.logTestInfo("TAG", json.toString());
			if (json.has("data")) {
				JSONObject jobj = json.getJSONObject("data");
				activity.department = new Department(jobj);
			}
			message.what = 2;
			activity.handler.sendMessage(message);
		} catch (JSONException e) {
			e.printStackTrace();
			activity.handler.sendMessage(message);
		}
	}

	@Override
	public void onFailure(Throwable e, String s) {
		activity.handler.sendMessage(message);
	}
}
