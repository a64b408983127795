/*
 * Reports a profile-update reply to UserSetActivity's handler: a numeric "code" of 0 sends what 2,
 * and a network failure sends 1.
 */
package com.hr.order.activity;

import android.os.Message;

import com.hr.util.Logger;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

class UserSetUpdateResponseHandler extends JsonHttpResponseHandler
{
    final UserSetActivity activity;
    final Message message;

    UserSetUpdateResponseHandler(UserSetActivity activity, Message message)
    {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onSuccess(JSONObject response)
    {
        Logger.logTestInfo("UserSetActivity", response.toString());
        try
        {
            // optInt gives 0 when "code" is absent or not numeric, so such a reply also counts as
            // success; otherwise what keeps the value it had when the message was created.
            if (response.optInt("code") == 0)
                this.message.what = 2;
        }
        catch (Exception e)
        {
            Logger.logTestInfo("UserSetActivity", "解析返回结果异常." + e.getMessage());
        }
        this.activity.handler.sendMessage(this.message);
    }

    @Override
    public void onFailure(Throwable error, String content)
    {
        this.message.what = 1;
        this.activity.handler.sendMessage(this.message);
    }
}
