/*
 * Turns the server's prepay reply into a WeChat pay request. On code 0 it copies the signed fields
 * from data into a PayReq, tags it with the order id and hands it to the activity's wxApi.
 * Otherwise it shows the server message and closes the pay dialog.
 */
package com.hr.activity.personal.massage;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.util.AppUtils;
import com.hr.util.Logger;
import com.tencent.mm.sdk.modelpay.PayReq;

import org.json.JSONObject;

class WeixinPayCallback extends JsonHttpResponseHandler {
    private final OrderSubmitActivity activity;

    private final Message message;

    WeixinPayCallback (OrderSubmitActivity activity, Message message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            // getInt, getJSONObject and getString throw on a missing key. A reply lacking code,
            // data or any signed field lands in the catch below, where it is only logged and the
            // pay dialog stays open.
            int ret = response.getInt("code");
            if (ret == 0) {
                PayReq req = new PayReq();
                JSONObject jsonObject = response.getJSONObject("data");
                Logger.logTestInfo("OrderSubmitActivity", response.toString());
                req.appId = jsonObject.getString("appid");//微信支付appid
                Logger.logTestInfo("OrderSubmitActivity", "weixinid"+req.appId);
                req.partnerId = jsonObject.getString("partnerid");
                req.prepayId = jsonObject.getString("prepayid");
                req.nonceStr = jsonObject.getString("noncestr");
                req.timeStamp = jsonObject.getString("timestamp");
                req.packageValue = jsonObject.getString("package");
                req.sign = jsonObject.getString("sign");
                // extData carries the order id as text, e.g. 42 becomes "42", taken from the value
                // the submission callback stored on the activity.
                req.extData = activity.orderId+"";
                Logger.logTestInfo("~~~~~~~~~~~~~~~~~~", req.toString());
                // sendReq returns a boolean saying whether the request was handed over, and here
                // it is only logged.
                Logger.logTestInfo("~~~~~~~~~~~~~~~~~~", activity.wxApi.sendReq(req)+"");
            }else{
                AppUtils.showToast(activity, response.getString("message"));
                if (activity.payDialog !=null && activity.payDialog.isShowing()){
                    activity.payDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logTestInfo("OrderSubmitActivity", "解析返回结果异常."+e.getMessage());
        }
    }

    /**
     * Failures set what to 14, show a toast and close the pay dialog; the message is never sent,
     * so no handler reacts to them.
     */
    @Override
    public void onFailure(Throwable e, String error) {
        message.what = 14;
        AppUtils.showToast(activity, "请检查您的网络!");
        if (activity.payDialog !=null && activity.payDialog.isShowing()){
            activity.payDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Throwable e, JSONObject errorResponse) {
        message.what = 14;
        AppUtils.showToast(activity, "请检查您的网络!");
        if (activity.payDialog !=null && activity.payDialog.isShowing()){
            activity.payDialog.dismiss();
        }
        // The library's default failure handling still runs after the toast and the dialog close.
        super.onFailure(e, errorResponse);
    }
}
