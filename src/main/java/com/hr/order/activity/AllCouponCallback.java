/*
 * Receives the coupon-list response for MyNowOrderActivity and appends every entry of the
 * allCoupon array to the activity's shopCoupons list. It then reports through the caller's Message
 * on the activity's handler. What 2 means success, and NowOrderHandler answers it with loadData.
 * What 1 comes from either failure overload and shows a network toast.
 */
package com.hr.order.activity;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.entity.Coupon;
import com.hr.util.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

class AllCouponCallback extends JsonHttpResponseHandler {
	
	final MyNowOrderActivity activity;
	
	final Message message;
	
	AllCouponCallback(MyNowOrderActivity activity, Message msg) {
		this.activity = activity;
		this.message = msg;
	}
	
	@Override
	public void onSuccess(JSONObject response) {
		Logger.logTestInfo("MyNowOrderActivity", response.toString());
		JSONArray jsonArray = response.optJSONArray("allCoupon");
		if (jsonArray != null && jsonArray.length() != 0) {
			for (int i = 0; i < jsonArray.length(); i++) {
				Coupon coupon = new Coupon(jsonArray.optJSONObject(i));
				activity.shopCoupons.add(coupon);
			}
		}
		// This is sent even when allCoupon is absent or empty, so the screen still moves on to
		// loadData.
		message.what = 2;
        activity.handler.sendMessage(message);
	}
	
	@Override
	public void onFailure(Throwable error, JSONObject object) {
		message.what = 1;
        activity.handler.sendMessage(message);
	}
	
	@Override
	public void onFailure(Throwable error, String content) {
		message.what = 1;
        activity.handler.sendMessage(message);
	}
}
