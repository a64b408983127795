/*
 * Shows one prize coupon passed in as the "data" extra. That covers its code, expiry, shop name,
 * phone, address, status label, logo, and an HTML description in a WebView. Everything is filled
 * once in initViews from that entity, with no network request. The logo loader is built only when
 * external storage is mounted; otherwise a toast reports the missing card and the logo is skipped.
 */
package com.hr.order.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hr.base.BaseActivity;
import com.hr.entity.ZhongJiangQuanEntity;
import com.hr.util.ActivityStack;
import com.hr.util.ImageLoaderHelper;
import com.jalmevex.huaibei.R;

import net.tsz.afinal.FinalBitmap;

import org.apache.commons.lang3.StringUtils;

public class MyZhongjiangQDetailsActivity extends BaseActivity implements
		View.OnClickListener {

	private TextView titleText;
	private ImageView homeButton;

	private LinearLayout loadingLayout;
	
	private ImageView logoView;
	private TextView shopNameText;
	private TextView codeText;
	private TextView expireText;
	private TextView statusText;
	private TextView addressText;
	private TextView phoneText;
	private WebView webView;
	
	private ZhongJiangQuanEntity entity;
	private FinalBitmap bitmapUtils;
	private ImageLoaderHelper sdCardUtil;

	protected String TAG = MyZhongjiangQDetailsActivity.class.getSimpleName();
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zhongjiangquan_detail);
		ActivityStack.getInstance().push(this);
		
		// If the extra is missing, entity is null and the first entity call in initViews throws a
		// NullPointerException.
		entity = (ZhongJiangQuanEntity) getIntent().getSerializableExtra(
				"data");
		initViews();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	public void initViews() {
		initTitleBar();
		loadingLayout = (LinearLayout) findViewById(R.id.theme_loading_layout);
		shopNameText  = (TextView) findViewById(R.id.shop_name);
		logoView = (ImageView) findViewById(R.id.logo);
		codeText = (TextView) findViewById(R.id.code);
		expireText = (TextView) findViewById(R.id.time);
		statusText = (TextView) findViewById(R.id.states);
		addressText = (TextView) findViewById(R.id.address);
		phoneText = (TextView) findViewById(R.id.phone);
		webView = (WebView) findViewById(R.id.webView1);
		
		sdCardUtil = new ImageLoaderHelper();
		// When storage is not mounted, bitmapUtils stays null, and the logo step below checks for
		// that.
		if (sdCardUtil.isStorageMounted()) {
			bitmapUtils = sdCardUtil.initImageLoader(this);
		} else {
			Toast.makeText(this, "sd卡不存在", Toast.LENGTH_SHORT).show();
		}
		
		
		codeText.setText("优惠码："+entity.getCode());
		expireText.setText("有效期至："+entity.getExpire());
		shopNameText.setText(entity.getShopname());
		phoneText.setText(entity.getTel());
		addressText.setText(entity.getAddress());
		// Status "1", "2" and "3" become unused, used and expired. Any other value leaves the
		// layout's text, and a null status throws on equals.
		if (entity.getStatus().equals("1")) {
			statusText.setText("未使用");
		}
		if (entity.getStatus().equals("2")) {
			statusText.setText("已使用");
		}
		if (entity.getStatus().equals("3")) {
			statusText.setText("已过期");
		}
		// The logo loads only when a loader exists and the logo string is not empty.
		if (bitmapUtils!=null && !"".equals(entity.getLogo())) {
			bitmapUtils.display(logoView, entity.getLogo());
		}
		// Pairs with the charset in the MIME type below so Chinese text renders correctly.
		webView.getSettings().setDefaultTextEncodingName("UTF-8");
		// load the page only when the intro has text once its HTML is stripped
		if (StringUtils.isNotBlank(Html.fromHtml(entity.getIntro()).toString())) {
			// Details are appended after the intro but never checked on their own. With an intro
			// of "<p></p>", the stripped text is blank, so nothing loads even if details has
			// content.
			webView.loadData(entity.getIntro()+entity.getDetails(),
					"text/html; charset=UTF-8", null);
		}

		super.initViews();
	}

	private void initTitleBar() {
		titleText = (TextView) findViewById(R.id.title_name);
		titleText.setText("中奖券详情");
		homeButton = (ImageView) findViewById(R.id.gohome_btn);
		homeButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.gohome_btn:
			this.finish();
			break;
		}
	}
	
}
