/*
 * Checks the first step of SureOrderActivity's phone verification. A "code" of "0" sends what 106,
 * which makes SureOrderHandler request an SMS code for the entered phone. Any other code saves the
 * server's message in emptyText and sends 107, which reopens the login dialog, and both failure
 * callbacks also send 107.
 */
package com.hr.order.activity;

import android.os.Message;

import org.json.JSONObject;

import com.loopj.android.http.JsonHttpResponseHandler;

class SureOrderCodeResponseHandler extends JsonHttpResponseHandler
{
    final SureOrderActivity activity;
    final Message message;

    SureOrderCodeResponseHandler(SureOrderActivity activity, Message message)
    {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onSuccess(JSONObject response)
    {
        if (response.optString("code").equals("0"))
        {
            this.message.what = 106;
        }
        else
        {
            this.activity.emptyText = response.optString("message");
            this.message.what = 107;
        }
        this.activity.handler.sendMessage(this.message);
    }

    @Override
    public void onFailure(Throwable error, String content)
    {
        this.message.what = 107;
        this.activity.handler.sendMessage(this.message);
    }

    @Override
    public void onFailure(Throwable error, JSONObject response)
    {
        this.message.what = 107;
        this.activity.handler.sendMessage(this.message);
        // The superclass failure handler runs after the message is queued.
        super.onFailure(error, response);
    }
}
