/*
 * Reports the result of saving an address to AddAddressActivity. The shared Message goes to the
 * activity's handler with what 1000 when the response code is "0", and with what 5 for any other
 * code or for a transport or JSON failure.
 */
package com.hr.activity.personal.nailart;

import android.os.Message;

import com.network.http.client.JsonResponseHandler;
import com.hr.util.Logger;

import org.json.JSONObject;

class AddressSaveCallback extends JsonResponseHandler {
    final AddAddressActivity activity;
    final Message message;

    AddressSaveCallback(final AddAddressActivity activity,
                               final Message message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onSuccess(final JSONObject response) {
        Logger.logTestInfo("BindBankCardActivity", response.toString());
        // The code is compared as a string, so a missing code reads as empty and is treated as a
        // failure.
        if (response.optString("code").equals("0")) {
            message.what = 1000;
        } else {
            message.what = 5;
        }
        activity.handler.sendMessage(message);
    }

    @Override
    public void onFailure(Throwable throwable, String error) {
        message.what = 5;
        activity.handler.sendMessage(message);
    }

    @Override
    public void onJsonFailure(Throwable throwable, JSONObject error) {
        message.what = 5;
        activity.handler.sendMessage(message);
        super.onJsonFailure(throwable, error);
    }
}
