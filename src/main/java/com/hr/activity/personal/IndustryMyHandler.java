/*
 * Applies results posted by the response handlers. What 1 and 2 close the progress dialog with a
 * failure or success toast, and what 1000 shows the logged-in layout filled from the Userinfo in
 * obj. Other codes are ignored.
 */
package com.hr.activity.personal;

import android.os.Handler;
import android.os.Message;

import com.hr.entity.Userinfo;
import com.hr.util.AppUtils;
import com.hr.util.PrefsUtil;

import org.apache.commons.lang3.StringUtils;

class IndustryMyHandler extends Handler {
    final IndustryMyActivity activity;

    IndustryMyHandler(IndustryMyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                this.activity.progressDialog.dismiss();
                AppUtils.showToast(this.activity, "更新失败！");
                break;
            case 2:
                this.activity.progressDialog.dismiss();
                AppUtils.showToast(this.activity, "更新成功！");
                break;
            case 1000:
                // 8 is GONE and 0 is VISIBLE, swapping the not-logged-in layout for the logged-in
                // one.
                this.activity.noLoginLayout.setVisibility(8);
                this.activity.loginLayout.setVisibility(0);
                Userinfo userinfo = (Userinfo) msg.obj;
                this.activity.mobileText.setText(userinfo.username);
                if (StringUtils.isBlank(userinfo.realname)) {
                    // A blank realname falls back to a fixed prefix plus the stored userid, so
                    // userid 42 shows the prefix followed by 42, and 0 is used when none is
                    // stored.
                    this.activity.nicknameText.setText("周边云用户" + PrefsUtil.getString("userid", "0"));
                } else {
                    this.activity.nicknameText.setText(userinfo.realname);
                }
                this.activity.imageLoader.displayImage(userinfo.showpic, this.activity.avatarImage, this.activity.imageOptions);
                break;
            default:
                break;
        }
    }
}
