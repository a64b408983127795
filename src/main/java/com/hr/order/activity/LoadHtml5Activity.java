/*
 * Displays a web page in a ProgressWebView under a title bar, with the title and address taken
 * from the intent. Links using http or https load in the same view; other schemes, and downloads,
 * are handed to other apps through ACTION_VIEW. When the "iswechat" extra is true, the default, a
 * long-press on an image opens a context menu with a save item. onCreateContextMenu records the
 * image address in imageUrl, and SaveImageTask later downloads that address into the Download
 * folder and shows the result as a toast. The web view is resumed, paused and destroyed with the
 * activity, next to the analytics calls.
 */
package com.hr.order.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.MenuItem.OnMenuItemClickListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebView.HitTestResult;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hr.util.ActivityStack;
import com.hr.util.AppUtils;
import com.hr.util.Logger;
import com.hr.widgets.ProgressWebView;
import com.umeng.analytics.MobclickAgent;
import com.jalmevex.huaibei.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;

public class LoadHtml5Activity extends Activity {
	
	private ProgressWebView webView;
	String url;
	private boolean showTitle;
	private boolean isWechat;

	/**
	 * Address of the image last long-pressed; SaveImageTask reads it when it runs, so a later
	 * long-press replaces it.
	 */
	private String imageUrl = "";

	private TextView titleText;
	private CharSequence titleName;
	private ImageView goHomeButton;
	private LinearLayout rootLayout;
	View loadingView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_html5);
		ActivityStack.getInstance().push(this);
		rootLayout = (LinearLayout)findViewById(R.id.root_layout);
		titleName = getIntent().getStringExtra("titlename");
		url = getIntent().getStringExtra("url");
		Logger.logTestInfo("load", url);
		// Both flags default to true when the extra is missing; isWechat decides whether the
		// context menu is registered.
		showTitle = getIntent().getBooleanExtra("isshowTitle", true);
		isWechat = getIntent().getBooleanExtra("iswechat", true);
		initView();
		setupWebView(url);
		if(isWechat){
			registerForContextMenu(webView);
		}
	}

	/**
	 * JavaScript, DOM storage, wide view port and zoom are enabled and file access disabled before
	 * loadUrl starts the first page.
	 */
	private void setupWebView(String url) {
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setSupportZoom(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowFileAccess(false);
		webSettings.setDomStorageEnabled(true);
		// A download link is not fetched by the WebView; its URL goes to ACTION_VIEW for another
		// app to handle.
		webView.setDownloadListener(new DownloadListener() {

			@Override
			public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
					long contentLength) {
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}
		});
		webView.loadUrl(url);
		if (webView != null) {
			webView.setWebViewClient(new WebViewClient() {
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					// A link such as "tel:" goes to ACTION_VIEW and returns true; if no app can
					// open it the exception is dropped and nothing happens. http, https and
					// scheme-less URLs load in this view, so navigation stays inside the app.
					String scheme = Uri.parse(url).getScheme();
					if (scheme != null && !scheme.equalsIgnoreCase("http") && !scheme.equalsIgnoreCase("https")) {
						try {
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
						} catch (ActivityNotFoundException e) {
						}
						return true;
					}
					view.loadUrl(url);
					return true;
				}
			});
		}
	}

	void initView() {
		webView = (ProgressWebView) findViewById(R.id.wv_callhotline);
		initTitleBar();
		// Hidden at once; nothing in this class shows it again.
		loadingView = (LinearLayout) findViewById(R.id.satr_loading_layout);
		loadingView.setVisibility(View.GONE);
	}
	
	private void initTitleBar() {
		findViewById(R.id.title_view);
		goHomeButton = (ImageView) findViewById(R.id.gohome_btn);
		goHomeButton.setVisibility(View.VISIBLE);
		goHomeButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		titleText = (TextView) findViewById(R.id.title_name);
		titleText.setText(titleName);
	}
	 @Override
	 public void onResume() {
		 super.onResume();
		 MobclickAgent.onResume(this);
		 webView.onResume();
	 }
	 @Override
	 public void onPause() {
		 MobclickAgent.onPause(this);
		 if (webView != null) {
			 webView.onPause();
		 }
		 super.onPause();
	 }
	 
	 @Override
	 protected void onDestroy() {
		 super.onDestroy();
		 // The view is hidden and detached from rootLayout, then its child views are removed and
		 // it is destroyed.
		 if(webView != null){
			 webView.setVisibility(View.GONE);
			 this.rootLayout.removeView(webView);
			 webView.removeAllViews();
			 webView.destroy();
		 }
	 }

	 @Override
	 public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		 super.onCreateContextMenu(menu, v, menuInfo);
		 OnMenuItemClickListener listener = new LoadHtml5MenuItemListener(LoadHtml5Activity.this);
		 if (v instanceof WebView) {
			 WebView webView = (WebView) v;
			 WebView.HitTestResult hitTestResult = webView.getHitTestResult();
			 if (hitTestResult != null) {
				 int hitType = hitTestResult.getType();
				 // Only long-presses on an image hit add the save item, and for these hit types
				 // getExtra gives the image URL; other hits leave the menu empty.
				 if (hitType == HitTestResult.IMAGE_TYPE || hitType == HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
					 imageUrl = hitTestResult.getExtra();
					 menu.setHeaderTitle("提示");
					 MenuItem mi = menu.add(0, v.getId(), 0, "保存到手机");
					 mi.setOnMenuItemClickListener(listener);
				 }
			 }
		 }
	 }

	 /**
	  * Downloads imageUrl into external-storage/Download. The file is named with the current
	  * millisecond time plus the suffix from the last '.' of the URL's last path segment.
	  */
	 class SaveImageTask extends AsyncTask<String, Integer, String> {
		 /**
		  * Returns the text for the toast: the saved path on success, or "保存失败！" with the
		  * exception message for any failure.
		  */
		 protected String saveImage(String... params) {
			 String pathName = "启动失败...";
			 try {
				 String rootPath = Environment.getExternalStorageDirectory().toString();
				 File imgsPath = new File(rootPath + "/Download");
				 if (!imgsPath.exists()) {
					 imgsPath.mkdirs();
				 }
				 // A URL whose last path segment has no '.' is saved without a suffix.
				 String lastSegment = Uri.parse(imageUrl).getLastPathSegment();
				 String n = (lastSegment == null ? -1 : lastSegment.lastIndexOf(".")) + "";
				 String exN = Integer.parseInt(n) < 0 ? "" : lastSegment.substring(Integer.parseInt(n));
				 
				 //下载图片
				 File file = new File(rootPath + "/Download/" + new Date().getTime() + exN);
				 URL imgURL = new URL(imageUrl);
				
				 HttpURLConnection urlConnection = (HttpURLConnection) imgURL.openConnection();
				 //设置参数
				 urlConnection.setRequestMethod("GET");
				 // Only a 20 second connect timeout is set.
				 urlConnection.setConnectTimeout(20 * 1000);
				 InputStream inputStream = null;
				 // Only an HTTP 200 response yields a stream; for any other code inputStream stays
				 // null, the read below throws, and the catch turns that into the failure message.
				 if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
					 //发起请求，获取输入流
					 inputStream = urlConnection.getInputStream();
				 }
				 
				 //保存图片数据
				 byte[] buffer = new byte[4096];
				 int temp = 0;
				 // Copies up to 4096 bytes per read until read returns -1.
				 FileOutputStream fileOutputStream = new FileOutputStream(file);
				 while ((temp = inputStream.read(buffer)) != -1) {
					 fileOutputStream.write(buffer, 0, temp);
				 }
				 fileOutputStream.close();
				 pathName = "图片已保存至：" + file.getAbsolutePath();
			 } catch (Exception e) {
				 pathName = "保存失败！" + e.getLocalizedMessage();
			 }
			 return pathName;
		 }
		 
		 @Override
		 protected void onPostExecute(String result) {
			 showResult(result);
		 }
		 
		 protected void showResult(String result) {
			 AppUtils.showToast(LoadHtml5Activity.this, result);
			 Logger.logTestInfo("sfc", "h5" + result);
		 }

		 @Override
		 protected String doInBackground(String... params) {
			 String string = saveImage(params);
			 return string;
		 }
	 }
}
