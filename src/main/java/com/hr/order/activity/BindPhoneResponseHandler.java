/*
 * Turns the JSON reply of a phone-binding request into a message for BindPhoneActivity's
 * codeHandler. A "code" of "0" sends what 106. Any other code copies the server's "message" text
 * into savedPhone and sends 107, and both failure callbacks also send 107. The caller supplies the
 * Message, and each request sends it once.
 */
package com.hr.order.activity;

import android.os.Message;

import org.json.JSONObject;

import com.loopj.android.http.JsonHttpResponseHandler;

class BindPhoneResponseHandler extends JsonHttpResponseHandler
{
    final BindPhoneActivity activity;
    final Message message;

    BindPhoneResponseHandler(BindPhoneActivity activity, Message message)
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
            // savedPhone receives the server's message text here, not a phone number.
            this.activity.savedPhone = response.optString("message");
            this.message.what = 107;
        }
        this.activity.codeHandler.sendMessage(this.message);
    }

    @Override
    public void onFailure(Throwable error, String content)
    {
        this.message.what = 107;
        this.activity.codeHandler.sendMessage(this.message);
    }

    @Override
    public void onFailure(Throwable error, JSONObject response)
    {
        this.message.what = 107;
        this.activity.codeHandler.sendMessage(this.message);
        // The superclass failure callback still runs after the message is queued.
        super.onFailure(error, response);
    }
}
