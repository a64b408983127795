/*
 * Handles the login made from the shopping cart. Result "0" stores token, userid and mobile (as
 * usertel) in preferences and sends what 102. That makes ShopCartHandler save the phone and submit
 * the order. Any other result puts the server message into couponCode and sends 103. Both failure
 * callbacks send 103 as well, which only dismisses the progress dialog.
 */
package com.hr.order.activity;

import android.os.Message;

import com.hr.util.PrefsUtil;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

class ShopCartLoginCallback extends JsonHttpResponseHandler {
    private final ShopCartctivity activity;
    private final Message message;

    ShopCartLoginCallback(ShopCartctivity activity, Message message) {
        this.activity = activity;
        this.message = message;
    }

    // 解析返回信息
    public void onSuccess(JSONObject response) {
        String result = response.optString("result");
        if (result.equals("0")) {
            message.what = 102;
            PrefsUtil.put("token", response.optString("token"));
            PrefsUtil.put("userid", response.optString("userid"));
            PrefsUtil.put("usertel", response.optString("mobile"));
        } else {
            // couponCode is used here to hold the server's message text.
            activity.couponCode = response.optString("message");
            message.what = 103;
        }
        activity.handler.sendMessage(message);
    }

    @Override
    public void onFailure(Throwable e, String message) {
        this.message.what = 103;
        activity.handler.sendMessage(this.message);
    }

    @Override
    public void onFailure(Throwable e, JSONObject response) {
        this.message.what = 103;
        activity.handler.sendMessage(this.message);
        super.onFailure(e, response);
    }
}
