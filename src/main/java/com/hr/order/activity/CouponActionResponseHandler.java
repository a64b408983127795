/*
 * Loads the coupon action list for ShopsNoWifiHuodongActivity. On success, each entry of the
 * "couponAction" array becomes a PreActionEntity added to the activity's preActions, and message
 * 116 is sent. Either failure callback sends 117 instead. NoWifiHuodongHandler reacts to both
 * codes.
 */
package com.hr.order.activity;

import android.os.Message;

import com.hr.entity.PreActionEntity;
import com.hr.util.Logger;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

class CouponActionResponseHandler extends JsonHttpResponseHandler {
    final ShopsNoWifiHuodongActivity activity;
    final Message message;

    CouponActionResponseHandler(ShopsNoWifiHuodongActivity shopsnowifihuodongactivity, Message message1) {
        activity = shopsnowifihuodongactivity;
        message = message1;
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        message.what = 117;
        activity.handler.sendMessage(message);
    }

    @Override
    public void onFailure(Throwable throwable, JSONObject jsonobject) {
        message.what = 117;
        activity.handler.sendMessage(message);
        super.onFailure(throwable, jsonobject);
    }

    @Override
    public void onSuccess(JSONObject jsonobject) {
        Logger.logTestInfo("+++++++++++++++++++++++++++++++++++++", jsonobject.toString());
        JSONArray jsonarray = jsonobject.optJSONArray("couponAction");
        // Entries are appended to whatever preActions already holds, so repeated loads add to the
        // earlier entries.
        for(int i = 0; i < jsonarray.length(); i++)
        {
            PreActionEntity preactionentity = new PreActionEntity(jsonarray.optJSONObject(i));
            activity.preActions.add(preactionentity);
        }
        // The code is set only after every entry has been added, so the handler sees the complete
        // list.
        message.what = 116;
        activity.handler.sendMessage(message);
    }
}
