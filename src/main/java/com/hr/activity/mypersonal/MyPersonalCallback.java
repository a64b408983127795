/*
 * Receives the industry list reply for the personal screen, parses it into an IndustryListModel
 * stored on the activity and reports the outcome to the activity's handler through the shared
 * message: 1000 when the code is 0, otherwise 5.
 */
package com.hr.activity.mypersonal;

import android.os.Message;

import com.hr.image.IndustryListModel;
import com.hr.util.JsonUtils;
import com.hr.util.Logger;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

class MyPersonalCallback extends JsonHttpResponseHandler {

    final Message message;
    final MyPersonalActivity activity;

    MyPersonalCallback(
            MyPersonalActivity myPersonalActivity,
            Message message1) {
        super();
        activity = myPersonalActivity;
        message = message1;
    }

    @SuppressWarnings("static-access")
	public void onSuccess(JSONObject jsonobject) {
        Logger.logTestInfo("MyPersonalActivity", jsonobject.toString());
        activity.industryResult = (IndustryListModel) JsonUtils
                .deserializeAsObject(jsonobject.toString(),
                		com.hr.image.IndustryListModel.class);
        Logger.logTestInfo("MyPersonalActivity", activity.industryResult.toString());
        // Both outcomes set what explicitly, so the handler never sees a value left over from
        // before the request.
        if (activity.industryResult.code == 0) {
            message.what = 1000;
        } else {
            message.what = 5;
        }
        activity.handler.sendMessage(message);
    }

    public void onFailure(Throwable throwable, String s) {
        message.what = 5;
        activity.handler.sendMessage(message);
    }

    public void onFailure(Throwable throwable, JSONObject jsonobject) {
        message.what = 5;
        activity.handler.sendMessage(message);
        // Both failure overloads report 5 first; this one also hands the error on to the
        // superclass.
        super.onFailure(throwable, jsonobject);
    }

}
