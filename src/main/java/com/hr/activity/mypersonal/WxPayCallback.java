/*
 * Turns the server's prepay reply into a WeChat PayReq and sends it through the activity's wxApi.
 * A reply with code 0 has its data object's fields copied one by one into the request, together
 * with the extData given at construction. Any other code toasts the server message and closes the
 * progress dialog if it is showing. Parse errors are caught and logged rather than thrown.
 */
package com.hr.activity.mypersonal;

import android.os.Message;

import com.hr.activity.mypersonal.MyNailArtOrderActivity.OrderAdapter;
import com.hr.util.AppUtils;
import com.hr.util.Logger;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.tencent.mm.sdk.modelpay.PayReq;

import org.json.JSONObject;

class WxPayCallback extends JsonHttpResponseHandler {

    final OrderAdapter adapter;
    final String extData;
    final Message message;

    WxPayCallback(OrderAdapter orderadapter, String s, Message message1) {
        super();
        adapter = orderadapter;
        extData = s;
        message = message1;
    }

    public void onSuccess(JSONObject jsonobject) {
        try {
            // getInt throws when code is absent, which lands in the catch below rather than in the
            // else branch.
            if (jsonobject.getInt("code") == 0) {
                PayReq payreq = new PayReq();
                JSONObject data = jsonobject.getJSONObject("data");
                Logger.logTestInfo(adapter.activity.TAG,
                        jsonobject.toString());
                // Each getString throws if its key is missing, so the request is sent only when
                // all seven fields are present.
                payreq.appId = data.getString("appid");
                Logger.logTestInfo(adapter.activity.TAG,
                        (new StringBuilder()).append("weixinid")
                                .append(payreq.appId).toString());
                payreq.partnerId = data.getString("partnerid");
                payreq.prepayId = data.getString("prepayid");
                payreq.nonceStr = data.getString("noncestr");
                payreq.timeStamp = data.getString("timestamp");
                payreq.packageValue = data.getString("package");
                payreq.sign = data.getString("sign");
                // extData is the string the adapter supplied when it created this callback.
                payreq.extData = extData;
                Logger.logTestInfo("~~~~~~~~~~~~~~~~~~", payreq.toString());
                // The boolean returned by sendReq is only logged, and this path leaves the
                // progress dialog as it is.
                Logger.logTestInfo("~~~~~~~~~~~~~~~~~~",
                        (new StringBuilder()).append(
                                adapter.activity.wxApi.sendReq(payreq))
                                .toString());
            } else {
                AppUtils.showToast(adapter.activity.activityContext, jsonobject.getString("message"));
                if (adapter.activity.progressDialog != null && adapter.activity.progressDialog.isShowing())
                    adapter.activity.progressDialog.dismiss();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            // The log line carries the exception's message so parse problems can be told apart.
            Logger.logTestInfo(adapter.activity.TAG,
                    (new StringBuilder()).append("解析返回结果异常.").append(
                            exception.getMessage()).toString());
        }
    }

    /**
     * Sets what to 14, which no handler reads, so the failure closes the progress dialog here.
     */
    public void onFailure(Throwable throwable, String s) {
        message.what = 14;
        if (adapter.activity.progressDialog != null && adapter.activity.progressDialog.isShowing())
            adapter.activity.progressDialog.dismiss();
    }

    public void onFailure(Throwable throwable, JSONObject jsonobject) {
        message.what = 14;
        super.onFailure(throwable, jsonobject);
    }
}
