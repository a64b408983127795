/*
 * Reports a file download to LogoActivity only through onDownloadResult, with 0 for success and 1
 * for failure. Progress is computed and logged but not shown.
 */
package com.hr.order.activity;

import android.annotation.SuppressLint;

import com.hr.util.Logger;

import java.io.File;

import net.tsz.afinal.http.AjaxCallBack;

class InstallDownloadCallback extends AjaxCallBack<File> {
    InstallDownloadCallback(LogoActivity activity) {
        this.activity = activity;
    }

    final LogoActivity activity;

    @Override
    public void onSuccess(File t) {
        onDownloadFinished(t);
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.logTestInfo("LogoActivity", "开始下载");
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onLoading(long count, long current) {
        super.onLoading(count, current);
        // 计算当前下载进度
        int progress = current == count || current == 0 ? 100
                : (int) ((float) current / count * 100);
        // As in the in-app update callback, current equal to count or to 0 gives 100, while 300 of
        // 1200 bytes gives 25.
        Logger.logTestInfo("LogoActivity", "进度:" + progress + "%");
    }

    public void onDownloadFinished(File t) {
        // super.onSuccess is called here because the overridden onSuccess delegates to this method
        // instead of calling it.
        super.onSuccess(t);
        Logger.logTestInfo("LogoActivity", "下载完成");
        activity.onDownloadResult(0);

    }

    @Override
    public void onFailure(Throwable t, int errorNo, String strMsg) {
        super.onFailure(t, errorNo, strMsg);
        Logger.logTestInfo("LogoActivity", "下载失败");
        activity.onDownloadResult(1);
    }
}
