/*
 * Reports the outcome of deleting one address to SelectAddressActivity through its handler. arg1
 * is set to 1 so that SelectAddressHandler treats a 1000 reply as a removal rather than a fresh
 * list, and arg2 carries the index to remove.
 */
package com.hr.activity.personal.nailart;

import android.os.Message;

import com.network.http.client.JsonResponseHandler;
import com.hr.util.Logger;

import org.json.JSONObject;

class AddressDeleteCallback extends JsonResponseHandler {
    final SelectAddressActivity activity;
    final Message message;
    /**
     * Zero-based index into the adapter's address list, which the handler removes on success.
     */
    final int position;

    AddressDeleteCallback(final SelectAddressActivity activity,
                                 final Message message, final int position) {
        this.activity = activity;
        this.message = message;
        this.position = position;
    }

    @Override
    public void onSuccess(final JSONObject response) {
        Logger.logTestInfo("BindBankCardActivity", response.toString());
        // arg1 is set before the code check, so it is also 1 on the what 5 path.
        message.arg1 = 1;
        if (response.optString("code").equals("0")) {
            message.what = 1000;
            message.arg2 = position;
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
