/*
 * Starts the in-app update download when the update button is clicked. It does nothing beyond a
 * toast if a download is already running or updateUrl is blank.
 */
package com.hr.order.activity;

import android.view.View;

import com.hr.util.AppUtils;

import org.apache.commons.lang3.StringUtils;

class UpdateClickListener implements View.OnClickListener {
    UpdateClickListener(LogoActivity activity) {
        this.activity = activity;
    }

    final LogoActivity activity;

    @Override
    public void onClick(View v) {
        if (!activity.downloading) {
            // isBlank treats null and whitespace-only URLs alike, so both show the error toast
            // instead of starting a download.
            if (!StringUtils.isBlank(activity.updateUrl)) {
                activity.downloadApk(activity.updateUrl); // 使用应用内更新
                AppUtils.showToast(activity.context, "已开始下载最新版App！");
                // The dialog is dismissed only if it exists and is showing, then LogoActivity
                // finishes right after the download starts.
                if (activity.updateDialog != null && activity.updateDialog.isShowing()) {
                    activity.updateDialog.dismiss();
                }
                activity.finish();
            } else {
                AppUtils.showToast(activity.context, "下载出现错误");
            }
        } else {
            AppUtils.showToast(activity.context, "正在下载...");
        }
    }
}
