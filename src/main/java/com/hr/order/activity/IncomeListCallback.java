/*
 * Parses the income list response and reports the outcome to IncomeActivity's handler through the
 * Message handed to the constructor. On code "0" it rebuilds the activity's incomes list from the
 * data array and sends what 1000. Any other code, and either failure callback, sends what 5. The
 * receiving handler reads incomes right after what 1000, so the list is filled before the message
 * is sent.
 */
package com.hr.order.activity;

import android.os.Message;

import com.hr.entity.IncomeEntity;
import com.hr.util.Logger;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class IncomeListCallback extends JsonHttpResponseHandler {
	final IncomeActivity incomeActivity;
	final Message message;
	/**
	 * Request code copied into arg1 on success; the receiving handler compares it with refreshCode
	 * to choose between replacing and appending the list.
	 */
	final int whatCode;

	IncomeListCallback(IncomeActivity act, Message msg, int code) {
		this.incomeActivity = act;
		this.message = msg;
		this.whatCode = code;
	}

	@Override
	public void onSuccess(JSONObject json) {
		Logger.logTestInfo("BindBankCardActivity", json.toString());
		String code;
		message.arg1 = whatCode;
		code = json.optString("code");
		if (code.equals("0")) {

			// A code "0" response must carry a data array, because optJSONArray gives null when it
			// is absent and length() is then called on it.
			JSONArray incomeArray = json.optJSONArray("data");
			// A fresh list replaces incomes on every success, so it holds only this response's
			// rows; an empty data array still sends what 1000 with an empty list.
			incomeActivity.incomes = new ArrayList<IncomeEntity>();
			for (int i = 0; i < incomeArray.length(); i++) {
				JSONObject obj = incomeArray.optJSONObject(i);
				IncomeEntity income = new IncomeEntity();
				income.setType(obj.optInt("type"));
				income.setStatus(obj.optInt("status"));
				income.setAmount(obj.optString("amount"));
				income.setCreatetime(obj.optString("createtime"));

				incomeActivity.incomes.add(income);
			}
			message.what = 1000;
		} else {
			message.what = 5;
		}
		incomeActivity.handler.sendMessage(message);
	}

	@Override
	public void onFailure(Throwable e, String errorResponse) {
		message.what = 5;
		incomeActivity.handler.sendMessage(message);
	}

	@Override
	public void onFailure(Throwable throwable, JSONObject json) {
		message.what = 5;
		incomeActivity.handler.sendMessage(message);
		super.onFailure(throwable, json);

	}
}
