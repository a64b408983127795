package com.hr.order.activity;

import com.hr.util.Logger;

import org.json.JSONObject;

class PushTokenCallback extends com.c.a.a.q {
	final ShopsActivity activity;
	PushTokenCallback(ShopsActivity activity){ this.activity = activity; }
	
	@Override
    public void a(JSONObject obj) {
        Logger.logTestInfo("TAG", obj.toString());
        if (obj.optString("code").equals("0")) {
        	Logger.logTestInfo("TAG", "push token suss");
        }
    }

    @Override
    public void a(Throwable arg0, String arg1) {
    }
}
