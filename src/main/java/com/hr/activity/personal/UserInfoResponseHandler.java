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

    UserInfoResponseHandler(IndustryMyActivity paramIndustryMyActivity, Message paramMessage) {
        this.activity = paramIndustryMyActivity;
        this.message = paramMessage;
    }

    @Override
    public void onFailure(Throwable paramThrowable, String paramString) {
        // Both failure callbacks report code 14; this handler never sets codes 1 or 2, which the
        // activity handler uses for updates.
        this.message.what = 14;
        this.activity.handler.sendMessage(this.message);
    }

    @Override
    public void onFailure(Throwable paramThrowable, JSONObject paramJSONObject) {
        this.message.what = 14;
        this.activity.handler.sendMessage(this.message);
        // The superclass is still called after the failure message is posted.
        super.onFailure(paramThrowable, paramJSONObject);
    }

    @Override
    public void onSuccess(JSONObject paramJSONObject) {
        // A response without a "userinfo" object posts no message at all, so the handler receives
        // nothing.
        paramJSONObject = paramJSONObject.optJSONObject("userinfo");
        if (paramJSONObject != null) {
            Logger.logTestInfo(IndustryMyActivity.TAG, paramJSONObject.toString());
            try {
                // The activity field is replaced before parsing, so a parse failure leaves a
                // partly filled Userinfo on the activity.
                this.activity.userInfo = new Userinfo();
                // The user id comes from stored preferences, not from the response.
                this.activity.userInfo.userid = PrefsUtil.getUserId();
                this.activity.userInfo.realname = paramJSONObject.getString("realname");
                this.activity.userInfo.username = paramJSONObject.getString("username");
                this.activity.userInfo.sex = paramJSONObject.getInt("sex");
                this.activity.userInfo.showpic = paramJSONObject.getString("showpic");
                // The JSON key is read as "brithday" and stored into birthday.
                this.activity.userInfo.birthday = paramJSONObject.getString("brithday");
                this.message.obj = this.activity.userInfo;
                this.message.what = 1000;
            } catch (Exception localException) {
                Logger.logTestInfo(IndustryMyActivity.TAG, "解析返回结果异常." + localException.getMessage());
                // Any missing key or wrong type makes getString/getInt throw and reports code 5
                // instead of 1000.
                this.message.what = 5;
            }
            this.activity.handler.sendMessage(this.message);
        }
    }
}
