/*
 * Turns the activity-list response into LocalEntity objects and reports the outcome to the
 * fragment's handler through the message it was given. When code is "0", the "data" array replaces
 * the fragment's items list and what becomes 1000. Any other code, and both failure paths, set
 * what 5. arg1 carries the request id so the handler can tell a refresh from a load-more.
 */
package com.hr.fragment;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.entity.LocalEntity;
import com.hr.util.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class LocalListCallback extends JsonHttpResponseHandler {
	final LocalListFragment owner;
	final Message message;
	final int requestId;

	/**
	 * The message comes from loadData and is sent once, from whichever callback fires; requestId
	 * is 0 for a refresh and 1 for a load-more.
	 */
	LocalListCallback(LocalListFragment fragment, Message message, int requestId) {
		owner = fragment;
		this.message = message;
		this.requestId = requestId;
	}

	@Override
	public void onSuccess(JSONObject response) {		
		Logger.logTestInfo("BindBankCardActivity", response.toString());
		// arg1 is set only here, since the handler reads it just for what 1000.
		message.arg1 = requestId;
		if(response.optString("code").equals("0")){
		
			JSONArray jsonArray = response.optJSONArray("data");
			// A new list is built for each response, so the handler receives only this page's
			// entries, which it either puts in place of the adapter's contents or appends.
			owner.items = new  ArrayList<LocalEntity>();
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.optJSONObject(i);
				
				LocalEntity entity = new LocalEntity();
				entity.setId(jsonObject.optInt("id"));
				entity.setTitle(jsonObject.optString("title"));
				entity.setPic(jsonObject.optString("pic"));
				entity.setAddress(jsonObject.optString("address"));
				entity.setDistance(jsonObject.optString("distance"));
				entity.setCommonnum(jsonObject.optString("commonnum"));
				entity.setRegistnum(jsonObject.optInt("registnum"));
				entity.setInterestnum(jsonObject.optString("interestnum"));
				entity.setAcstatus(jsonObject.optInt("acstatus"));
				entity.setBegintime(jsonObject.optString("begintime"));
				entity.setEndtime(jsonObject.optString("endtime"));			
				entity.setReason(jsonObject.optString("reason"));
				entity.setStatus(jsonObject.optInt("status"));
				entity.setCreatetime(jsonObject.optString("createtime"));
			
				owner.items.add(entity);
			}
			message.what = 1000;
		}else{
			message.what= 5;			
		}
		
		// A message with what=5 makes the handler stop the spinners and reset both flags.
		owner.handler.sendMessage(message);		
	}

	@Override
	public void onFailure(Throwable throwable, String s) {		
		message.what= 5;
		owner.handler.sendMessage(message);
	}

	@Override
	public void onFailure(Throwable throwable, JSONObject jsonobject) {
		message.what= 5;
		owner.handler.sendMessage(message);
		super.onFailure(throwable, jsonobject);
	}
}
