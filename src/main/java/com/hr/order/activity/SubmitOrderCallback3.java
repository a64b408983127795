/*
 * Receives the order-submission reply for the cart. sucFlag "1" stores the returned orderid in
 * desc and sends what 601. Any other value, or a string failure, sends 602. ShopCartHandler opens
 * the order confirmation on 601 and shows a failure toast on 602.
 */
package com.hr.order.activity;

import android.os.Message;

import com.hr.util.Logger;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

class SubmitOrderCallback3 extends JsonHttpResponseHandler {
    private final ShopCartctivity activity;
    private final Message message;

    SubmitOrderCallback3(ShopCartctivity activity, Message message) {
        this.activity = activity;
        this.message = message;
    }

    // 解析返回信息
    public void onSuccess(JSONObject response) {
        Logger.logTestInfo(activity.logTag, response.toString());
        String sucFlag = response.optString("sucFlag");
        if (sucFlag.equals("1")) {
            // desc is set before the message is sent because the handler reads it when 601
            // arrives.
            activity.desc = response.optString("orderid");
            message.what = 601;
            activity.handler.sendMessage(message);
        } else {
            message.what = 602;
            activity.handler.sendMessage(message);
        }
    }

    @Override
    public void onFailure(Throwable e, String message) {
        this.message.what = 602;
        activity.handler.sendMessage(this.message);
    }

}
