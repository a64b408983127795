/*
 * Turns registration results on the set-password screen into UI changes. Code 102 confirms
 * registration, saves the phone and opens RegisterSussActivity through the screen's nextIntent.
 * Code 15 finishes the screen and then starts RegisterSussActivity with a fresh intent, unless the
 * screen was opened from the shopping cart. Codes 14, 103 and 0 dismiss the progress dialog and
 * show either errorMessage or a network hint.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.hr.util.AppUtils;
import com.hr.util.PrefsUtil;

class SetPasswdHandler extends Handler {
    private final SetPasswdActivity activity;

    SetPasswdHandler(SetPasswdActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 102: // 注册成功
            activity.progressDialog.dismiss();
            AppUtils.showToast(activity, "注册成功");

            // 保存登录的手机号
            PrefsUtil.put("mobile", activity.phone);

            // nextIntent is reused, so any extras the screen already put on it travel to the
            // success screen.
            activity.nextIntent.setClass(activity, RegisterSussActivity.class);
            activity.startActivity(activity.nextIntent);
            break;

        case 15:
            activity.progressDialog.dismiss();
            activity.finish();
            final Intent intent = new Intent();
            // fromSource is null-checked first, and only the exact value "shopcart" skips the
            // success screen.
            if (activity.fromSource != null
                    && activity.fromSource.equals("shopcart")) {
                activity.finish();
            } else {
                intent.setClass(activity, RegisterSussActivity.class);
                activity.startActivity(intent);
            }

            break;
        case 14:
            activity.progressDialog.dismiss();
            AppUtils.showToast(activity, activity.errorMessage);
            break;
        case 103: // 注册失败
            activity.progressDialog.dismiss();
            // errorMessage is set by SetPasswdRegisterCallback only for a non-zero result. When
            // 103 comes from a failure callback, the toast shows whatever errorMessage held
            // before.
            AppUtils.showToast(activity, activity.errorMessage);
            break;
        case 0: // 无网络
            activity.progressDialog.dismiss();
            AppUtils.showToast(activity, "请检查您的网络!");
            break;
        default:
        }
    }
}
