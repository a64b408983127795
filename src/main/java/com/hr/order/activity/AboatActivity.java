/*
 * Shows an "about" page. After the views are bound, it posts the stored agent id to the about-us
 * endpoint. Later, loadData fills the title bar, the logo and a WebView from the title, imageUrl
 * and htmlContent fields. The request is asynchronous, so loadData must run only after those
 * fields are set. It then calls BaseActivity.loadData, which hands on to updateViews. The handler
 * and the request callback are both built with this activity.
 */
package com.hr.order.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.hr.base.BaseActivity;
import com.hr.net.ApiConstants;
import com.hr.net.RestClient;
import com.hr.util.ActivityStack;
import com.hr.util.AppUtils;
import com.hr.util.ImageLoaderHelper;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.jalmevex.huaibei.R;

import net.tsz.afinal.FinalBitmap;

import org.apache.commons.lang3.StringUtils;

public class AboatActivity extends BaseActivity implements View.OnClickListener {
	private TextView titleView;
	private ImageView homeButton;

	private TextView contentView;
	private ImageView logoView;
	private ImageLoaderHelper imageHelper;
	private FinalBitmap bitmapUtils;
	LinearLayout loadingLayout;
	private WebView webView;

	/**
	 * Built with this activity when the object is constructed, so it already exists before
	 * onCreate runs.
	 */
	Handler handler = new AboatActivityHandler(this);
	protected String title = "";
	protected String imageUrl = "";
	protected String htmlContent = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_aboat);
		ActivityStack.getInstance().push(this);
		initViews();

	}

	@Override
	public void initViews() {
		// The title bar and the other views are looked up before requestAboatInfo, so they are
		// already bound when the reply arrives.
		initTitleBar();
		imageHelper = new ImageLoaderHelper();
		bitmapUtils = imageHelper.initImageLoader(this);
		loadingLayout = (LinearLayout) findViewById(R.id.theme_loading_layout);
		contentView = (TextView) findViewById(R.id.content);
		logoView = (ImageView) findViewById(R.id.logo_img);
		webView = (WebView) findViewById(R.id.webView1);
		requestAboatInfo();
		super.initViews();
	}

	void setupWebView() {
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowFileAccess(true);
		webSettings.setBuiltInZoomControls(false);
		// On API levels above 11 this WebView is switched to a software layer; lower levels keep
		// the default.
		if (Build.VERSION.SDK_INT > 11) {
			webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		webView.setBackgroundColor(getResources().getColor(R.color.color_background));
	}

	@Override
	public void loadData() {
		titleView.setText(title);
		// The logo is drawn only when StringUtils.isNotBlank accepts the URL; otherwise the view
		// keeps its layout image.
		if (StringUtils.isNotBlank(imageUrl)) {
			bitmapUtils.display(logoView, imageUrl);
		}
		// The base URL is null, so relative links in the HTML have no base to resolve against.
		webView.loadDataWithBaseURL(null, AppUtils.buildHtmlPage(0, 20, htmlContent), "text/html", "utf-8", null);
		super.loadData();
	}

	private void initTitleBar() {
		homeButton = (ImageView) findViewById(R.id.gohome_btn);
		homeButton.setVisibility(View.VISIBLE);
		homeButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.title_name);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.gohome_btn:
			this.finish();
			break;
		}
	}

	public void requestAboatInfo() {
		AppUtils.initDeviceInfo();
		Message resultMsg = new Message();
		resultMsg.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			resultMsg.what = 0;
		} else {
			RequestParams params = new RequestParams();
			// Falls back to "102" when no agentid is stored in preferences.
			String agentid = PrefsUtil.getString("agentid", "102");
			params.put("agentid", agentid);
			// The message starts as what = 1 and is handed to the callback together with this
			// activity.
			RestClient.post(ApiConstants.showAboutUsApi, params, new AgentInfoCallback(this, resultMsg));

		}
	}

}
