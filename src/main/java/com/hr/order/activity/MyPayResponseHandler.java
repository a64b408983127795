/*
 * Maps each entry of "myOrderList" to a MyPayEntity and posts the list as what 1000; a reading
 * error is what 5 and a failed request is what 14. An empty array shows a no-payments toast and
 * still posts an empty list.
 */
package com.hr.order.activity;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.entity.MyPayEntity;
import com.hr.util.Logger;
import com.hr.util.AppUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class MyPayResponseHandler extends JsonHttpResponseHandler {
	
	final MyPayActivity activity;
	final Message message;
	
	MyPayResponseHandler(MyPayActivity activity, Message message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void onSuccess(JSONObject result) {
		try {
			ArrayList<MyPayEntity> pays = new ArrayList<MyPayEntity>();
			// A missing array makes payJson null, so logging it throws and the reply ends as what
			// 5.
			JSONArray payJson = result.optJSONArray("myOrderList");
			Logger.log(MyPayActivity.TAG,payJson.toString());
			if (payJson.length() != 0) {
				for (int i = 0; i < payJson.length(); i++) {
					JSONObject payMsg = payJson.getJSONObject(i);
					MyPayEntity pay = new MyPayEntity();
					pay.setOrderid(payMsg.getString("orderid"));
					pay.setPay_shop_name(payMsg.getString("shopname"));
					pay.setPay_time(payMsg.getString("createtime"));
					pay.setPay_rmb(payMsg.getString("finalprice"));
					pay.setPay_type(payMsg.getString("ordertype"));
					pay.setPay_model(payMsg.getString("modeltype"));
					pay.setPay_state(payMsg.getString("orderstatus"));
					// discountprice is required here, unlike in the order replies. All fields stay
					// strings, including the type, model and status codes that the details screen
					// compares.
					pay.setPay_discount((payMsg.getString("discountprice")));
					pays.add(pay);
				}
			} else {
			    AppUtils.showToast(activity, "没有买单");
			}
			message.obj = pays;
			message.what = 1000;
		} catch (Exception e) {
			Logger.log(MyPayActivity.TAG,"解析返回结果[" + result.toString() + "]异常." + e.getMessage());
			message.what = 5;
		}
		activity.handler.sendMessage(message);
	}

	@Override
	public void onFailure(Throwable throwable, String errorResponse) {
		message.what = 14;
		activity.handler.sendMessage(message);
	}

	@Override
	public void onFailure(Throwable throwable, JSONObject errorResponse) {
		message.what = 14;
		activity.handler.sendMessage(message);
		super.onFailure(throwable, errorResponse);
	}
}
