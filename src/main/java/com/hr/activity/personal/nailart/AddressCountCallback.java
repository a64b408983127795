/*
 * Counts the saved addresses returned for WorksDetailActivity and stores the count on the
 * activity. When flag is set, it also opens the next address screen with request code 200:
 * SelectAddressActivity if any addresses exist, else AddAddressActivity. Each callback sends the
 * shared Message to the activity's messageHandler, and transport or JSON failures send what 5.
 */
package com.hr.activity.personal.nailart;

import android.content.Intent;
import android.os.Message;

import com.network.http.client.JsonResponseHandler;
import com.hr.util.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

class AddressCountCallback extends JsonResponseHandler {
    final WorksDetailActivity activity;
    final Message message;
    /**
     * When true, a successful reply also launches an address screen; when false, only addressCount
     * is updated.
     */
    final boolean flag;

    AddressCountCallback(final WorksDetailActivity activity,
                                final Message message, final boolean flag) {
        this.activity = activity;
        this.message = message;
        this.flag = flag;
    }

    @Override
    public void onSuccess(final JSONObject response) {
        Logger.logTestInfo("BindBankCardActivity", response.toString());
        message.arg1 = 1;
        if (response.optString("code").equals("0")) {
            message.what = 1000;
            final JSONArray array = response.optJSONArray("data");
            // A missing "data" array counts as zero addresses. For example, data holding three
            // entries gives addressCount 3, and with flag set it opens the selection list.
            activity.addressCount = array == null ? 0 : array.length();
            final Intent intent = new Intent();
            if (flag) {
                if (activity.addressCount > 0) {
                    intent.setClass(activity.context, SelectAddressActivity.class);
                    // Passes the currently selected position so the selection list can mark that
                    // row.
                    intent.putExtra("flagPosition", activity.selectedAddressPosition);
                    activity.startActivityForResult(intent, 200);
                } else {
                    intent.setClass(activity.context, AddAddressActivity.class);
                    activity.startActivityForResult(intent, 200);
                }
            }
        }
        // Success sends what = 1000 with arg1 1, which WorksDetailHandler tells apart from the
        // project reply. A nonzero code sends what unchanged.
        activity.messageHandler.sendMessage(message);
    }

    @Override
    public void onFailure(Throwable throwable, String error) {
        message.what = 5;
        activity.messageHandler.sendMessage(message);
    }

    @Override
    public void onJsonFailure(Throwable throwable, JSONObject error) {
        message.what = 5;
        activity.messageHandler.sendMessage(message);
        super.onJsonFailure(throwable, error);
    }
}
