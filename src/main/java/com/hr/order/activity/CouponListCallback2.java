/*
 * Handles the coupon-list reply for the payment screen. Each object in the allCoupon array becomes
 * a Coupon added to the screen's couponList. The shared Message then goes to the screen's handler
 * with what 2. Either failure callback sends what 1 instead.
 */
package com.hr.order.activity;

import android.os.Message;

import com.hr.entity.Coupon;
import com.hr.util.Logger;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

class CouponListCallback2 extends JsonHttpResponseHandler {
    private final SelectPaymentActivity activity;
    private final Message message;

    CouponListCallback2(SelectPaymentActivity activity, Message message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onSuccess(JSONObject response) {
        Logger.logTestInfo(SelectPaymentActivity.logTag, response.toString());
        JSONArray jsonarray = response.optJSONArray("allCoupon");

        // A missing or empty array still reaches what 2, so an empty coupon list counts as a
        // success.
        if (jsonarray != null && jsonarray.length() != 0) {

            for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject json = jsonarray.optJSONObject(i);
                Coupon bean = new Coupon(json);
                // Entries are appended to whatever couponList already holds; nothing here clears
                // it first.
                activity.couponList.add(bean);
            }

        }
        message.what = 2;
        activity.handler.sendMessage(message);
    }

    @Override
    public void onFailure(Throwable e, String message) {
        this.message.what = 1;
        activity.handler.sendMessage(this.message);
    }

    @Override
    public void onFailure(Throwable e, JSONObject response) {
        this.message.what = 1;
        activity.handler.sendMessage(this.message);
    }
}
