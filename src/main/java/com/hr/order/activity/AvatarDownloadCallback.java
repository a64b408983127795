/*
 * Handles the avatar image download for the profile screen: progress is only logged, and on
 * success the image is read back from the ad directory and set on the avatar view.
 */
package com.hr.order.activity;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;

import java.io.File;

import com.hr.util.AppConstants;
import com.hr.util.AppUtils;
import com.hr.util.Logger;

import net.tsz.afinal.http.AjaxCallBack;

class AvatarDownloadCallback extends AjaxCallBack {
    final MyActivity activity;
    final String imagePath;

    AvatarDownloadCallback(MyActivity activity, String imagePath) {
        this.activity = activity;
        this.imagePath = imagePath;
    }

    @Override
    public void onSuccess(Object file) {
        showDownloadedAvatar((File) file);
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.logTestInfo(MyActivity.TAG, "开始下载");
    }

    @Override
    @SuppressLint({"DefaultLocale"})
    public void onLoading(long total, long current) {
        super.onLoading(total, current);

        int percent;
        // The percentage follows the same rule as the APK download; for example 300 of 1200 bytes
        // logs 25%.
        if (current == total || current == 0L) {
            percent = 100;
        } else {
            percent = (int) ((float) current / (float) total * 100.0F);
        }

        Logger.logTestInfo(MyActivity.TAG, "进度:" + percent + "%");
    }

    public void showDownloadedAvatar(File file) {
        super.onSuccess(file);
        Logger.logTestInfo(MyActivity.TAG, "下载完成");
        // The bitmap is loaded from AD_DIR plus the file name taken from imagePath, not from the
        // File argument; if decoding fails BitmapFactory returns null and the view is cleared.
        this.activity.avatarImage.setImageBitmap(BitmapFactory.decodeFile(new StringBuilder(String.valueOf(AppConstants.AD_DIR)).append("/").append(AppUtils.getFileName(this.imagePath)).toString()));
    }

    @Override
    public void onFailure(Throwable error, int errorNo, String message) {
        super.onFailure(error, errorNo, message);
        Logger.logTestInfo(MyActivity.TAG, "下载失败");
    }
}
