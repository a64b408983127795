/*
 * Receives the comment list for CoverCommentFragment, stores the parsed comments on the fragment,
 * then posts the fragment-supplied Message to the fragment's handler. fragment.comments is written
 * before sendMessage, so the handler sees the new list.
 */
package com.hr.fragment;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.entity.CommEntity;
import com.hr.util.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

class CommentResponseHandler extends JsonHttpResponseHandler {
    final CoverCommentFragment fragment;
    final Message message;

    CommentResponseHandler(CoverCommentFragment coverCommentFragment, Message message) {
        this.fragment = coverCommentFragment;
        this.message = message;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // arg1 0 marks this as the comment result; DetailHandler uses it to tell comments apart
        // from the detail result, which also arrives as what 1000.
        message.arg1 = 0;
        Logger.logTestInfo("BindBankCardActivity", response.toString());
        if (response.optString("code").equals("0")) {
            JSONArray jsonArray = response.optJSONArray("data");
            this.fragment.comments = CommEntity.getComms(jsonArray);
            message.what = 1000;
        } else {
            // Code 5 marks a failed reply; DetailHandler acts only on 1000, so the view stays as
            // it was.
            message.what = 5;
        }
        this.fragment.handler.sendMessage(message);
    }

    @Override
    public void onFailure(Throwable error, String content) {
        message.what = 5;
        this.fragment.handler.sendMessage(message);
    }

    @Override
    public void onFailure(Throwable error, JSONObject response) {
        message.what = 5;
        this.fragment.handler.sendMessage(message);
        super.onFailure(error, response);
    }

}
