/*
 * Logs the progress of a file download made with an afinal AjaxCallBack. It keeps the source url
 * and target file so that a failure can call ShopsActivity.downloadBitmapFor with the same pair.
 * Success only passes the file to the base callback and logs it; nothing is posted to the
 * activity.
 */
package com.hr.order.activity;

import android.annotation.SuppressLint;

import com.hr.util.AppConstants;
import com.hr.util.AppUtils;
import com.hr.util.Logger;

import java.io.File;

import net.tsz.afinal.http.AjaxCallBack;

class FileDownloadCallBack extends AjaxCallBack {
	final ShopsActivity activity;
	final String url;
	final File file;
	
	FileDownloadCallBack(ShopsActivity activity, String url, File file){ 
		this.activity = activity;
		this.url = url;
		this.file = file;
	}
	
	@Override
	public void onSuccess(Object file) {
		onFileDownloaded((File) file);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		Logger.logTestInfo(activity.logTag, "");
		Logger.logTestInfo(activity.logTag, url + "");
		// Logs the url's file name placed under AppConstants.AD_DIR.
		Logger.logTestInfo(activity.logTag, AppConstants.AD_DIR + "/" + AppUtils.getFileName(url) + "");
	}
	
	@Override
	@SuppressLint("DefaultLocale")
	public void onLoading(long count, long current) {
		super.onLoading(count, current);
		int progress = 0;
		// Same rule as the APK download: equal or zero current gives 100, otherwise, for example,
		// 30 of 120 gives 25.
		if (current == count || current == 0) {
			progress = 100;
		} else {
			float value = (float) current / count;
			progress = (int) (value * 100);
		}
		
		Logger.logTestInfo(activity.logTag, progress + "%");
	}
	
	public void onFileDownloaded(File file) {
		super.onSuccess(file);
		Logger.logTestInfo(activity.logTag, "");
	}
	
	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		super.onFailure(t, errorNo, strMsg);
		Logger.logTestInfo(activity.logTag, strMsg + "");
		// The fallback uses the stored url and file fields, not the failure arguments.
		ShopsActivity.downloadBitmapFor(activity, url, file, activity.context);
	}
}
