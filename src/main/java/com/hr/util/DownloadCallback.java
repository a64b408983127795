/*
 * Logs each stage of a file download made through the afinal AjaxCallBack: the source URL and
 * target path under the ad directory on start, progress as a percentage, completion and failure.
 * Every event goes through Logger.logTestInfo and is still passed on to the base callback.
 */
package com.hr.util;

import android.annotation.SuppressLint;

import java.io.File;

import net.tsz.afinal.http.AjaxCallBack;

final class DownloadCallback extends AjaxCallBack {
	final String url;

	DownloadCallback(String url) {

		super();

		this.url = url;
	}

	@Override
	public void onSuccess(Object t) {

		// The library delivers the result as a plain Object. It is cast to File and routed through
		// onDownloaded, which calls the base onSuccess and then logs.
		onDownloaded((File) t);
	}

	@Override
	public void onStart() {

		super.onStart();

		Logger.logTestInfo("Utils", "开始下载");

		Logger.logTestInfo("Utils", "下载地址：" + url);

		Logger.logTestInfo("Utils", "保存地址："
				+ AppConstants.AD_DIR + "/" + AppUtils.getFileName(url));
	}

	@SuppressLint("DefaultLocale")
	@Override
	public void onLoading(long count, long current) {

		super.onLoading(count, current);

		// Integer percentage: 50 of 200 bytes gives 25. A finished transfer and a current position
		// of 0 both report 100.
		int percent = current == count || current == 0L ? 100
				: (int) ((float) current / count * 100F);

		Logger.logTestInfo("Utils", "进度:" + percent + "%");
	}

	public void onDownloaded(File t) {

		super.onSuccess(t);

		Logger.logTestInfo("Utils", "下载完成");
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {

		super.onFailure(t, errorNo, strMsg);

		Logger.logTestInfo("Utils", "下载失败" + strMsg);
	}
}
