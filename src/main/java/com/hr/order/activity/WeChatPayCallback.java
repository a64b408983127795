/*
 * Takes the server's prepay reply for a WeChat payment. When code is 0, it copies the fields from
 * data into a PayReq, with the order number as extData. It then passes the request to
 * wxApi.sendReq. A non-zero code shows the server message as a toast and closes the progress
 * dialog if it is showing. The success path sends no Message to a handler.
 */
package com.hr.order.activity;

import android.os.Message;

import com.hr.util.AppUtils;
import com.hr.util.Logger;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.tencent.mm.sdk.modelpay.PayReq;

import org.json.JSONObject;

class WeChatPayCallback extends JsonHttpResponseHandler {
    private final SelectPaymentActivity activity;
    private final Message message;

    WeChatPayCallback(SelectPaymentActivity activity, Message message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            // getInt and getString throw on missing keys; any such error goes to the catch, which
            // only logs it.
            if (response.getInt("code") == 0) {
                PayReq req = new PayReq();
                JSONObject json = response.getJSONObject("data");
                Logger.logTestInfo(SelectPaymentActivity.logTag, response.toString());
                req.appId = json.getString("appid");
                Logger.logTestInfo(SelectPaymentActivity.logTag, "weixinid:" + req.appId);
                req.partnerId = json.getString("partnerid");
                req.prepayId = json.getString("prepayid");
                req.nonceStr = json.getString("noncestr");
                req.timeStamp = json.getString("timestamp");
                req.packageValue = json.getString("package");
                req.sign = json.getString("sign");
                req.extData = activity.orderNo;
                Logger.logTestInfo("~~~~~~~~~~~~~~~~~~", req.toString());
                // The boolean from sendReq is only logged; a false result does not change the UI.
                Logger.logTestInfo("~~~~~~~~~~~~~~~~~~", activity.wxApi.sendReq(req) + ""); // 发送请求
            } else {
                AppUtils.showToast(activity, response.getString("message"));
                // The dialog is checked for null as well as isShowing before it is dismissed.
                if (activity.progressDialog!=null&&activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
            }
        } catch (Exception e) {
            Logger.logTestInfo(SelectPaymentActivity.logTag, "解析返回结果异常." + e.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable e, String message) {
        this.message.what = 14;
    }

    @Override
    public void onFailure(Throwable e, JSONObject response) {
        this.message.what = 14;
        super.onFailure(e, response);
    }
}
