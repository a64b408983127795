/*
 * Completes the pay step for OrderAffirmActivity. On code 0, the reply's data fields are copied
 * one by one into the PayReq, with the order id as extData. On any other code, and on transport or
 * JSON failures, the user sees a toast and the progress dialog is closed.
 */
package com.hr.activity.personal.nailart;

import android.os.Message;

import com.network.http.client.JsonResponseHandler;
import com.hr.util.AppUtils;
import com.hr.util.Logger;
import com.tencent.mm.sdk.modelpay.PayReq;

import org.json.JSONObject;

/**
 * Turns the order-payment response into a WeChat PayReq and hands it to the activity's wxApi.
 * Failures set message.what and never send the message.
 */
class OrderPayCallback extends JsonResponseHandler {
    final OrderAffirmActivity activity;
    final Message message;

    OrderPayCallback(final OrderAffirmActivity activity, final Message message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            // Every field is read with getInt or getString, so a missing key throws, and the catch
            // below logs the error before any request is sent.
            if (response.getInt("code") == 0) {
                final PayReq req = new PayReq();

                final JSONObject jsonObject = response.getJSONObject("data");
                Logger.logTestInfo("OrderAffirmActivity", response.toString());

                req.appId = jsonObject.getString("appid");
                Logger.logTestInfo("OrderAffirmActivity", "weixinid" + req.appId);
                req.partnerId = jsonObject.getString("partnerid");
                req.prepayId = jsonObject.getString("prepayid");
                req.nonceStr = jsonObject.getString("noncestr");
                req.timeStamp = jsonObject.getString("timestamp");
                req.packageValue = jsonObject.getString("package");
                req.sign = jsonObject.getString("sign");
                // extData is set to the activity's orderId, which ties the payment request to this
                // order.
                req.extData = activity.orderId;
                Logger.logTestInfo("~~~~~~~~~~~~~~~~~~", req.toString());
                // The boolean returned by sendReq is only logged and is not acted on.
                Logger.logTestInfo("~~~~~~~~~~~~~~~~~~", "" + activity.wxApi.sendReq(req));
            } else {
                AppUtils.showToast(activity, response.getString("message"));
                // The dialog is checked for null and for being shown before it is dismissed, so
                // this path works even if no dialog was ever opened.
                if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
            }
        } catch (final Exception e) {
            e.printStackTrace();
            Logger.logTestInfo("OrderAffirmActivity", "解析返回结果异常." + e.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable throwable, String error) {
        // The what code is set, but this message is never sent, so the failure is shown here.
        message.what = 14;
        AppUtils.showToast(activity, "请检查您的网络!");
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }

    @Override
    public void onJsonFailure(Throwable throwable, JSONObject error) {
        // A failure with no body, as when the network is down, also ends here.
        message.what = 14;
        AppUtils.showToast(activity, "请检查您的网络!");
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        super.onJsonFailure(throwable, error);
    }
}
