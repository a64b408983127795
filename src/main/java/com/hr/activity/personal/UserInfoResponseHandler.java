/*
 * Loads the user profile from the response's userinfo object into a new Userinfo on the activity
 * and passes it to the activity's handler as obj with what 1000. Both failure callbacks send what
 * 14, and a parse error sends what 5.
 */
package com.hr.activity.personal;

import android.os.Message;

import com.hr.entity.Userinfo;
import com.hr.util.Logger;
import com.hr.util.PrefsUtil;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

class UserInfoResponseHandler extends JsonHttpResponseHandler {
    final IndustryMyActivity activity;
    final Message message;

    UserInfoResponseHandler(IndustryMyActivity activity, Message message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onFailure(Throwable error, String content) {
        this.message.what = 14;
        this.activity.handler.sendMessage(this.message);
    }

    @Override
    public void onFailure(Throwable error, JSONObject response) {
        this.message.what = 14;
        this.activity.handler.sendMessage(this.message);
        // The message is sent before the superclass callback runs.
        super.onFailure(error, response);
    }

    @Override
    public void onSuccess(JSONObject response) {
        response = response.optJSONObject("userinfo");
        // Without a userinfo object no message is sent at all.
        if (response != null) {
            Logger.logTestInfo(IndustryMyActivity.TAG, response.toString());
            try {
                // The object is attached to the activity before parsing, so a failed getString or
                // getInt leaves a partly filled Userinfo there.
                this.activity.userInfo = new Userinfo();
                this.activity.userInfo.userid = PrefsUtil.getUserId();
                this.activity.userInfo.realname = response.getString("realname");
                this.activity.userInfo.username = response.getString("username");
                this.activity.userInfo.sex = response.getInt("sex");
                this.activity.userInfo.showpic = response.getString("showpic");
                // The JSON key is spelled brithday as it stands.
                this.activity.userInfo.birthday = response.getString("brithday");
                this.message.obj = this.activity.userInfo;
                this.message.what = 1000;
            } catch (Exception e) {
                Logger.logTestInfo(IndustryMyActivity.TAG, "解析返回结果异常." + e.getMessage());
                this.message.what = 5;
            }
            this.activity.handler.sendMessage(this.message);
        }
    }
}
