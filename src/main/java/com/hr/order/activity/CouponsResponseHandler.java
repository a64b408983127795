/*
 * Fills FavorableActivity's coupon data from a JSON reply and tells its handler the outcome: 118
 * after parsing, 119 on any request failure. Only the first entry of couponsListUp is kept, as the
 * activity's single coupon. Every entry of couponsListDown is appended to its coupons list.
 */
package com.hr.order.activity;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.entity.Coupon;
import com.hr.util.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

class CouponsResponseHandler extends JsonHttpResponseHandler {
	final FavorableActivity activity;
	final Message message;
	CouponsResponseHandler(FavorableActivity activity,Message message){
		this.activity = activity;	
		this.message = message;
	}
	
	@Override
	public void onSuccess(JSONObject response) {
		Logger.logTestInfo("+++++++++++++++++++++++++++++++++++++",response.toString());
		JSONArray upArray = response.optJSONArray("couponsListUp");
		if (upArray != null && upArray.length() != 0) {
			JSONObject upObject = upArray.optJSONObject(0);
			activity.coupon = new Coupon(upObject);
		}
		JSONArray downArray = response.optJSONArray("couponsListDown");
		if(downArray != null && downArray.length() != 0){
			for (int i = 0; i < downArray.length(); i++) {
				JSONObject jsonObject = downArray.optJSONObject(i);
				Coupon coupon = new Coupon(jsonObject);
				activity.coupons.add(coupon);
			}
		}		
		// Code 118 is sent even when both arrays are missing or empty, so the handler then calls
		// loadData with whatever the activity already holds.
		message.what = 118;
		activity.handler.sendMessage(message);
	}
	
	@Override
	public void onFailure(Throwable e, JSONObject errorResponse) {
		message.what = 119;
		activity.handler.sendMessage(message);
		// Both failure overloads send 119; this one also lets the base class run its own handling
		// afterwards.
		super.onFailure(e, errorResponse);
	}
	
	@Override
	public void onFailure(Throwable e, String errorResponse) {
		message.what = 119;
		activity.handler.sendMessage(message);
	}
}
