/*
 * Shows the enrollment outcome. On 1000 it toasts, returns result code 100 and finishes. On 0 it
 * shows a no-network toast. Other codes, including 5, are ignored.
 */
package com.hr.activity.local;

import android.os.Handler;
import android.os.Message;

import com.hr.util.AppUtils;

class EnrollHandler extends Handler {

    final EnrollActivity activity;

    EnrollHandler(EnrollActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1000:
                AppUtils.showToast(activity, "报名成功");
                // The calling activity receives 100 as the result code.
                activity.setResult(100);
                activity.finish();
                break;
            case 0:
                AppUtils.showToast(activity, "无网络，请连接网络后再尝试");
                break;
        }
    }

}
