/*
 * Handles the verification-code request made from the shopping cart. Regcode result "0" stores
 * authcode as verificationCode and sends what 100. Result "-1" and both failure callbacks send
 * 101. ShopCartHandler then either fills in and locks the code field or shows a failure toast.
 */
package com.hr.order.activity;

import android.os.Message;

import com.hr.util.Logger;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

class ShopCartAuthCodeCallback extends JsonHttpResponseHandler {
    private final ShopCartctivity activity;
    private final Message message;

    ShopCartAuthCodeCallback(ShopCartctivity activity, Message message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onSuccess(JSONObject response) {
        final String tag = "ChangePhoneNumActivity";
        JSONObject res = response.optJSONObject("regcode");
        Logger.logTestInfo(tag, res.toString());
        String result = res.optString("result");
        if (result.equals("0")) {
            activity.verificationCode = res.optString("authcode");
            message.what = 100;
        } else if (result.equals("-1")) {
            message.what = 101;
        }
        activity.handler.sendMessage(message);
    }

    @Override
    public void onFailure(Throwable e, String message) {
        this.message.what = 101;
        activity.handler.sendMessage(this.message);
    }

    @Override
    public void onFailure(Throwable e, JSONObject response) {
        this.message.what = 101;
        activity.handler.sendMessage(this.message);
    }
}
