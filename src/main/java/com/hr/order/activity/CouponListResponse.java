/*
 * Handles the coupon list reply by telling MyCouponActivity's handler what happened through the
 * caller's message, setting only its what. On success it appends each coupon to the activity's
 * list, stores the expiring count and posts 120. A code of "-1", or either failure callback, posts
 * 121 instead.
 */
package com.hr.order.activity;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.entity.MyCouponEntity;
import com.hr.util.AppUtils;
import com.hr.util.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

class CouponListResponse extends JsonHttpResponseHandler {
    final MyCouponActivity activity;
    final Message message;

    CouponListResponse(MyCouponActivity activity, Message message) {
        super();
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onSuccess(JSONObject jsonobject) {
        Logger.logTestInfo(activity.TAG, jsonobject.toString());
        // The code is read with optString, so a numeric -1 also matches "-1", and a missing code
        // counts as success.
        if (!jsonobject.optString("code").equals("-1")) {
            JSONArray jsonarray = jsonobject.optJSONArray("couponslist");
            // An empty couponslist shows a toast but still goes on to store overduenum and post
            // 120.
            if (jsonarray.length() != 0) {
                int i = 0;
                // Coupons are appended to the existing list without clearing it, so entries
                // accumulate across calls.
                do {
                    if (i >= jsonarray.length()) {
                        break;
                    }
                    MyCouponEntity coupon = new MyCouponEntity(jsonarray.optJSONObject(i));
                    activity.coupons.add(coupon);
                    i++;
                } while (true);
            } else {
                AppUtils.showToast(activity, "没有可用的优惠劵");
            }
            // overduenum is kept as raw text; optString gives an empty string when the field is
            // absent.
            activity.expiringCount = jsonobject.optString("overduenum");
            message.what = 120;
            activity.handler.sendMessage(message);
        } else {
        	// The server's own message field is shown as the toast.
        	AppUtils.showToast(activity, jsonobject.optString("message"));
            message.what = 121;
            activity.handler.sendMessage(message);
        }
    }

    @Override
    public void onFailure(Throwable t, JSONObject json) {
        // Both failure overloads post 121, so the handler only hides the loading layout.
        message.what = 121;
        activity.handler.sendMessage(message);
    }

    @Override
    public void onFailure(Throwable t, String response) {
        message.what = 121;
        activity.handler.sendMessage(message);
    }

}
