package com.hr.order.activity;

import android.app.ProgressDialog;

import com.c.a.a.q;
import com.hr.util.AppUtils;
import com.hr.util.Logger;

import org.json.JSONObject;

class ClearMessagesCallback extends q {
	
	final MyMessageBoxActivity activity;
	
	final ProgressDialog dialog;
	
	ClearMessagesCallback(MyMessageBoxActivity activity, ProgressDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void a(JSONObject data) {
		Logger.logTestInfo(MyMessageBoxActivity.TAG, data.toString());
		String code = data.optString("code");
		dialog.dismiss();		
		if (code.equals("0")) {
			AppUtils.showToast(this.activity, "清空成功");
			if (null != this.activity.messageAdapter) {
				this.activity.messageAdapter.getItems().clear();
				this.activity.messageAdapter.notifyDataSetChanged();
			}
		} else {
			AppUtils.showToast(this.activity, "清空失败");
		}
	}
	
	@Override
	public void a(Throwable error, JSONObject object) {
		super.a(error, object);
	}
	
	@Override
	public void a(Throwable error, String content) {
		dialog.dismiss();
		AppUtils.showToast(this.activity, "清空失败");
	}
}
