/*
 * Parses the category list reply for PostEventsActivity and reports back through its handler with
 * the one Message it was given. On code 0 each element of data is wrapped in an EventEntity and
 * appended to eventList, then what becomes 1000; any other code, or either failed request
 * callback, sets what to 5 instead.
 */
package com.hr.activity.local;

import android.os.Message;

import com.hr.entity.EventEntity;
import com.hr.util.Logger;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

class EventsResponseHandler extends JsonHttpResponseHandler {
    final PostEventsActivity activity;
    final Message message;

    EventsResponseHandler(PostEventsActivity posteventsactivity, Message message1) {
        activity = posteventsactivity;
        message = message1;
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        message.what = 5;
        activity.handler.sendMessage(message);
    }

    @Override
    public void onFailure(Throwable throwable, JSONObject jsonobject) {
        message.what = 5;
        activity.handler.sendMessage(message);
        super.onFailure(throwable, jsonobject);
    }

    @Override
    public void onSuccess(JSONObject jsonobject) {
        Logger.logTestInfo("EnrollActivity", jsonobject.toString());
        if (jsonobject.optInt("code") == 0) {
            JSONArray jsonarray = jsonobject.optJSONArray("data");
            // Entries are appended rather than replacing earlier ones, so eventList must be empty
            // before the request or categories appear twice.
            for (int i = 0; i < jsonarray.length(); i++) {
                EventEntity evententity = new EventEntity(jsonarray.optJSONObject(i));
                activity.eventList.add(evententity);
            }

            message.what = 1000;
        } else {
            message.what = 5;
        }
        activity.handler.sendMessage(message);
    }
}
