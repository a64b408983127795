/*
 * Loads shop categories for GroupBuyActivity. Each shoptype entry becomes a Sort appended to
 * sortList, the raw reply is cached under shoptype, and code 1000 is sent so the handler moves on
 * to area data.
 */
package com.hr.order.activity;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.entity.Sort;
import com.hr.util.Logger;
import com.hr.util.PrefsUtil;

import org.json.JSONArray;
import org.json.JSONObject;

class SortResponseHandler extends JsonHttpResponseHandler {
	final GroupBuyActivity activity;
	final Message message;
	SortResponseHandler(GroupBuyActivity activity,Message message){
		this.activity = activity;
		this.message = message;
	}
	
	@Override
	public void onSuccess(JSONObject response) {
		try {
			Logger.logTestInfo("GroupBuyActivity",response.toString());
			if (response.has("shoptype")) {
				JSONArray array = response.getJSONArray("shoptype");
				for (int i = 0; i < array.length(); i++)
					activity.sortList.add(new Sort(array.getJSONObject(i)));
				// The cache is written only after every entry has parsed, so a reply that fails
				// partway leaves the old cached copy in place.
				PrefsUtil.remove("shoptype");
				PrefsUtil.put("shoptype", response.toString());
			}
			message.what = 1000;
			activity.handler.sendMessage(message);
		} catch (Exception e) {
			e.printStackTrace();
			// On a parse error or a failure, the message keeps the caller's what, so 1000 and the
			// area request it leads to are not triggered.
			activity.handler.sendMessage(message);
		}
	}
	
	@Override
	public void onFailure(Throwable e, String errorResponse) {
		activity.handler.sendMessage(message);
	}
	
}
