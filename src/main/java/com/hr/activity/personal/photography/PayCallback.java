/*
 * Handles the server reply that prepares a WeChat payment for PhotographOrderActivity. With code
 * 0, the fields under data are copied into a PayReq, the order id is attached and the request goes
 * to the activity's wxApi. Otherwise the server message is shown and the progress dialog is
 * closed. Network failures show a toast and close the dialog; the Message only gets what set to 14
 * and is not sent.
 */
package com.hr.activity.personal.photography;

import android.os.Message;

import com.hr.util.AppUtils;
import com.hr.util.Logger;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.tencent.mm.sdk.modelpay.PayReq;

import org.json.JSONObject;

class PayCallback extends JsonHttpResponseHandler {

	final PhotographOrderActivity activity;
	final Message msg;

	PayCallback(PhotographOrderActivity activity, Message msg) {
		this.activity = activity;
		this.msg = msg;
	}

	@Override
	public void onSuccess(JSONObject response) {
		try {
			if (response.getInt("code") == 0) {
				PayReq request = new PayReq();
				JSONObject data = response.getJSONObject("data");
				Logger.logTestInfo("PhotographOrderActivity",
						response.toString());
				request.appId = data.getString("appid");
				Logger.logTestInfo("PhotographOrderActivity",
						"weixinid" + request.appId);
				request.partnerId = data.getString("partnerid");
				request.prepayId = data.getString("prepayid");
				request.nonceStr = data.getString("noncestr");
				request.timeStamp = data.getString("timestamp");
				// The JSON key package goes into packageValue because package is a Java keyword.
				request.packageValue = data.getString("package");
				request.sign = data.getString("sign");
				// extData carries the order id along with the payment request.
				request.extData = activity.orderId;
				Logger.logTestInfo("~~~~~~~~~~~~~~~~~~",request.toString());
				// sendReq's boolean result is only logged, and this path leaves the progress
				// dialog as it is.
				Logger.logTestInfo("~~~~~~~~~~~~~~~~~~", ""
						+ activity.wxApi.sendReq(request));
			} else {
				AppUtils.showToast(activity, response.getString("message"));
				if (activity.progressDialog != null
						&& activity.progressDialog.isShowing()) {
					activity.progressDialog.dismiss();
				}
			}
		} catch (Exception e) {
			// A missing key or wrong-typed value makes getInt or getString throw JSONException,
			// which lands here. No payment request is sent and the dialog is not closed.
			e.printStackTrace();
			Logger.logTestInfo("PhotographOrderActivity",
					"解析返回结果异常." + e.getMessage());
		}
	}

	@Override
	public void onFailure(Throwable e, String response) {
		// 失败信息
		msg.what = 14;
		AppUtils.showToast(activity, "请检查您的网络!");
		if (activity.progressDialog != null
				&& activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
	}

	@Override
	public void onFailure(Throwable e, JSONObject errorResponse) {
		// 支付失败
		msg.what = 14;
		AppUtils.showToast(activity, "请检查您的网络!");
		if (activity.progressDialog != null
				&& activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		super.onFailure(e, errorResponse);
	}

}
