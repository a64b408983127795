/*
 * Reads one order's payment details from the reply and posts them to the activity's handler. A
 * parsed reply goes out as what 1000 with a MyPayDetailsEntity in obj, a reading error as 5 and a
 * failed request as 14.
 */
package com.hr.order.activity;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.entity.MyPayDetailsEntity;
import com.hr.util.Logger;

import org.json.JSONObject;

class MyPayDetailsResponseHandler extends JsonHttpResponseHandler {
	
	final MyPayDetailsActivity activity;
	final Message message;
	
	MyPayDetailsResponseHandler(MyPayDetailsActivity activity, Message message) {
		this.activity = activity;
		this.message = message;
	}

	/**
	 * Reads "getOrderInfo" into a MyPayDetailsEntity. A null object or a missing required key
	 * throws and is posted as what 5, which the handler shows as a failure.
	 */
	@Override
	public void onSuccess(JSONObject result) {
		try {
			JSONObject orderInfo = result.optJSONObject("getOrderInfo");
			Logger.log(MyPayDetailsActivity.TAG,orderInfo.toString());
			MyPayDetailsEntity entity = new MyPayDetailsEntity();
			entity.setShopname(orderInfo.getString("shopname"));
			entity.setOrdertype(orderInfo.getString("ordertype"));
			entity.setOrderno(orderInfo.getString("orderno"));
			entity.setModel(orderInfo.getString("modeltype"));
			entity.setOrderstatus(orderInfo.getString("orderstatus"));
			entity.setFinalprice(orderInfo.getString("finalprice"));
			entity.setCreatetime(orderInfo.getString("createtime"));
			// productnum is read only for ordertype "1", the only type whose count
			// MyPayDetailsHandler shows; for other types it stays unset.
			if (entity.getOrdertype().equals("1")) {
				entity.setProductnum(orderInfo.getString("productnum"));
			}
			// discountprice is optional; when absent it stays unset, and the handler then falls
			// back to the final price.
			if(orderInfo.has("discountprice")){
				entity.setDiscountprice(orderInfo.getString("discountprice"));
			}
			message.obj = entity;
			message.what = 1000;
		} catch (Exception e) {
			Logger.log(MyPayDetailsActivity.TAG,
					"解析返回结果异常." + e.getMessage());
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
		// The failure message is sent before the superclass's own handling.
		super.onFailure(throwable, errorResponse);
	}
}
