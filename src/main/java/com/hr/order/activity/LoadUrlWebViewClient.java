/*
 * Hides LoadUrlActivity's loading layout each time the web view reports that a page has finished
 * loading.
 */
package com.hr.order.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebViewClient的onPageFinished时隐藏加载动画
 * 
 * @see WebViewClient#onPageFinished(WebView, String)
 */
class LoadUrlWebViewClient extends WebViewClient {
	final LoadUrlActivity loadUrlActivity;

	LoadUrlWebViewClient(LoadUrlActivity act) {
		this.loadUrlActivity = act;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		loadUrlActivity.loadingLayout.setVisibility(View.GONE);
	}
}
