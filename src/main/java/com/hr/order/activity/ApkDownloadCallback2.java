/*
 * Drives the app update download for the More screen. onStart opens the progress notification, and
 * onLoading turns byte counts into a percentage that it posts as what 800 to the activity handler.
 * On success the notification is cleared and the saved APK is installed only if its signature
 * matches the running app. The activity's downloading flag is shared state: it is set on each
 * progress callback, cleared on success or failure, and checked both on start and by the update
 * button.
 */
package com.hr.order.activity;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Message;

import java.io.File;
import java.util.Arrays;

import com.hr.util.AppUtils;
import com.hr.util.Logger;

import net.tsz.afinal.http.AjaxCallBack;

class ApkDownloadCallback2 extends AjaxCallBack {
    final MoreActivity activity;

    ApkDownloadCallback2(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object file) {
        installApk((File) file);
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.logTestInfo("MoreActivity", "开始下载");
        // The notification is shown only when no download is flagged as running; otherwise the
        // user just gets a toast.
        if (!this.activity.downloading) {
            this.activity.showDownloadNotification(this.activity.context);
        } else {
            AppUtils.showToast(this.activity.context, "已经在下载中了");
        }

    }

    @Override
    @SuppressLint({"DefaultLocale"})
    public void onLoading(long total, long current) {
        super.onLoading(total, current);

        int percent;
        // Example: total 2000 and current 500 give 500/2000*100 = 25; current equal to total gives
        // 100, which the progress handler uses to switch the notification title.
        if (current == total || current == 0L) {
            percent = 100;
        } else {
            percent = (int) ((float) current / (float) total * 100.0F);
        }

        Logger.logTestInfo("MoreActivity", "进度:" + percent + "%");
        this.activity.downloading = true;
        Message message = new Message();
        message.obj = percent;
        message.what = 800;
        this.activity.handler.sendMessage(message);
    }

    public void installApk(File file) {
        super.onSuccess(file);
        Logger.logTestInfo("MoreActivity", "下载完成");
        this.activity.notificationManager.cancel(MoreActivity.NOTIFICATION_ID);
        Logger.logTestInfo("MoreActivity", "清除通知...");
        this.activity.downloading = false;
        // The path is rebuilt from currentUrl through getApkPath; the File passed in is only
        // handed to the superclass.
        if ((new File(this.activity.getApkPath(this.activity.currentUrl))).exists()) {
            String apkPath = this.activity.getApkPath(this.activity.currentUrl);
            if (hasMatchingSignature(apkPath)) {
                this.activity.installApk(apkPath);
            } else {
                Logger.logTestInfo("MoreActivity", "安装文件签名不一致");
                AppUtils.showToast(this.activity.context, "下载失败！");
            }
        } else {
            Logger.logTestInfo("MoreActivity", "安装文件不存在");
        }

    }

    /**
     * True only if the archive parses, declares this app's package name, carries at least one
     * signature, and its signature array equals the installed app's array element by element in
     * order; a missing installed package gives false.
     */
    private boolean hasMatchingSignature(String apkPath) {
        try {
            PackageManager packageManager = this.activity.getPackageManager();
            String packageName = this.activity.getPackageName();
            PackageInfo archive = packageManager.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            PackageInfo installed = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            return archive != null && packageName.equals(archive.packageName)
                    && archive.signatures != null && archive.signatures.length > 0
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onFailure(Throwable error, int errorNo, String message) {
        super.onFailure(error, errorNo, message);
        Logger.logTestInfo("MoreActivity", "下载失败");
        AppUtils.showToast(this.activity.context, "下载失败！");
        this.activity.downloading = false;
    }
}
