/*
 * Reports the outcome of a report upload. Codes 0, 5 and 1000 each dismiss the progress dialog
 * created by LaunchEventSubmitListener and show a toast. On 1000 it also clears the static image
 * list, the temp images and the saved draft keys, then finishes. Because dispatchMessage is
 * overridden, every message goes only through this switch.
 */
package com.hr.activity.local;

import android.os.Handler;
import android.os.Message;

import com.hr.util.AppUtils;
import com.hr.util.PrefsUtil;

class LaunchEventHandler extends Handler {

    final LaunchEventReportsActivity activity;

    LaunchEventHandler(LaunchEventReportsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.progressDialog.dismiss();
                AppUtils.showToast(activity, "请检查您的网络");
                break;

            case 5:
                activity.progressDialog.dismiss();
                AppUtils.showToast(activity, "发布失败！");
                break;
            case 1000:
                LaunchEventReportsActivity.selectedImages.clear();
                activity.clearTempImages();
                activity.progressDialog.dismiss();
                AppUtils.showToast(activity, "发布成功！");
                PrefsUtil.remove("hdcontent");
                PrefsUtil.remove("hdreporturl");
                PrefsUtil.remove("hdactivityid");
                activity.finish();
                break;
        }
    }

}
