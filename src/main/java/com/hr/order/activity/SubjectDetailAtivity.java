/*
 * Shows one Subject passed as the serializable "data" extra: its title, an HTML body in a WebView,
 * and a preview picture that starts video playback. onCreate sets the activity field and screen
 * size before initViews, because initTitleBar builds the image loader with that field and
 * initViews sizes the picture from the screen. loadData fills the views, may pre-download the
 * video on Wi-Fi, and sets click listeners that lead to openVideo, which picks a web or a video
 * screen by the URL's file extension.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hr.base.BaseActivity;
import com.hr.entity.Subject;
import com.hr.util.AppUtils;
import com.hr.util.ActivityStack;
import com.hr.util.ImageLoaderHelper;
import com.jalmevex.huaibei.R;

import net.tsz.afinal.FinalBitmap;

public class SubjectDetailAtivity extends BaseActivity  {
	private ImageView picView;
	private TextView titleView;
	private TextView subtitleView;
	private TextView timeView;
	private WebView webView;
	private TextView titleBarView;
	private ImageView homeButton;
	private int screenWidth, screenHeight;
	private FinalBitmap bitmapUtils;
	private SubjectDetailAtivity activity;
	private ImageLoaderHelper sdCard;
	private DisplayMetrics metrics = new DisplayMetrics();
	private Subject subject;
	private LinearLayout loadingLayout;
	private ImageView playButton;
	
	
    String videoUrl;//视频地址
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_companynewsdetail);
		ActivityStack.getInstance().push(this);
		// Null when the extra is missing; loadData then skips everything but hiding the loading
		// layout.
		subject = (Subject) getIntent().getSerializableExtra("data");
		// Must be set before initViews, since initTitleBar passes it to initImageLoader and the
		// Toast.
		activity = this;
		initScreenSize();
		initViews();
		loadData();
	}

	@Override
	public void initViews() {
		super.initViews();
		initTitleBar();
		loadingLayout=(LinearLayout)this.findViewById(R.id.theme_loading_layout);
		titleView = (TextView) this.findViewById(R.id.title);
		subtitleView = (TextView) this.findViewById(R.id.subtitle);
		timeView = (TextView) this.findViewById(R.id.time);
		// The picture takes the full screen width and one third of its height; for a 1080×1920
		// screen that gives 1080×640.
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
				screenWidth, screenHeight / 3);

		picView = (ImageView) this.findViewById(R.id.pic);

		picView.setLayoutParams(param);
		playButton=(ImageView)this.findViewById(R.id.play);
		webView = (WebView) findViewById(R.id.webView1);
		

	}

	private void initTitleBar() {
		sdCard = new ImageLoaderHelper();
		if (sdCard.isStorageMounted()) {
			bitmapUtils = sdCard.initImageLoader(activity);
		} else {
			Toast.makeText(activity, "SD卡不存在", Toast.LENGTH_SHORT).show();
		}
		titleBarView = (TextView) this.findViewById(R.id.title_name);
		homeButton = (ImageView) this.findViewById(R.id.gohome_btn);
		homeButton.setVisibility(View.VISIBLE);
		homeButton
				.setOnClickListener(new SubjectDetailBackClickListener(this));

	}

	private void initScreenSize() {
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
	}

	@Override
	public void loadData() {
		super.loadData();
		if (subject != null) {
			//获取后缀并判断是否为视屏
			videoUrl = subject.getVideourl();
			// Takes the text after the last dot, so "clip.mp4" gives "mp4"; with no dot,
			// lastIndexOf returns -1 and the whole URL is taken.
			String lastStr=videoUrl.substring(videoUrl.lastIndexOf(".")+1, videoUrl.length());
			titleBarView.setText(subject.getTitle());
			titleView.setText(subject.getTitle());
			subtitleView.setVisibility(View.GONE);
			timeView.setVisibility(View.GONE);
			// 设置HTML
			loadHtmlContent(subject.getHtmltext());
			// The play icon is shown only when there is a video URL.
			if(videoUrl.length()>0){
				playButton.setVisibility(View.VISIBLE);
			}else{
				playButton.setVisibility(View.GONE);
			}
				if (bitmapUtils != null && !"".equals(videoUrl)) {
					bitmapUtils.display(picView,
							subject.getVideopic());
				}
			// Wifi下进行预下载
			if (videoUrl.length()>0 &&AppUtils.isWifiConnected(activity)&&!lastStr.contains("htl")) {
				AppUtils.downloadFile(videoUrl);
			}
			//点击预览图进入播放
			picView.setOnClickListener(new SubjectDetailLoadClickListener(this));
			//点击视屏图标进入视屏播放
			playButton.setOnClickListener(new SubjectDetailRetryClickListener(this));
		}
		// Runs whether or not a subject was passed, so the loading view is always removed.
		loadingLayout.setVisibility(View.GONE);

	}

	/**
	 * 加载HTML内容
	 * 
	 * @param htmlString
	 */
	private void loadHtmlContent(String htmlString) {
		// JavaScript is turned on for the HTML body, and downloads and Chrome events are handled
		// by the Subject detail listeners.
		webView.getSettings().setJavaScriptEnabled(true);
        //下载监听
		webView.setDownloadListener(new  SubjectDetailDownloadListener(this));
		//设置WebChromeClient
		webView.setWebChromeClient(new SubjectDetailChromeClient(this));

		// The base URL is null, so relative links in the HTML have no base to resolve against.
		webView.loadDataWithBaseURL(null,htmlString, "text/html", "utf-8", null);
		//页面加载拦截
		if (webView != null) {
			webView.setWebViewClient(new SubjectDetailWebViewClient(this));
		}

	}

	/**
	 * 打开内容
	 * @param path
	 */
	void openVideo(String path) {
		// A path with no dot opens nothing.
		if(path.contains(".")){
			String lastString=path.substring(path.lastIndexOf(".")+1, path.length());
			// A suffix containing "htm", as in "page.html", opens LoadHtml5Activity with its title
			// shown; any other suffix, such as "mp4", opens AlertAdvActivity.
			if(lastString.length()>0&&lastString.contains("htm")){
				Intent intent=new Intent();
				intent.putExtra("titlename", "视频");
				intent.putExtra("url", path);
				intent.putExtra("isshowTitle",true);
				intent.setClass(activity, LoadHtml5Activity.class);
				activity.startActivity(intent);
				
			}else{
				Intent intent = new Intent();
				intent.putExtra("titlename", "视频");
				intent.putExtra("url", path);
				intent.setClass(activity, AlertAdvActivity.class);
				activity.startActivity(intent);

			}

		}
	

	}
}
