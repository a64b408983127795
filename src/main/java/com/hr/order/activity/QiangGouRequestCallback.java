/*
 * Parses one page of the flash-sale list into the activity's groupBuys and reports the result to
 * the activity's handler through the message it was given. Page 1 clears the list first and sends
 * what 2. Later pages are appended and send what 3. HTTP failure sends what 1 for page 1 and what
 * 4 for any other page.
 */
package com.hr.order.activity;

import android.os.Message;

import com.hr.data.FastBuyListModel;
import com.hr.util.JsonUtils;
import com.hr.util.Logger;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

class QiangGouRequestCallback extends JsonHttpResponseHandler {

	final QiangGouActivity   activity;
	final Message            message;

	QiangGouRequestCallback(QiangGouActivity activity ,Message  message){
		this.activity  =   activity;
		this.message   =   message;
	}
	@Override
	public void onSuccess(JSONObject response) {
		try {
			Logger.logTestInfo("TAG", response.toString());
			FastBuyListModel fastBuyListModel = JsonUtils.deserializeAsObject(
					response.toString(), FastBuyListModel.class);
			if (activity.pageNo == 1) {
				// The list is cleared only for page 1, after the response has parsed, so a parse
				// failure leaves the old rows in place.
				activity.groupBuys.clear();
				message.what  = 2;
			} else {
				message.what   = 3;
			}
			activity.groupBuys.addAll(fastBuyListModel.fastBuyList);
			activity.handler.sendMessage(message);
		} catch (Exception e) {
			// On a parse error the message is still sent, with whatever what value it already
			// held.
			e.printStackTrace();
			activity.handler.sendMessage(message);
		}
	}

	@Override
	public void onFailure(Throwable error, String content) {
		if (activity.pageNo == 1) {
			message.what  =  1;
		} else {
			message.what  =  4;
		}
		activity.handler.sendMessage(message);
	}
}
