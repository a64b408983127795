/*
 * Handles the reply to the SMS verification-code request made for SureOrderActivity. The code sits
 * in a nested "regcode" object. A result of "0" stores its authcode in verifyCode and sends what
 * 100, so SureOrderHandler fills the code input. A result of "-1" and both network failures send
 * 101, which shows a failure toast.
 */
package com.hr.order.activity;

import android.os.Message;

import com.hr.util.Logger;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

class SureOrderAuthCodeResponseHandler extends JsonHttpResponseHandler
{
    final SureOrderActivity activity;
    final Message message;

    SureOrderAuthCodeResponseHandler(SureOrderActivity activity, Message message)
    {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onSuccess(JSONObject response)
    {
        JSONObject regcode = response.optJSONObject("regcode");
        Logger.logTestInfo("ChangePhoneNumActivity", regcode.toString());
        String result = regcode.optString("result");
        // A result other than "0" or "-1" leaves what unchanged before the message is sent.
        if (result.equals("0"))
        {
            this.activity.verifyCode = regcode.optString("authcode");
            this.message.what = 100;
        }
        else if (result.equals("-1"))
        {
            this.message.what = 101;
        }
        this.activity.handler.sendMessage(this.message);
    }

    @Override
    public void onFailure(Throwable error, String content)
    {
        this.message.what = 101;
        this.activity.handler.sendMessage(this.message);
    }

    @Override
    public void onFailure(Throwable error, JSONObject response)
    {
        this.message.what = 101;
        this.activity.handler.sendMessage(this.message);
    }
}
