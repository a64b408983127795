package com.hr.order.activity;

import android.os.Message;

import com.c.a.a.q;
import com.hr.util.Logger;

import org.json.JSONObject;

class EnchashmentResponseHandler extends q {
	final EnchashmentActivity activity;
	final Message message;
	EnchashmentResponseHandler(EnchashmentActivity activity,Message message){
		this.activity = activity;
		this.message = message;
	}
	
	@Override
	public void a(JSONObject response) {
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
	public void a(Throwable e, JSONObject errorResponse) {
		message.what = 5;
		activity.handler.sendMessage(message);
		super.a(e, errorResponse);
	}
	
	@Override
	public void a(Throwable e, String errorResponse) {
		message.what = 5;
		activity.handler.sendMessage(message);
	}
	
}
