/*
 * Handles the reply to a pay request made from the order list adapter. When code is 0, the fields
 * of the "data" object are copied into a WeChat PayReq, the order id given to this callback is
 * attached as extData, and the request is passed to the activity's wxApi. Otherwise the server's
 * message is shown as a toast and any showing progress dialog is dismissed.
 */
package com.hr.activity.personal.washcar;

import android.os.Message;

import com.network.http.client.JsonResponseHandler;
import com.hr.util.AppUtils;
import com.hr.util.Logger;
import com.tencent.mm.sdk.modelpay.PayReq;

import org.json.JSONObject;

/**
 * 调起微信支付接口访问回调函数
 */
class CarOrderPayCallback extends JsonResponseHandler {
	final CarOrderActivity.OrderAdapter parent;
	final String orderId;
	final Message message;

	CarOrderPayCallback(CarOrderActivity.OrderAdapter parent, String orderId, Message message) {
		this.parent = parent;
		this.orderId = orderId;
		this.message = message;
	}

	@Override
	public void onSuccess(JSONObject json) {
		try {
			// A missing code or data key, or any missing field below, throws a JSONException into
			// the catch. The catch only logs, so on that path the progress dialog is left as it
			// was and no toast appears.
			if (json.getInt("code") == 0) {// 返回成功
				PayReq req = new PayReq();// 微信支付请求
				JSONObject jsonObject = json.getJSONObject("data");
				Logger.logTestInfo(parent.activity.tag, json.toString());
				req.appId = jsonObject.getString("appid");
				Logger.logTestInfo(parent.activity.tag, "weixinid" + req.appId);
				req.partnerId = jsonObject.getString("partnerid");
				req.prepayId = jsonObject.getString("prepayid");
				req.nonceStr = jsonObject.getString("noncestr");
				req.timeStamp = jsonObject.getString("timestamp");
				req.packageValue = jsonObject.getString("package");
				req.sign = jsonObject.getString("sign");
				req.extData = orderId;
				Logger.logTestInfo("~~~~~~~~~~~~~~~~~~", req.toString());
				Logger.logTestInfo("~~~~~~~~~~~~~~~~~~", "" + parent.activity.wxApi.sendReq(req));
			} else {
				AppUtils.showToast(parent.activity.context, json.getString("message"));
				if ((parent.activity.progressDialog != null) && parent.activity.progressDialog.isShowing()) {
					parent.activity.progressDialog.dismiss();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Logger.logTestInfo(parent.activity.tag, "解析返回结果异常." + e.getMessage());
		}
	}

	@Override
	public void onFailure(Throwable error, String content) {
		// Failures set what to 14 and close the progress dialog. The message is not sent to the handler.
		message.what = 14;
		if ((parent.activity.progressDialog != null) && parent.activity.progressDialog.isShowing()) {
			parent.activity.progressDialog.dismiss();
		}
	}

	@Override
	public void onFailure(Throwable error, JSONObject errorResponse) {
		// Same as the string failure: what becomes 14 and a showing dialog closes. Only after that
		// does the base class handle the failure.
		message.what = 14;
		if ((parent.activity.progressDialog != null) && parent.activity.progressDialog.isShowing()) {
			parent.activity.progressDialog.dismiss();
		}
		super.onFailure(error, errorResponse);
	}

}
