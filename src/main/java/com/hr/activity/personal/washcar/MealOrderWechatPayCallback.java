/*
 * Handles the meal order's pay-request reply. A code of 0 copies appid, partnerid, prepayid,
 * noncestr, timestamp, package and sign from the "data" object into a WeChat PayReq. It then tags
 * the request with the activity's orderId as extData, sends it through the activity's wxApi and
 * logs whether sendReq accepted it. Any other code shows the server's message and closes a showing
 * progress dialog.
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
class MealOrderWechatPayCallback extends JsonResponseHandler {
	final MealOrderActivity activity;
	final Message message;

	MealOrderWechatPayCallback(MealOrderActivity activity, Message message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void onSuccess(JSONObject json) {
		try {
			// getInt, getJSONObject and getString all throw on a missing key. The catch only logs,
			// so on that path no toast appears and the progress dialog stays as it was.
			if (json.getInt("code") == 0) {// 返回成功
				PayReq req = new PayReq();// 微信支付请求
				JSONObject jsonObject = json.getJSONObject("data");
				Logger.logTestInfo("OrderSubmitActivity", json.toString());
				req.appId = jsonObject.getString("appid");
				Logger.logTestInfo("OrderSubmitActivity", "weixinid" + req.appId);
				req.partnerId = jsonObject.getString("partnerid");
				req.prepayId = jsonObject.getString("prepayid");
				req.nonceStr = jsonObject.getString("noncestr");
				req.timeStamp = jsonObject.getString("timestamp");
				req.packageValue = jsonObject.getString("package");
				req.sign = jsonObject.getString("sign");
				// orderId is read when the reply arrives, so it is whatever the activity holds at
				// that moment rather than when the request was sent.
				req.extData = "" + activity.orderId;
				Logger.logTestInfo("~~~~~~~~~~~~~~~~~~", req.toString());
				Logger.logTestInfo("~~~~~~~~~~~~~~~~~~", "" + activity.wxApi.sendReq(req));
			} else {
				AppUtils.showToast(activity, json.getString("message"));
				if ((activity.progressDialog != null) && activity.progressDialog.isShowing()) {
					activity.progressDialog.dismiss();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Logger.logTestInfo("OrderSubmitActivity", "解析返回结果异常." + e.getMessage());
		}
	}

	@Override
	public void onFailure(Throwable error, String content) {
		// Failures set what to 14, show a toast and close the progress dialog. The message is never
		// sent, so the handler is not told.
		message.what = 14;
		AppUtils.showToast(activity, "请检查您的网络!");
		if ((activity.progressDialog != null) && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
	}

	@Override
	public void onFailure(Throwable error, JSONObject errorResponse) {
		message.what = 14;
		AppUtils.showToast(activity, "请检查您的网络!");
		if ((activity.progressDialog != null) && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		super.onFailure(error, errorResponse);
	}
}
