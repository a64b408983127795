/*
 * Handles the reply to a booking submission. A code of 0 together with a data object sets what=401
 * and copies orderId into activity.itemCount when present. DetailMessageHandler then opens the
 * order screen with that id. Network failures post what=400.
 */
package com.hr.activity.personal.photography;

import android.os.Message;

import com.hr.util.Logger;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

/** 提交预订回调 */
class SubmitOrderCallback extends JsonHttpResponseHandler {
    final PhotographyDetailActivity activity;
    final Message message;

    SubmitOrderCallback(PhotographyDetailActivity photographyDetailActivity, Message msg) {
        activity = photographyDetailActivity;
        message = msg;
    }

    @Override
    public void onSuccess(JSONObject res) {
        Logger.logTestInfo("GroupBuyDetailActivity", res.toString());
        try {
            // If data is missing or the code is non-zero, the message is still sent, carrying
            // whatever what value it had before.
            if (res.has("data") && res.getInt("code") == 0) {
                JSONObject jobj = res.getJSONObject("data");
                if (jobj.has("orderId"))
                    activity.itemCount = jobj.getInt("orderId");
                message.what = 401;
            }
            activity.uiHandler.sendMessage(message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable error, String r) {
        message.what = 400;
        activity.uiHandler.sendMessage(message);
    }

    @Override
    public void onFailure(Throwable e, JSONObject errorResponse) {
        message.what = 400;
        activity.uiHandler.sendMessage(message);
        super.onFailure(e, errorResponse);
    }
}
