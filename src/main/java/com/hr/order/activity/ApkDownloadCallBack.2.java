/*
 * Follows an APK download through the afinal AjaxCallBack hooks. onStart shows the activity's
 * download notification, or a toast if a download is already flagged. onLoading turns byte counts
 * into a percentage and posts it to activity.messageHandler with what 1000. Success installs the
 * APK and cancels the notification. The downloading flag is set on each progress event and cleared
 * on success or failure.
 */
package com.hr.order.activity;

import android.annotation.SuppressLint;
import android.os.Message;

import com.hr.util.AppUtils;
import com.hr.util.Logger;

import java.io.File;

import net.tsz.afinal.http.AjaxCallBack;

class ApkDownloadCallBack extends AjaxCallBack {
	private boolean downloading;
	
	final ShopsActivity activity;
	ApkDownloadCallBack(ShopsActivity activity){ this.activity = activity; }
	
	public void onSuccess(Object file) {
		installDownloadedFile((File) file);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		Logger.logTestInfo(activity.logTag, "");
		// The flag turns true only at the first onLoading, so a second start before any progress
		// still shows the notification.
		if (!downloading)
			activity.showDownloadNotification(activity.context);
		else
			AppUtils.showToast(activity.context, "已经在下载中了");
	}
	
	@Override
	@SuppressLint("DefaultLocale")
	public void onLoading(long count, long current) {
		super.onLoading(count, current);
		int progress = 0;
		// A finished or not-yet-started transfer reports 100; otherwise, for example, 250 of 1000
		// bytes gives 0.25 and then 25.
		if (current == count || current == 0) {
			progress = 100;
		} else {
			float value = (float) current / count;
			progress = (int) (value * 100);
		}
		
		Logger.logTestInfo(activity.logTag, progress + "%");
		downloading = true;
		
		Message msg = new Message();
		msg.obj = progress;
		msg.what = 1000;
		activity.messageHandler.sendMessage(msg);
	}
	
	public void installDownloadedFile(File file) {
		super.onSuccess(file);
		Logger.logTestInfo(activity.logTag, "");
		downloading = false;
		// The install path is rebuilt from activity.updateUrl rather than taken from the file
		// argument.
		File f = new File(activity.getApkPath(activity.updateUrl));
		if (f.exists()) {
			ShopsActivity.installApkAt(activity, activity.getApkPath(activity.updateUrl));
		} else {
			Logger.logTestInfo(activity.logTag, "安装文件不存在");
		}
		// The notification is cancelled whether or not an install was started.
		activity.notificationManager.cancel(MoreActivity.NOTIFICATION_ID);
	}
	
	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		super.onFailure(t, errorNo, strMsg);
		Logger.logTestInfo(activity.logTag, "");
		AppUtils.showToast(activity.context, "");
		downloading = false;
	}
}
