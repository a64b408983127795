/*
 * Handles the reply to a favorite request using a Message supplied by the caller. A sucFlag of "1"
 * sets what to 123 and stores a preference keyed by shop id plus "isFavrote". Any other flag, or
 * either failure, sets 124, and the message is then sent to activity.messageHandler.
 */
package com.hr.order.activity;

import android.os.Message;

import com.hr.util.PrefsUtil;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

class FavoriteCallback extends JsonHttpResponseHandler {
	final ShopsActivity activity;
	final Message message;
	
	FavoriteCallback(ShopsActivity activity, Message message){ 
		this.activity = activity; 
		this.message = message;
	}
	
	@Override
	public void onSuccess(JSONObject obj) {
		// The flag is kept in activity.defaultTitle; optString falls back to a non-null default,
		// so the equals call cannot throw.
		activity.defaultTitle = obj.optString("sucFlag");
		if (activity.defaultTitle.equals("1")) {
			message.what = 123;
			PrefsUtil.put(activity.shopId+"isFavrote", activity.shopId+activity.defaultTitle);
		} else {
			message.what = 124;
		}
		activity.messageHandler.sendMessage(message);
	}
	
	@Override
	public void onFailure(Throwable arg0, String arg1) {	
		message.what = 124;
		activity.messageHandler.sendMessage(message);
	}
	
	@Override
	public void onFailure(Throwable arg0, JSONObject errorResponse) {
		message.what = 124;
		activity.messageHandler.sendMessage(message);
		// The message is sent before delegating to the base failure handler.
		super.onFailure(arg0, errorResponse);
	}
}
