/*
 * Starts the update download from the More screen and closes the screen, unless a download is
 * already flagged as running or no update URL is known.
 */
package com.hr.order.activity;

import android.view.View;

import com.hr.util.AppUtils;

import org.apache.commons.lang3.StringUtils;

class UpdateClickListener2 implements View.OnClickListener {
    final MoreActivity activity;

    UpdateClickListener2(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // ApkDownloadCallback2 sets downloading while progress arrives, so repeated taps during a
        // download only show a toast.
        if (!this.activity.downloading) {
            if (!StringUtils.isBlank(this.activity.currentUrl)) {
                this.activity.downloadApk(this.activity.currentUrl);
                AppUtils.showToast(this.activity.context, "已开始下载最新版App！");
                this.activity.finish();
            } else {
                AppUtils.showToast(this.activity.context, "下载出现错误");
            }
        } else {
            AppUtils.showToast(this.activity.context, "正在下载...");
        }

    }
}
