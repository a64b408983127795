/*
 * Turns the registrant-list response into ApplyUser objects for MessageDetailFragment and reports
 * to its handler. When code is "0", the "data" entries replace applyUsers and what becomes 1000,
 * which makes ApplyUserHandler install a new adapter. Any other code, and either failure path, set
 * what 5, which that handler does not act on.
 */
package com.hr.fragment;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.entity.ApplyUser;
import com.hr.util.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class RegListCallback extends JsonHttpResponseHandler {
	final MessageDetailFragment owner;
	final Message message;

	RegListCallback(MessageDetailFragment fragment, Message message) {
		owner = fragment;
		this.message = message;
	}

	@Override
	public void onSuccess(JSONObject response) {		
		Logger.logTestInfo("BindBankCardActivity", response.toString());
		if(response.optString("code").equals("0")){
		
			JSONArray jsonArray = response.optJSONArray("data");
			// A fresh list is built for each response, so avatars from an earlier response are
			// dropped.
			owner.applyUsers = new  ArrayList<ApplyUser>();
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.optJSONObject(i);
				
				ApplyUser user = new ApplyUser();
				// The registrant id is read from the "regid" key; optInt returns 0 when that
				// value is not numeric.
				user.setRegid(jsonObject.optInt("regid"));
				user.setRegname(jsonObject.optString("regname"));
				user.setRegpic(jsonObject.optString("regpic"));
				owner.applyUsers.add(user);
			}
			message.what = 1000;
		}else{
			message.what= 5;			
		}
		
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
