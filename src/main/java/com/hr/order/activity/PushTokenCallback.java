/*
 * Handles the reply to a push token upload by logging only. The response JSON is logged, and a
 * code of "0" adds a success line. Failures are ignored, and nothing reaches the activity.
 */
package com.hr.order.activity;

import com.hr.util.Logger;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

class PushTokenCallback extends JsonHttpResponseHandler {
	final ShopsActivity activity;
	PushTokenCallback(ShopsActivity activity){ this.activity = activity; }
	
	@Override
    public void onSuccess(JSONObject obj) {
        Logger.logTestInfo("TAG", obj.toString());
        if (obj.optString("code").equals("0")) {
        	Logger.logTestInfo("TAG", "push token suss");
        }
    }

    @Override
    public void onFailure(Throwable arg0, String arg1) {
    }
}
