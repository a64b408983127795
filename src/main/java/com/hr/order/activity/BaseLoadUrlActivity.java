package com.hr.order.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.hr.util.ActivityStack;
import com.hr.util.Logger;
import com.umeng.analytics.MobclickAgent;
import com.jalmevex.huaibei.R;

/**
 * Shows the page given in the "url" extra in a WebView, with the "titlename" extra as the title
 * and a back button. onResume and onPause report the screen to Umeng analytics.
 */
public class BaseLoadUrlActivity extends Activity {
	private static final String TAG_LOAD_URL = "BaseLoadUrlActivity";
	private WebView webView;

	private ImageView homeButton;
	private TextView titleView;

	SharedPreferences prefs = null;
	String loadedUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.load_url);
		ActivityStack.getInstance().push(this);
		String titlename = getIntent().getStringExtra("titlename");
		final String url = getIntent().getStringExtra("url");
		Logger.logTestInfo(TAG_LOAD_URL, url);
		initViews();
		titleView.setText(titlename);

		// JavaScript and DOM storage are enabled, the page is laid out for a wide viewport, and it
		// can be zoomed.
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setSupportZoom(true);
		// File access is allowed, but pages loaded from file URLs may not reach other file or
		// cross-origin content.
		webSettings.setAllowFileAccess(true);
		webSettings.setAllowFileAccessFromFileURLs(false);
		webSettings.setAllowUniversalAccessFromFileURLs(false);
		webSettings.setDomStorageEnabled(true);
		// The client is set after loadUrl starts, so events that fire before the next line miss
		// the WebViewClient.
		webView.loadUrl(url);
		// A plain WebViewClient keeps link taps inside this WebView instead of handing them to
		// another app.
		webView.setWebViewClient(new WebViewClient());
	}

	void initViews() {
		webView = (WebView) findViewById(R.id.wv_callhotline);

		homeButton = (ImageView) findViewById(R.id.gohome_btn);
		homeButton.setVisibility(View.VISIBLE);
		homeButton.setOnClickListener(new BaseLoadUrlBackClickListener(this));
		titleView = (TextView) findViewById(R.id.title_name);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with MobclickAgent.onPause below, so each visit is reported with both a start and
		// an end.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
