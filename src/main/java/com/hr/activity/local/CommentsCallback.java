/*
 * Receives one page of comments and reports it through the supplied Message to
 * AllCommentActivity's handler, with arg1 set to the page start. A response code of "0" stores the
 * parsed list in commentList and sets what to 1000. Any other code, and both failure paths, set 5.
 */
package com.hr.activity.local;

import android.os.Message;

import com.hr.entity.CommEntity;
import com.hr.util.Logger;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

class CommentsCallback extends JsonHttpResponseHandler {

    final AllCommentActivity activity;

    final Message message;

    final int page;

    CommentsCallback(AllCommentActivity activity, Message message, int pageStart) {
        this.activity = activity;
        this.message = message;
        page = pageStart;
    }

    @Override
    public void onSuccess(JSONObject response) {
        Logger.logTestInfo("BindBankCardActivity", response.toString());
        // arg1 lets the handler tell a refresh reply from a load-more reply.
        message.arg1 = page;
        if (response.optString("code").equals("0")) {
            JSONArray data = response.optJSONArray("data");
            // commentList is written before sendMessage so the handler sees this page.
            activity.commentList = CommEntity.getComms(data);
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
