/*
 * Displays a web page in a progress web view. It reads "url" and "name" extras, enables
 * JavaScript, routes downloads to WebDownloadListener and loads the url.
 */
package com.hr.order.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;

import com.hr.widgets.ProgressWebView;
import com.jalmevex.huaibei.R;
import com.hr.util.ActivityStack;

public class WebActivity extends Activity {
	private ProgressWebView webView;
	private String url;
	private String name;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.commom_web);
		ActivityStack.getInstance().push(this);
		url = getIntent().getStringExtra("url");
		name = getIntent().getStringExtra("name");
		webView = (ProgressWebView) findViewById(R.id.webview);
		WebSettings s = webView.getSettings();
		s.setJavaScriptEnabled(true);
		webView.setDownloadListener(new WebDownloadListener(this));
		webView.loadUrl(url);
	}
}
