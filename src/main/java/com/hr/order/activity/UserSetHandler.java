/*
 * Main-thread handler for UserSetActivity's profile-update and logout replies. A missing network
 * or a failed update shows a toast. A successful update returns result 300 and finishes. Logout
 * success (127) clears the stored login, returns 400 and finishes, while 128 only reports failure.
 */
package com.hr.order.activity;

import android.os.Handler;
import android.os.Message;

import com.hr.util.AppUtils;
import com.hr.util.PrefsUtil;

class UserSetHandler extends Handler
{
    final UserSetActivity activity;

    UserSetHandler(UserSetActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message)
    {
        switch (message.what)
        {
        case 0: // 无网络
            this.activity.progressDialog.dismiss();
            AppUtils.showToast(this.activity.context, "请检查您的网络!");
            break;
        case 1:
            this.activity.progressDialog.dismiss();
            AppUtils.showToast(this.activity.context, "更新失败！");
            break;
        case 2:
            this.activity.progressDialog.dismiss();
            AppUtils.showToast(this.activity.context, "更新成功！");
            this.activity.setResult(300);
            this.activity.finish();
            break;
        case 127:
            // Only "mobile" and "token" are removed; other saved user values, such as userid,
            // remain.
            PrefsUtil.remove("mobile");
            PrefsUtil.remove("token");
            AppUtils.showToast(this.activity.context, "退出登录成功");
            this.activity.setResult(400);
            this.activity.finish();
            break;
        case 128:
            AppUtils.showToast(this.activity.context, "退出登录失败");
            break;
        default:
            break;
        }
    }
}
