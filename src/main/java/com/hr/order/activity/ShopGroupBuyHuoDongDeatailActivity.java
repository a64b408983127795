/*
 * Shows the detail of one promotion passed in the intent as a serialized PreActionEntity under the
 * "hd" key. The promotion's memo is rendered as HTML in a WebView, its optional picture is drawn
 * into a box sized from the screen, and its title and time range go into text views. onCreate
 * measures the screen before initViews runs, because initViews sizes the picture from those
 * numbers. The picture is loaded only when external storage is mounted and the picture URL is not
 * empty. The loading overlay is hidden once all fields are set.
 */
package com.hr.order.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hr.base.BaseActivity;
import com.hr.entity.PreActionEntity;
import com.hr.util.ActivityStack;
import com.hr.util.ImageLoaderHelper;
import com.jalmevex.huaibei.R;

import net.tsz.afinal.FinalBitmap;

public class ShopGroupBuyHuoDongDeatailActivity extends BaseActivity {
	/**
	 * Read from the "hd" extra; supplies the memo HTML, picture URL, title and begin/end times.
	 */
	PreActionEntity actionEntity;
	private WebView webView;
	private TextView titleView;
	private TextView timeView;
	private ImageView goHomeBtn;
	/**
	 * Set only when storage is mounted; while it stays null, the picture is not loaded.
	 */
	private FinalBitmap bitmapLoader;
	private ImageLoaderHelper sdCardHelper;
	private LinearLayout loadingLayout;
	private DisplayMetrics metrics = new DisplayMetrics();
	private Context context;
	private int screenWidth;
	private int screenHeight;
	private ImageView pictureView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shophuodongdetail);
		ActivityStack.getInstance().push(this);
		context = this;
		actionEntity = (PreActionEntity) getIntent().getSerializableExtra("hd");
		// Must run before initViews: the picture box is sized from screenWidth and screenHeight,
		// which stay 0 until this fills them.
		initScreenMetrics();
		initViews();
		
	}

	@Override
	public void initViews() {
		super.initViews();
		initTitleBar();
		loadingLayout = (LinearLayout) findViewById(R.id.theme_loading_layout);
		webView = (WebView) findViewById(R.id.webview);
		titleView = (TextView) findViewById(R.id.title);
		timeView = (TextView) findViewById(R.id.time);
		pictureView = (ImageView) findViewById(R.id.imageView1);
		// Full screen width by one third of the screen height; for example, a 1080x1920 screen
		// gives a 1080x640 box.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				screenWidth, screenHeight / 3);
		pictureView.setLayoutParams(layoutParams);
		// FIT_XY stretches the image to fill that box without keeping its aspect ratio.
		pictureView.setScaleType(ImageView.ScaleType.FIT_XY);
		sdCardHelper = new ImageLoaderHelper();
		if (sdCardHelper.isStorageMounted()) {
			bitmapLoader = sdCardHelper.initImageLoader(context);
		} else {
			Toast.makeText(context, "SD卡不存在", Toast.LENGTH_SHORT).show();
		}
		// The settings are applied before the memo is loaded, so they govern how it renders.
		initWebView();
		if (actionEntity != null) {
			// With a null base URL, the memo is loaded as an inline HTML string and relative links
			// in it have nothing to resolve against.
			webView.loadDataWithBaseURL(null, actionEntity.getMemo(),
					"text/html", "utf-8", null);
			if (bitmapLoader != null
					&& !"".equals(actionEntity.getShowpic())) {
				bitmapLoader.display(pictureView, actionEntity.getShowpic());
			}
		}
		titleView.setText(actionEntity.getTitle());
		// Shows begin and end joined by a hyphen, as in "A-B".
		timeView.setText(actionEntity.getBegintime()+"-"+actionEntity.getEndtime());
		// Hides the loading overlay after the fields are filled; the WebView may still be
		// rendering on its own.
		loadingLayout.setVisibility(View.GONE);
	}

	private void initTitleBar() {
		TextView titleView = (TextView) findViewById(R.id.title_name);
		titleView.setText("活动详情");
		goHomeBtn = (ImageView) findViewById(R.id.gohome_btn);
		goHomeBtn.setVisibility(View.VISIBLE);
		goHomeBtn.setOnClickListener(new com.hr.order.activity.HuoDongDetailBackClickListener(this));
	}

	@Override
	public void loadData() {
		super.loadData();
	}

	private void initWebView() {
		WebSettings webSettings = webView.getSettings();
		webSettings.setBuiltInZoomControls(true);
		webSettings.setSupportZoom(true);
		// The memo HTML runs with JavaScript switched off.
		webSettings.setJavaScriptEnabled(false);
		webView.getSettings().setLayoutAlgorithm(
				WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webView.setVerticalScrollBarEnabled(false);
		webView.setVerticalScrollbarOverlay(false);
		webView.setHorizontalScrollBarEnabled(false);
		webView.setHorizontalScrollbarOverlay(false);
		// On API levels above 11, the WebView draws through a software layer instead of hardware.
		if(android.os.Build.VERSION.SDK_INT>11){
			webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		// Fully transparent, so the layout's own background shows behind the memo.
		webView.setBackgroundColor(Color.parseColor("#00000000")); 
	}

	private void initScreenMetrics() {
		// Fills metrics with the default display's size in pixels; the two fields below copy it
		// for layout use.
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
	}

	
}
