/*
 * Receives download requests from a web view for LoadHtml5HuangYeActivity; onDownloadStart has an
 * empty body, so no download is started.
 */
package com.hr.order.activity;

import android.webkit.DownloadListener;

/**
 * @see DownloadListener
 */
class LoadHtml5HuangYeDownloadListener implements DownloadListener {
	final LoadHtml5HuangYeActivity loadHtml5HuangYeActivity;

	LoadHtml5HuangYeDownloadListener(LoadHtml5HuangYeActivity act) {
		this.loadHtml5HuangYeActivity = act;
	}

	@Override
	public void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
	}

}
