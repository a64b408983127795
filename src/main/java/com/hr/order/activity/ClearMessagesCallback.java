/*
 * Handles the reply to a clear-all-messages request from MyMessageBoxActivity. It always closes
 * the progress dialog first. Code "0" shows a success toast and empties the adapter's items so the
 * list redraws blank. Any other code, or a string-body failure, shows a failure toast.
 */
package com.hr.order.activity;

import android.app.ProgressDialog;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.util.AppUtils;
import com.hr.util.Logger;

import org.json.JSONObject;

class ClearMessagesCallback extends JsonHttpResponseHandler {
	
	final MyMessageBoxActivity activity;
	
	final ProgressDialog dialog;
	
	ClearMessagesCallback(MyMessageBoxActivity activity, ProgressDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onSuccess(JSONObject data) {
		Logger.logTestInfo(MyMessageBoxActivity.TAG, data.toString());
		String code = data.optString("code");
		dialog.dismiss();		
		if (code.equals("0")) {
			AppUtils.showToast(this.activity, "清空成功");
			// The adapter is null before the first page loads and right after a pull-to-refresh,
			// so there is then nothing to empty.
			if (null != this.activity.messageAdapter) {
				this.activity.messageAdapter.getItems().clear();
				this.activity.messageAdapter.notifyDataSetChanged();
			}
		} else {
			AppUtils.showToast(this.activity, "清空失败");
		}
	}
	
	@Override
	public void onFailure(Throwable error, JSONObject object) {
		// This overload only defers to the base handler, so it neither dismisses the dialog nor
		// shows a toast.
		super.onFailure(error, object);
	}
	
	@Override
	public void onFailure(Throwable error, String content) {
		dialog.dismiss();
		AppUtils.showToast(this.activity, "清空失败");
	}
}
