/*
 * Maps the withdrawal reply onto handler codes for EnchashmentActivity. A code field of "0"
 * becomes 1000; anything else, including a missing code that optString turns into "", becomes 5.
 * Both failure callbacks also send 5.
 */
package com.hr.order.activity;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.util.Logger;

import org.json.JSONObject;

class EnchashmentResponseHandler extends JsonHttpResponseHandler {
	final EnchashmentActivity activity;
	final Message message;
	EnchashmentResponseHandler(EnchashmentActivity activity,Message message){
		this.activity = activity;
		this.message = message;
	}
	
	@Override
	public void onSuccess(JSONObject response) {
		Logger.logTestInfo("EnchashmentActivity", response.toString());
		String result = response.optString("code");
		if(result.equals("0")){
			message.what = 1000;
		}else{
			message.what = 5;
		}
		activity.handler.sendMessage(message);
	}
	
	@Override
	public void onFailure(Throwable e, JSONObject errorResponse) {
		message.what = 5;
		activity.handler.sendMessage(message);
		// After reporting failure, the JSON-body overload also passes the error on to the base
		// class.
		super.onFailure(e, errorResponse);
	}
	
	@Override
	public void onFailure(Throwable e, String errorResponse) {
		message.what = 5;
		activity.handler.sendMessage(message);
	}
	
}
