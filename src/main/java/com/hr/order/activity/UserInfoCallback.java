/*
 * Reads the userinfo object from the profile response into a new Userinfo on the activity and
 * copies several counters into string fields on the activity. It then sends what 1000 with the
 * Userinfo as obj to the activity handler; parse errors send what 5 and request failures send what
 * 14.
 */
package com.hr.order.activity;

import android.os.Message;

import com.hr.entity.Userinfo;
import com.hr.util.Logger;
import com.hr.util.PrefsUtil;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

class UserInfoCallback extends JsonHttpResponseHandler {
    final MyActivity activity;
    final Message message;

    UserInfoCallback(MyActivity activity, Message message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onSuccess(JSONObject response) {
        JSONObject userJson = response.optJSONObject("userinfo");
        // With no userinfo object nothing is sent, so the screen receives no message.
        if (userJson != null) {
            Logger.logTestInfo(MyActivity.TAG, userJson.toString());

            // getString and getInt throw when a key is missing or has the wrong type, so one
            // absent field switches the message to what 5; fields set before it stay assigned.
            try {
                this.activity.user = new Userinfo();
                this.activity.user.userid = PrefsUtil.getUserId();
                this.activity.user.realname = userJson.getString("realname");
                // The mobile preference is only overwritten with a non-blank username.
                if (StringUtils.isNotBlank(userJson.getString("username"))) {
                    this.activity.user.username = userJson.getString("username");
                    PrefsUtil.save("mobile", this.activity.user.username);
                }

                this.activity.user.sex = userJson.getInt("sex");
                this.activity.user.showpic = userJson.getString("showpic");
                this.activity.user.birthday = userJson.getString("brithday");
                this.activity.userId = userJson.getString("productFavs");
                this.activity.gatewayAddress = userJson.getString("shopFavs");
                this.activity.gatewayId = userJson.getString("groupbuyFavs");
                // groupbuyNum is optional; when it is absent gatewayPort keeps its previous value.
                if (userJson.has("groupbuyNum")) {
                    this.activity.gatewayPort = userJson.getString("groupbuyNum");
                }

                this.message.obj = this.activity.user;
                this.message.what = 1000;
            } catch (Exception e) {
                Logger.logTestInfo(MyActivity.TAG, "解析返回结果异常." + e.getMessage());
                this.message.what = 5;
            }

            this.activity.handler.sendMessage(this.message);
        }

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
        super.onFailure(error, response);
    }
}
