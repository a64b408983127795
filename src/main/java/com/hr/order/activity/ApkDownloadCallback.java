/*
 * Tracks an in-app APK download. onStart checks the downloading flag, and onLoading turns byte
 * counts into a percentage posted to LogoActivity's handler as message 3000. Completion installs
 * the file at getApkPath(updateUrl) and cancels the notification. The downloading flag is set by
 * each progress event and cleared on success or failure.
 */
package com.hr.order.activity;

import android.annotation.SuppressLint;
import android.os.Message;

import com.hr.util.AppUtils;
import com.hr.util.Logger;

import java.io.File;

import net.tsz.afinal.http.AjaxCallBack;

// 应用内更新apk回调函数
class ApkDownloadCallback extends AjaxCallBack<File> {
    ApkDownloadCallback(LogoActivity activity) {
        this.activity = activity;
    }

    /**
     * Belongs to this callback instance only. It is set in onLoading and cleared in
     * onDownloadFinished and onFailure.
     */
    private boolean downloading;

    @Override
    public void onSuccess(File t) {
        onDownloadFinished(t);
    }

    private final LogoActivity activity;

    @Override
    public void onStart() {
        super.onStart();
        Logger.logTestInfo("LogoActivity", "开始下载");
        if (!downloading) {
            activity.startDownload(activity.context);
        } else {
            AppUtils.showToast(activity.context, "已经在下载中了");
        }
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onLoading(long count, long current) {
        super.onLoading(count, current);
        // 计算当前下载进度
        int progress = current == count || current == 0 ? 100
                : (int) ((float) current / count * 100);
        // The formula gives 100 when current equals count or no bytes are reported yet. Otherwise
        // 250 of 1000 bytes gives 25.
        Logger.logTestInfo("LogoActivity", "进度:" + progress + "%");
        downloading = true;
        // 显示当前下载进度
        Message message = new Message();
        message.obj = progress;
        message.what = 3000;
        activity.handler.sendMessage(message);
    }

    public void onDownloadFinished(File t) {
        super.onSuccess(t);
        Logger.logTestInfo("LogoActivity", "下载完成");
        downloading = false;
        // 安装新下载的应用
        if (new File(activity.getApkPath(activity.updateUrl)).exists()) {
            // The path is rebuilt from updateUrl rather than taken from t, and installation runs
            // only if that file exists.
            activity.installApk(activity.getApkPath(activity.updateUrl));
        } else {
            Logger.logTestInfo("LogoActivity", "安装文件不存在");
        }
        // The notification is cancelled whether or not installation ran.
        activity.notificationManager.cancel(MoreActivity.NOTIFICATION_ID);//删除掉桌面通知
    }

    @Override
    public void onFailure(Throwable t, int errorNo, String strMsg) {
        super.onFailure(t, errorNo, strMsg);
        Logger.logTestInfo("LogoActivity", "下载失败");
        AppUtils.showToast(activity.context, "下载失败！");
        downloading = false;
    }
}
