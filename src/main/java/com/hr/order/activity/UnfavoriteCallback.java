/*
 * Handles the reply to an unfavorite request with a Message supplied by the caller. A sucFlag of
 * "1" sets what to 125 and removes the shop's "isFavrote" preference. Any other flag, or either
 * failure, sets 126. The message then goes to activity.messageHandler.
 */
package com.hr.order.activity;

import android.os.Message;

import com.hr.util.Logger;
import com.hr.util.PrefsUtil;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

class UnfavoriteCallback extends JsonHttpResponseHandler {
	final ShopsActivity activity;
	final Message message;
	
    UnfavoriteCallback(ShopsActivity activity, Message message) {
    	this.activity = activity;
    	this.message = message;
    }
    
    @Override
    public void onSuccess(JSONObject obj) {
        Logger.logTestInfo(activity.logTag, obj.toString());
        // As in the favorite flow, the flag is kept in activity.defaultTitle, and optString's
        // non-null default keeps equals from throwing.
        activity.defaultTitle = obj.optString("sucFlag");
        if (activity.defaultTitle.equals("1")) {
            message.what = 125;
            PrefsUtil.remove(activity.shopId + "isFavrote");
        } else {
            message.what = 126;
        }
        activity.messageHandler.sendMessage(message);
    }

    @Override
    public void onFailure(Throwable arg0, String arg1) {
        message.what = 126;
        activity.messageHandler.sendMessage(message);
    }

    @Override
    public void onFailure(Throwable arg0, JSONObject errorResponse) {
        message.what = 126;
        activity.messageHandler.sendMessage(message);
        // The message is posted before delegating to the base failure handler.
        super.onFailure(arg0, errorResponse);
    }
}
