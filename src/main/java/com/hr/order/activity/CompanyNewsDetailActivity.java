/*
 * Shows one news article. The launching intent supplies a title and an article id, and the id is
 * posted to the "bussiness_newDetail" endpoint through NewsDetailCallback. updateViews then reads
 * the shared news field and fills the header image, title, time and an HTML body in a WebView. A
 * stype of "2" marks a video article: a play button is shown, the video is prefetched on Wi-Fi,
 * and taps on the image or button go to openVideo. updateViews uses the views that initViews looks
 * up, so it depends on both the views and news having been set.
 */
package com.hr.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.hr.base.BaseActivity;
import com.hr.entity.ComPanyNews;
import com.hr.net.RestClient;
import com.hr.util.ActivityStack;
import com.hr.util.AppUtils;
import com.hr.util.ImageLoaderHelper;
import com.hr.util.Logger;
import com.hr.util.NetworkUtil;
import com.jalmevex.huaibei.R;

import net.tsz.afinal.FinalBitmap;
import net.tsz.afinal.FinalHttp;

public class CompanyNewsDetailActivity extends BaseActivity {
	protected static final String TAG = "CompanyNewsDetailActivity";
	private TextView titleNameView; // 标题View
	private ImageView backButton; // 返回按钮View
	private ImageView picView; // 图片View
	private ImageView playButton; // 播放按钮View
	/** 上个页面传递的值 **/
	private String titleName;
	/** 获取网络数据 **/
	ComPanyNews news;
	private TextView titleView; // 标题
	private TextView subtitleView; // 子标题
	private TextView timeView; // 时间View
	private WebView webView; // 内容View
	Context context;
	private FinalBitmap finalBitmap; // 获取图片的
	private DisplayMetrics displayMetrics = new DisplayMetrics(); // 屏幕分辨率
	private ImageLoaderHelper imageLoaderHelper;
	Handler handler = new NewsDetailHandler(this);
	private LinearLayout loadingLayout;// 加载界面信息框
	private String newsId; // 文章id
	private int screenWidth; // 屏幕宽度
	private int screenHeight; // 屏幕高度
	private FinalHttp finalHttp;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_companynewsdetail);
		context = this;
		// Must run before initViews, because picView's layout size is built from screenWidth and
		// screenHeight; if it ran later, both would still be 0.
		initScreenSize(); // 设置屏幕高度和宽度
		ActivityStack.getInstance().push(this);
		Intent mIntent = getIntent();
		titleName = mIntent.getStringExtra("titlename");
		newsId = mIntent.getStringExtra("id");// 文章id
		Logger.logTestInfo(TAG, "文章" + newsId);
		initViews();
		// The request starts only after the views exist, so its reply always has views to fill.
		loadNewsDetail();

	}

	@Override
	public void initViews() {
		super.initViews();

		initTitleBar();
		loadingLayout = (LinearLayout) findViewById(R.id.theme_loading_layout);
		titleView = (TextView) findViewById(R.id.title);
		subtitleView = (TextView) findViewById(R.id.subtitle);
		timeView = (TextView) findViewById(R.id.time);
		// Full screen width and one third of the height; on a 1080x1920 screen the image area is
		// 1080x640 pixels.
		RelativeLayout.LayoutParams Llayout = new RelativeLayout.LayoutParams(screenWidth, screenHeight / 3);
		picView = (ImageView) findViewById(R.id.pic);
		picView.setLayoutParams(Llayout);
		playButton = (ImageView) findViewById(R.id.play);
		webView = (WebView) findViewById(R.id.webView1);

	}

	@Override
	public void updateViews() {
		super.updateViews();
		// 判断返回数据是否为空
		if (news != null) {
			titleView.setText(news.getTitle());
			subtitleView.setVisibility(View.GONE);
			timeView.setText(news.getTime());
			loadContent(news.getInfo());

			// stype为2时显示视频播放按钮，否则隐藏
			if (news.getStype().equals("2")) {
				playButton.setVisibility(View.VISIBLE);
			} else {
				playButton.setVisibility(View.GONE);
			}
			// finalBitmap stays null when storage was not mounted at setup, and then no image is
			// loaded.
			if (finalBitmap != null) {
				// An empty showpic string skips loading, so picView keeps its layout default.
				if (!"".equals(news.getShowpic())) {
					finalBitmap.display(picView, news.getShowpic());
				}
			}
			// The video is downloaded ahead of time only for video articles and only while Wi-Fi
			// is connected.
			if (news.getStype().equals("2") && AppUtils.isWifiConnected(context)) {
				AppUtils.downloadFile(news.getVideo());
			}
			picView.setOnClickListener(new NewsDetailVideoClickListener(this));
			playButton.setOnClickListener(new NewsDetailVideoButtonListener(this));
		}
		// The loading panel is hidden even when news is null, so a failed load leaves the page
		// empty instead of spinning.
		loadingLayout.setVisibility(View.GONE);
	}

	/**
	 * 初始化图片加载和标题栏
	 */
	private void initTitleBar() {
		imageLoaderHelper = new ImageLoaderHelper();
		if (imageLoaderHelper.isStorageMounted()) {
			// Without mounted storage only a toast is shown, and image display stays off for the
			// life of the activity.
			finalBitmap = imageLoaderHelper.initImageLoader(context);
		} else {
			Toast.makeText(context, "SD卡不存在", Toast.LENGTH_SHORT).show();
		}
		titleNameView = (TextView) findViewById(R.id.title_name);
		titleNameView.setText(titleName);
		backButton = (ImageView) findViewById(R.id.gohome_btn);
		backButton.setVisibility(View.VISIBLE);
		// The listener receives this activity, so it can close the page.
		backButton.setOnClickListener(new NewsDetailFinishListener(this));
	}

	/**
	 * 加载内容
	 * 
	 * @param content
	 */
	private void loadContent(final String content) {
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setDownloadListener(new NewsDetailDownloadListener(this));
		webView.setWebChromeClient(new NewsDetailChromeClient(this));
		// The article body is an HTML string, not a URL, so it is loaded with no base URL as UTF-8
		// text/html.
		webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
		if (webView != null) {
			webView.setWebViewClient(new NewsDetailWebViewClient(this));
		}
	}

	/**
	 * 按链接后缀打开网页页面或视频页面
	 */
	void openVideo(String str) {
		// A link with no dot opens nothing.
		if (str.contains(".")) {
			// The part after the last dot decides the screen: "v.html" gives "html", which
			// contains "htm", so LoadHtml5Activity opens with a title bar; "clip.mp4" gives "mp4",
			// which goes to AlertAdvActivity.
			String kzm = str.substring(str.lastIndexOf(".") + 1, str.length());
			if (kzm.length() > 0 && kzm.contains("htm")) {
				Intent menuIntent = new Intent();
				menuIntent.putExtra("titlename", "视频");
				menuIntent.putExtra("url", str);
				menuIntent.putExtra("isshowTitle", true);
				menuIntent.setClass(context, LoadHtml5Activity.class);
				context.startActivity(menuIntent);
			} else {
				Intent mIntent = new Intent();
				mIntent.putExtra("titlename", "视频");
				mIntent.putExtra("url", str);
				mIntent.setClass(context, AlertAdvActivity.class);
				context.startActivity(mIntent);
			}
		}
	}

	/**
	 * 设置屏幕宽高
	 */
	private void initScreenSize() {
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		screenWidth = displayMetrics.widthPixels;
		screenHeight = displayMetrics.heightPixels;

	}

	/**
	 * 加载文章详情数据
	 */
	private void loadNewsDetail() {
		Message msg = new Message();
		// what starts at 1 and is handed to the callback with the request; offline, it is only set
		// to 0 and no request is made.
		msg.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {

			msg.what = 0;

		} else {
			RequestParams params = new RequestParams();
			params.put("newId", newsId);
			RestClient.post("bussiness_newDetail", params, new NewsDetailCallback(this,
					msg));
		}

	}
}
