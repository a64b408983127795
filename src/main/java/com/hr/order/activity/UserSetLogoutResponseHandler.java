/*
 * Turns the logout reply for UserSetActivity into what 127 or 128 for UserSetHandler, which clears
 * the stored login on 127.
 */
package com.hr.order.activity;

import android.os.Message;

import com.hr.util.Logger;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

class UserSetLogoutResponseHandler extends JsonHttpResponseHandler
{
    final UserSetActivity activity;
    final Message message;

    UserSetLogoutResponseHandler(UserSetActivity activity, Message message)
    {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onSuccess(JSONObject response)
    {
        Logger.logTestInfo("MoreActivity", response.toString());
        // 128 is the default, so any reply whose "code" is not "0", including one with no code,
        // counts as a failed logout.
        this.message.what = 128;
        if (response.optString("code").equals("0"))
            this.message.what = 127;
        this.activity.handler.sendMessage(this.message);
    }

    @Override
    public void onFailure(Throwable error, String content)
    {
        this.message.what = 128;
        this.activity.handler.sendMessage(this.message);
    }

    @Override
    public void onFailure(Throwable error, JSONObject response)
    {
        this.message.what = 128;
        this.activity.handler.sendMessage(this.message);
        // The superclass callback runs after the failure message is queued.
        super.onFailure(error, response);
    }
}
