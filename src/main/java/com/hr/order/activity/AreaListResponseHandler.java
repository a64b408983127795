/*
 * Parses the area list reply for GroupBuyActivity. It appends one Aread per entry of areaList to
 * the activity's list, then posts message code 3000 to its handler.
 */
package com.hr.order.activity;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.entity.Aread;
import com.hr.util.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

class AreaListResponseHandler extends JsonHttpResponseHandler {
	final GroupBuyActivity activity;
	final Message message;
	AreaListResponseHandler(GroupBuyActivity activity,Message message){
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void onSuccess(JSONObject response) {
		try {
			Logger.logTestInfo("GroupBuyActivity",response.toString());
			JSONArray array = response.getJSONArray("areaList");
			// Nothing clears the list here, so each successful call appends to what is already
			// there.
			for (int i = 0; i < array.length(); i++)
				activity.areaList.add(new Aread(array.getJSONObject(i)));
			message.what = 3000;
			activity.handler.sendMessage(message);
		} catch (Exception e) {
			// A parse error or a request failure still posts the message, but with whatever what
			// value the caller gave it, so the handler never sees 3000 for it.
			e.printStackTrace();
			activity.handler.sendMessage(message);
		}
	}
	
	@Override
	public void onFailure(Throwable e, String errorResponse) {
		activity.handler.sendMessage(message);
	}
}
