/*
 * Deserializes the group-buy order response into a GroupBuyOrderModel and stores it in
 * MyGroupBuyNosendActivity's orderDetail. It then sends the caller's Message with what 2, which
 * GroupBuyNosendHandler turns into bindData.
 */
package com.hr.order.activity;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.data.GroupBuyOrderModel;
import com.hr.util.JsonUtils;
import com.hr.util.Logger;

import org.json.JSONObject;

class GroupBuyNosendCallback extends JsonHttpResponseHandler {
	
	final MyGroupBuyNosendActivity activity;
	
	final Message message;
	
	GroupBuyNosendCallback(MyGroupBuyNosendActivity activity, Message msg) {
		this.activity = activity;
		this.message = msg;
	}
	
	@Override
	public void onSuccess(final JSONObject response) {
		try {
			Logger.logTestInfo("MyGroupBuyNosendActivity", "返回结果:" + response.toString());
            activity.orderDetail = JsonUtils.deserializeAsObject(response.toString(), GroupBuyOrderModel.class);
			message.what = 2;
			activity.handler.sendMessage(message);
		} catch (Exception e) {
			e.printStackTrace();
			activity.handler.sendMessage(message);
		}
	}
	
	@Override
	public void onFailure(Throwable error, String content) {
		activity.handler.sendMessage(message);
	};
}
