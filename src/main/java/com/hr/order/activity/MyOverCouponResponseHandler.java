/*
 * Appends each entry of "overdueCouponsList" to the activity's coupon list and then posts 120;
 * either kind of failure posts 121.
 */
package com.hr.order.activity;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.entity.MyCouponEntity;
import com.hr.util.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

class MyOverCouponResponseHandler extends
		JsonHttpResponseHandler {
	final MyOverCouponActivity activity;
	final Message message;

	MyOverCouponResponseHandler(MyOverCouponActivity activity, Message message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void onSuccess(JSONObject result) {
		Logger.log(activity.TAG,result.toString());
		JSONArray couponsJson = result.optJSONArray("overdueCouponsList");
		// The null test in the loop condition means a missing array adds nothing and still posts
		// 120; optJSONObject yields null for an entry that isn't an object, and that null is
		// passed to the MyCouponEntity constructor.
		for (int i = 0; couponsJson != null && i < couponsJson.length(); i++) {
			MyCouponEntity coupon = new MyCouponEntity(couponsJson.optJSONObject(i));
			activity.coupons.add(coupon);
		}
		message.what = 120;
		activity.handler.sendMessage(message);
	}

	@Override
	public void onFailure(Throwable throwable, String errorResponse) {
		message.what = 121;
		activity.handler.sendMessage(message);
	}

	@Override
	public void onFailure(Throwable throwable, JSONObject errorResponse) {
		message.what = 121;
		activity.handler.sendMessage(message);
	}
}
