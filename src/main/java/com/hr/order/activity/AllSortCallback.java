/*
 * Parses a shop-type reply into Sort entries in the activity's sorts list, caches the raw reply in
 * preferences, and on every path sends the given Message to the activity's handler.
 */
package com.hr.order.activity;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.entity.Sort;
import com.hr.util.Logger;
import com.hr.util.PrefsUtil;

import org.json.JSONArray;
import org.json.JSONObject;

class AllSortCallback extends JsonHttpResponseHandler {
	
	final AllSortActivity activity;
	
	final Message msg;
	
	AllSortCallback(AllSortActivity activity, Message msg) {
		this.activity = activity;
		this.msg = msg;
	}
	
	@Override
	public void onSuccess(final JSONObject response) {
		try {
			Logger.logTestInfo("AllSortActivity", response.toString());
			if (response.has("shoptype")) {
				JSONArray jsonArray = response.getJSONArray("shoptype");
				for (int i = 0; i < jsonArray.length(); i++) {
					Sort sort = new Sort(jsonArray.getJSONObject(i));
					this.activity.sorts.add(sort);
				}
				// The stored copy is dropped first, then replaced by the whole reply text.
				PrefsUtil.remove("shoptype");
				PrefsUtil.set("shoptype", response.toString());
			}
			msg.what = 0;
			activity.handler.sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
			// Entries parsed before the error stay in sorts; the message still goes out, but what
			// keeps its earlier value.
			activity.handler.sendMessage(msg);
		}
	}
	
	@Override
	public void onFailure(Throwable error, String content) {
		// a failed request ends the loading as the offline one does
		msg.what = 0;
		activity.handler.sendMessage(msg);
	};

	// a failure with no reply, or with a JSON one, comes here
	@Override
	public void onFailure(Throwable error, JSONObject errorResponse) {
		// The String cast picks the other overload rather than calling this one again.
		onFailure(error, (String) null);
	}
}
