/*
 * Parses the entrant-list response for EntrantActivity and reports the result through the supplied
 * Message. On code "0" it stores count in selectedIndex, builds a new ApplyUser list in applyUsers
 * and sets what to 1000. Any other code, and both failure paths, set 5. EntrantHandler reads these
 * activity fields, so they are written before sendMessage.
 */
package com.hr.activity.local;

import android.os.Message;

import com.hr.entity.ApplyUser;
import com.hr.util.Logger;

import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class EntrantCallback extends JsonHttpResponseHandler {

    final EntrantActivity activity;

    final Message message;

    EntrantCallback(EntrantActivity activity, Message message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onSuccess(JSONObject response) {
        Logger.logTestInfo("BindBankCardActivity", response.toString());

        if (response.optString("code").equals("0")) {
            // EntrantHandler shows this value in the title as the number of entrants.
            activity.selectedIndex = response.optInt("count");
            JSONArray data = response.optJSONArray("data");
            // A new list is made for each response, so the list from an earlier page is not
            // modified.
            activity.applyUsers = new ArrayList<ApplyUser>();
            // A "0" reply is expected to carry a data array; optJSONArray returns null when the
            // key is missing.
            for (int i = 0; i < data.length(); i++) {
                JSONObject object = data.optJSONObject(i);
                ApplyUser applyUser = new ApplyUser();
                // The id is read from the "regid" key.
                applyUser.setRegid(object.optInt("regid"));
                applyUser.setRegname(object.optString("regname"));
                applyUser.setRegpic(object.optString("regpic"));
                applyUser.setCreatetime(object.optString("createtime"));
                activity.applyUsers.add(applyUser);
            }
            // arg1 is left as the caller set it, and EntrantHandler compares it with refreshType.
            message.what = 1000;
        } else {
            message.what = 5;
        }

        activity.handler.sendMessage(message);
    }

    @Override
    public void onFailure(Throwable throwable, String responseString) {
        message.what = 5;
        activity.handler.sendMessage(message);
    }

    @Override
    public void onFailure(Throwable throwable, JSONObject errorResponse) {
        message.what = 5;
        activity.handler.sendMessage(message);
        super.onFailure(throwable, errorResponse);
    }

}
