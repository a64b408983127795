/*
 * Download callback for the user's avatar in UserSetActivity. It logs start, progress and failure,
 * and on success decodes the saved image and shows it in avatarView. The image is read from AD_DIR
 * using the file name taken from userInfo.showpic, not from the File passed in.
 */
package com.hr.order.activity;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;

import java.io.File;

import net.tsz.afinal.http.AjaxCallBack;

import com.hr.util.AppConstants;
import com.hr.util.AppUtils;
import com.hr.util.Logger;

class UserSetAvatarDownloadCallback extends AjaxCallBack
{
    final UserSetActivity activity;

    UserSetAvatarDownloadCallback(UserSetActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable error, int errorNo, String errorMessage)
    {
        super.onFailure(error, errorNo, errorMessage);
        Logger.logTestInfo("UserSetActivity", "下载失败");
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onLoading(long count, long current)
    {
        super.onLoading(count, current);
        // Progress as a whole percent: current 512 of count 2048 gives 25; when current is 0 or
        // equals count, it reports 100.
        Logger.logTestInfo("UserSetActivity",
                "进度:" + (current != count && current != 0L ? (int) ((float) current / count * 100.0F) : 100) + "%");
    }

    @Override
    public void onStart()
    {
        super.onStart();
        Logger.logTestInfo("UserSetActivity", "开始下载");
    }

    @Override
    public void onSuccess(Object result)
    {
        showAvatar((File)result);
    }

    public void showAvatar(File file)
    {
        super.onSuccess(file);
        Logger.logTestInfo("UserSetActivity", "下载完成");
        this.activity.avatarView.setImageBitmap(BitmapFactory.decodeFile(AppConstants.AD_DIR + "/" + AppUtils.getFileName(this.activity.userInfo.showpic)));
    }
}
