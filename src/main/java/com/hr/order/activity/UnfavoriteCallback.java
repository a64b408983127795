package com.hr.order.activity;

import android.os.Message;

import com.hr.util.Logger;
import com.hr.util.PrefsUtil;

import org.json.JSONObject;

class UnfavoriteCallback extends com.c.a.a.q {
	final ShopsActivity activity;
	final Message message;
	
    UnfavoriteCallback(ShopsActivity activity, Message message) {
    	this.activity = activity;
    	this.message = message;
    }
    
    @Override
    public void a(JSONObject obj) {
        Logger.logTestInfo(activity.logTag, obj.toString());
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
    public void a(Throwable arg0, String arg1) {
        message.what = 126;
        activity.messageHandler.sendMessage(message);
    }

    @Override
    public void a(Throwable arg0, JSONObject errorResponse) {
        message.what = 126;
        activity.messageHandler.sendMessage(message);
        super.a(arg0, errorResponse);
    }
}
