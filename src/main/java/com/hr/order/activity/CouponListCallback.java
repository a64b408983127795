/*
 * Fills MyNowOrderActivity's coupon state from one response. The first entry of couponsListUp
 * becomes discountCoupon, and every entry of couponsListDown is appended to claimableCoupons.
 * Success sends what 118 and either failure sends 119. NowOrderHandler treats both codes alike and
 * calls requestOrderDetail, so the order detail is fetched whether or not coupons arrived.
 */
package com.hr.order.activity;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.entity.Coupon;
import com.hr.util.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

class CouponListCallback extends JsonHttpResponseHandler {
	
	final MyNowOrderActivity activity;
	
	final Message message;
	
	CouponListCallback(MyNowOrderActivity activity, Message msg) {
		this.activity = activity;
		this.message = msg;
	}
	
	@Override
	public void onSuccess(JSONObject response) {
		Logger.logTestInfo("+++++++++++++++++++++++++++++++++++++", response.toString());
		// 加载可用的优惠券
		if (response.has("couponsListUp")) {
			JSONArray jsonArray = response.optJSONArray("couponsListUp");
			// Only index 0 is used: with the array [c0, c1], discountCoupon becomes c0 and c1 is
			// ignored. An empty array leaves discountCoupon as it was.
			if (jsonArray.length() != 0) {
                activity.discountCoupon = new Coupon(jsonArray.optJSONObject(0));
			}
		}
		// 加载可领取的优惠券
		if (response.has("couponsListDown")) {
			JSONArray jsonArray = response.optJSONArray("couponsListDown");
			if (jsonArray.length() != 0) {
				for (int i = 0; i < jsonArray.length(); i++) {
					Coupon coupon = new Coupon(jsonArray.optJSONObject(i));
                    activity.claimableCoupons.add(coupon);
				}
			}
		}
		message.what = 118;
        activity.handler.sendMessage(message);
	}
	
	@Override
	public void onFailure(Throwable error, JSONObject errorResponse) {
		message.what = 119;
        activity.handler.sendMessage(message);
        super.onFailure(error, errorResponse);
	}
	
	@Override
	public void onFailure(Throwable error, String content) {
		message.what = 119;
        activity.handler.sendMessage(message);
	}
}
