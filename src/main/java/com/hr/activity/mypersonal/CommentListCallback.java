/*
 * Handles the HTTP reply for the comment list: on success it parses the JSON into a
 * CommentsListModel kept on the activity and forwards the shared message to the activity's
 * handler, while either failure overload sends it with what 5.
 */
package com.hr.activity.mypersonal;

import android.os.Message;

import com.hr.image.CommentsListModel;
import com.hr.util.JsonUtils;
import com.hr.util.Logger;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

class CommentListCallback extends JsonHttpResponseHandler {

    final NailArtCommentListActivity activity;
    final Message message;

    CommentListCallback(NailArtCommentListActivity commentlistactivity, Message message) {
        super();
        activity = commentlistactivity;
        this.message = message;
    }

    public void onSuccess(JSONObject jsonobject) {
        Logger.logTestInfo("NailArtCommentListActivity",
                jsonobject.toString());
        activity.commentData = (CommentsListModel) JsonUtils
                .deserializeAsObject(jsonobject.toString(),
                        com.hr.image.CommentsListModel.class);
        // Only code 0 marks the message 1000; any other code sends it with whatever what value it
        // already carried.
        if (activity.commentData.code == 0)
            message.what = 1000;
        activity.handler.sendMessage(message);
    }

    public void onFailure(Throwable throwable, String s) {
        message.what = 5;
        activity.handler.sendMessage(message);
    }

    public void onFailure(Throwable throwable, JSONObject jsonobject) {
        message.what = 5;
        activity.handler.sendMessage(message);
        // The superclass runs its own failure handling only after the handler has been notified.
        super.onFailure(throwable, jsonobject);
    }

}
