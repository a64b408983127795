/*
 * Hands download links from the news web view to an external viewer through an ACTION_VIEW intent.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

class NewsDetailDownloadListener implements DownloadListener {
	final CompanyNewsDetailActivity activity;

	NewsDetailDownloadListener(CompanyNewsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
		// Only http and https URLs are forwarded; a null URL or any other scheme is dropped
		// without feedback.
		if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			activity.startActivity(intent);
		}
	}
}
