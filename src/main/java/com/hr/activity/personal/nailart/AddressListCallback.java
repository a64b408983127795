/*
 * Parses the address-list reply for SelectAddressActivity into a new list of Address objects on
 * activity.addresses, then signals the activity's handler. arg1 0 marks this as a full load, so
 * SelectAddressHandler builds a new adapter from the list. Any code other than "0", and any
 * network or JSON failure, sends what 5.
 */
package com.hr.activity.personal.nailart;

import android.os.Message;

import com.network.http.client.JsonResponseHandler;
import com.hr.entity.personaltailor.Address;
import com.hr.util.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class AddressListCallback extends JsonResponseHandler {
    final SelectAddressActivity activity;
    final Message message;

    AddressListCallback(final SelectAddressActivity activity, final Message message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onSuccess(final JSONObject response) {
        Logger.logTestInfo("BindBankCardActivity", response.toString());
        // 0 tells a list load apart from a delete result, which uses arg1 1.
        message.arg1 = 0;
        if (response.optString("code").equals("0")) {
            message.what = 1000;
            // If the "data" array is missing, array is null and the list is left empty.
            final JSONArray array = response.optJSONArray("data");
            // The list is replaced rather than appended to, so a reload drops the earlier entries.
            activity.addresses = new ArrayList<Address>();
            for (int i = 0; array != null && i < array.length(); i++) {
                final JSONObject obj = array.optJSONObject(i);
                final Address ad = new Address();
                ad.setId(obj.optInt("id"));
                ad.setAddress(obj.optString("address"));
                ad.setMobile(obj.optString("mobile"));
                ad.setRealname(obj.optString("realname"));
                // The server field "location" maps to serverAddress, and longitude and latitude
                // are kept as strings, not numbers.
                ad.setServerAddress(obj.optString("location"));
                ad.setLon(obj.optString("longitude"));
                ad.setLat(obj.optString("latitude"));
                activity.addresses.add(ad);
            }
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
