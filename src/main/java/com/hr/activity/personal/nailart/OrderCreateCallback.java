/*
 * Handles the order-creation reply for WorksDetailActivity. On a code 0 reply that contains data,
 * the new order id is stored in activity.flagIndex and what 401 is sent, which WorksDetailHandler
 * turns into a jump to OrderAffirmActivity. Transport or JSON failures send what 400.
 */
package com.hr.activity.personal.nailart;

import android.os.Message;

import com.network.http.client.JsonResponseHandler;
import com.hr.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class OrderCreateCallback extends JsonResponseHandler {
    final WorksDetailActivity activity;
    final Message message;

    OrderCreateCallback(final WorksDetailActivity activity,
                               final Message message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onSuccess(final JSONObject response) {
        Logger.logTestInfo("WorksDetailActivity", response.toString());
        try {
            // getInt throws JSONException if "code" is missing or not numeric; the catch then logs
            // the error, and no message is sent.
            if (response.has("data") && response.getInt("code") == 0) {
                final JSONObject jsonObject = response.getJSONObject("data");
                if (jsonObject.has("orderId")) {
                    // Without orderId in the data, flagIndex keeps whatever value it held before.
                    activity.flagIndex = jsonObject.getInt("orderId");
                }
                message.what = 401;
                // 购买成功之后，直接到付款界面
            }
            activity.messageHandler.sendMessage(message);
        } catch (final JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable throwable, String error) {
        message.what = 400;
        activity.messageHandler.sendMessage(message);
    }

    @Override
    public void onJsonFailure(Throwable throwable, JSONObject error) {
        message.what = 400;
        activity.messageHandler.sendMessage(message);
        super.onJsonFailure(throwable, error);
    }
}
