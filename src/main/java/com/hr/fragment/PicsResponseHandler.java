/*
 * Loads the detail record for CoverCommentFragment. It keeps the data object as
 * fragment.detailJson, copies the photo URLs into fragment.photoUrls and posts to DetailHandler,
 * which reads both fields.
 */
package com.hr.fragment;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.util.Logger;
import com.hr.util.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PicsResponseHandler extends JsonHttpResponseHandler {
    final CoverCommentFragment fragment;
    final Message message;

    PicsResponseHandler(CoverCommentFragment coverCommentFragment, Message message) {
        this.fragment = coverCommentFragment;
        this.message = message;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // arg1 1 routes this result to DetailHandler's detail branch; the comment branch uses 0.
        message.arg1 = 1;
        Logger.logTestInfo("BindBankCardActivity", response.toString());
        if (response.optString("code").equals("0")) {

            this.fragment.detailJson = response.optJSONObject("data");

            if (this.fragment.detailJson != null) {
                String pic = this.fragment.detailJson.optString("pic");
                if (StringUtils.isNotEmpty(pic)) {
                    JSONArray picArray = null;
                    try {
                        // The "pic" field holds JSON text, which is parsed into an object whose
                        // "pics" array lists objects that each carry a "pic" URL.
                        picArray = new JSONObject(pic).optJSONArray("pics");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }  //图片链接

                    //存放所有图片链接
                    this.fragment.photoUrls = new String [picArray.length()];

                    // URLs keep array order: pics [{"pic":"a"},{"pic":"b"}] gives photoUrls {"a",
                    // "b"}.
                    for (int i = 0; i < picArray.length(); i++) {
                        JSONObject obj = picArray.optJSONObject(i);
                        String url = obj.optString("pic");
                        this.fragment.photoUrls[i] = url;
                    }
                }




                // what 1000 is set only when data is a JSON object.
                message.what = 1000;

            }

        } else {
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
