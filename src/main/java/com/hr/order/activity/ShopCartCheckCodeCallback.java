/*
 * Checks a code on the cart screen. Server code "0" sends what 106, which makes ShopCartHandler
 * request an SMS code. Any other code stores the server message in couponCode and sends 107, which
 * opens the confirm dialog.
 */
package com.hr.order.activity;

import android.os.Message;

import org.json.JSONObject;

import com.loopj.android.http.JsonHttpResponseHandler;

class ShopCartCheckCodeCallback extends JsonHttpResponseHandler {
    private final ShopCartctivity activity;
    private final Message message;

    ShopCartCheckCodeCallback(ShopCartctivity activity, Message message) {
        this.activity = activity;
        this.message = message;
    }

    // 解析返回信息
    public void onSuccess(JSONObject response) {
        String res = response.optString("code");
        if (res.equals("0")) {
            message.what = 106; // 验证成功时发送验证码
        } else {
            // couponCode is used here to hold the server's message text.
            activity.couponCode = response.optString("message");
            message.what = 107;
        }
        activity.handler.sendMessage(message);
    }

    @Override
    public void onFailure(Throwable e, String message) {
        // Failures also send 107 but leave couponCode untouched.
        this.message.what = 107;
        activity.handler.sendMessage(this.message);
    }

    @Override
    public void onFailure(Throwable e, JSONObject response) {
        this.message.what = 107;
        activity.handler.sendMessage(this.message);
        super.onFailure(e, response);
    }
}
