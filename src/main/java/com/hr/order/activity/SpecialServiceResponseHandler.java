/*
 * Parses a page of special services into the activity's shared serviceList and posts the outcome.
 * Page 1 replaces the list and sends 2, later pages append and send 3, and failures send 1 or 4
 * depending on the page.
 */
package com.hr.order.activity;

import android.os.Message;

import com.hr.data.SpecialServiceListModel;
import com.hr.util.JsonUtils;
import com.hr.util.Logger;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

class SpecialServiceResponseHandler extends JsonHttpResponseHandler {
	private final ShopSpecialServiceActivity activity;
	private final Message msg;

	SpecialServiceResponseHandler(ShopSpecialServiceActivity activity, Message msg) {
		super();
		this.activity = activity;
		this.msg = msg;
	}

	@Override
	public void onSuccess(JSONObject response) {
		try {
			Logger.logTestInfo(activity.logTag, "" + response.toString());
			final SpecialServiceListModel listModel = JsonUtils.deserializeAsObject(response.toString(), SpecialServiceListModel.class);
			// The list is cleared only for page 1, so pageNo 3 appends to the pages already
			// loaded.
			if (activity.pageNo == 1) {
				activity.serviceList.clear();
				msg.what = 2;
			} else {
				msg.what = 3;
			}
			activity.serviceList.addAll(listModel.activeList);
			activity.handler.sendMessage(msg);
		} catch (Exception ex) {
			// A parse error still posts msg, so the handler is notified on this path too.
			ex.printStackTrace();
			activity.handler.sendMessage(msg);
		}
	}

	@Override
	public void onFailure(Throwable error, String content) {
		if (activity.pageNo == 1) {
			msg.what = 1;
		} else {
			msg.what = 4;
		}
		activity.handler.sendMessage(msg);
	}
}
