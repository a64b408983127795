/*
 * Keeps the default WebViewClient loading; onPageFinished is overridden with no body and does not
 * call the superclass.
 */
package com.hr.order.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class NewsDetailWebViewClient extends WebViewClient {
	final CompanyNewsDetailActivity activity;

	NewsDetailWebViewClient(CompanyNewsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
	}
}
