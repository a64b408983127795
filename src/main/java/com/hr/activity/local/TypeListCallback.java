/*
 * Loads the activity categories for LocalActivitiesActivity. On code "0" it replaces typeList with
 * one TypeEntity per entry of "data" and sends what 1000 to the activity's handler, and any other
 * code or any failure sends what 5. TypePopupHandler builds the dropdown from typeList when the
 * 1000 arrives, so the list is complete before the message is sent.
 */
package com.hr.activity.local;

import android.os.Message;

import com.hr.entity.TypeEntity;
import com.hr.util.Logger;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class TypeListCallback extends JsonHttpResponseHandler {
	final LocalActivitiesActivity activity;
	final Message message;
	TypeListCallback(LocalActivitiesActivity localActivitiesActivity, Message message) {
		this.activity = localActivitiesActivity;
		this.message = message;
	}

	@Override
	public void onSuccess(JSONObject response) {
		Logger.logTestInfo("BindBankCardActivity", response.toString());
		if (response.optString("code").equals("0")) {
			JSONArray data = response.optJSONArray("data");
			// A new list is made each time, so a repeated load does not duplicate entries.
			activity.typeList = new ArrayList<TypeEntity>();
			for (int i = 0; i < data.length(); i++) {
				JSONObject type = data.optJSONObject(i);
				TypeEntity typeEntity = new TypeEntity();
				typeEntity.setCatname(type.optString("catname"));
				typeEntity.setId(type.optString("id"));
				activity.typeList.add(typeEntity);
			}
			message.what = 1000;
		} else {
			message.what = 5;
		}
		activity.handler.sendMessage(message);
	}

	@Override
	public void onFailure(Throwable error, String content) {
		message.what = 5;
		activity.handler.sendMessage(message);
	}

	@Override
	public void onFailure(Throwable error, JSONObject response) {
		message.what = 5;
		activity.handler.sendMessage(message);
		super.onFailure(error, response);
	}
}
