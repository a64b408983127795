/*
 * Shows a web page in a plain WebView with a title bar, taking the title and address from the
 * "titlename" and "url" extras. Page navigation goes through LoadUrlWebViewClient. The
 * "goneBackBtn" extra can hide the back button, which otherwise finishes the activity. onResume
 * and onPause report to the analytics agent.
 */
package com.hr.order.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hr.util.ActivityStack;
import com.umeng.analytics.MobclickAgent;
import com.jalmevex.huaibei.R;

public class LoadUrlActivity extends Activity {
	
	private WebView webView;
	String url;
	private TextView titleText;
	private ImageView goHomeButton;
	SharedPreferences prefs = null;
	LinearLayout loadingLayout;
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.load_url);
		ActivityStack.getInstance().push(this);
		String titleName = getIntent().getStringExtra("titlename");
		String pageUrl = getIntent().getStringExtra("url");
		initView();
		// The title comes straight from the extra, before the page loads.
		titleText.setText(titleName);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setSupportZoom(true);
		webSettings.setAllowFileAccess(false);
		webSettings.setDomStorageEnabled(true);

		// The client is set before loadUrl, so every page load goes through it.
		if (webView != null) {
			webView.setWebViewClient(new LoadUrlWebViewClient(this));
		}
		webView.loadUrl(pageUrl);
		// The default of false keeps the back button visible.
		if (Boolean.valueOf(getIntent().getBooleanExtra("goneBackBtn", false))) {
			goHomeButton.setVisibility(View.GONE);
		}
	}

	void initView() {
		webView = (WebView) findViewById(R.id.wv_callhotline);
		goHomeButton = (ImageView) findViewById(R.id.gohome_btn);
		goHomeButton.setVisibility(View.VISIBLE);
		goHomeButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		titleText = (TextView) findViewById(R.id.title_name);
		loadingLayout = (LinearLayout) findViewById(R.id.satr_loading_layout);
	}

	 @Override
	 public void onResume() {
		 super.onResume();
		 MobclickAgent.onResume(this);
	 }
	 @Override
	 public void onPause() {
		 super.onPause();
		 MobclickAgent.onPause(this);
	 }
	 
	 /**
	  * Chrome client that passes load progress and page titles to the activity window.
	  */
	 class UrlChromeClient extends WebChromeClient {
		 @Override
		 public void onProgressChanged(WebView webView, int newProgress) {
			 // WebView reports 0 to 100 while Activity.setProgress takes 0 to 10000, so 37 becomes
			 // 3700 and 100 becomes 10000, a full bar.
			 setProgress(newProgress * 100);
			 super.onProgressChanged(webView, newProgress);
		 }

		 @Override
		 public void onReceivedTitle(WebView view, String title) {
			 // The page's title becomes the activity title; the title bar's text view is left
			 // unchanged.
			 setTitle(title);
			 super.onReceivedTitle(view, title);
		 }
	 }
}
