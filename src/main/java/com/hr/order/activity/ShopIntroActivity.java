/*
 * Shows a shop's basic information from a ShopEntity passed under the "shop" extra, and lets a
 * logged-in user add or remove it as a favorite. onCreate measures the screen, then finds and
 * sizes the views, then calls loadData, which appends each shop field to the label text already in
 * the layout. The favorite button's star and the favorited flag come from a per-user preference. A
 * click posts to the save or remove API through RestClient, and the callback objects receive this
 * activity and a Message. A user who is not logged in is sent to LoginActivity, and this screen
 * closes.
 */
package com.hr.order.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hr.base.BaseActivity;
import com.hr.entity.ShopEntity;
import com.hr.net.ApiConstants;
import com.hr.net.RestClient;
import com.hr.util.ActivityStack;
import com.hr.util.AppUtils;
import com.hr.util.ImageLoaderHelper;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.jalmevex.huaibei.R;
import com.loopj.android.http.RequestParams;

import net.tsz.afinal.FinalBitmap;

import org.apache.commons.lang3.StringUtils;

// 商家基础信息
public class ShopIntroActivity extends BaseActivity implements View.OnClickListener {
	protected static final String TAG = ShopIntroActivity.class.getSimpleName();
	protected String shopId;
	/**
	 * onDestroy dismisses it when it is non-null and still showing.
	 */
	protected Dialog progressDialog;
	Context context;
	private TextView shopNameView, timeView, consumeView, phoneView,
			addressView, introView;
	private ImageLoaderHelper sdCardHelper;
	private FinalBitmap bitmapLoader;
	ShopEntity shop;
	Button favoriteButton;
	String userId;
	private int screenWidth;
	private int screenHeight;
	private ImageView shopPicView;
	/**
	 * Tracks which star is shown: true with the xing drawable. onClick uses it to choose between
	 * removal and addition.
	 */
	boolean favorited;
	private DisplayMetrics metrics = new DisplayMetrics();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_intro);
		ActivityStack.getInstance().push(this);
		context = this;
		shop = (ShopEntity) getIntent().getSerializableExtra("shop");
		// Order matters: the metrics size the picture in initViews, and loadData writes into the
		// views that initViews finds.
		initScreenMetrics();
		initViews();
		loadData();
	}

	@Override
	public void initViews() {
		super.initViews();
		initTitleBar();
		shopNameView = (TextView) findViewById(R.id.mTvShopname);
		shopPicView = (ImageView) findViewById(R.id.mIvShoppic);
		// The shop picture gets the full screen width and one third of the screen height.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				screenWidth, screenHeight / 3);
		shopPicView.setLayoutParams(layoutParams);
		shopPicView.setScaleType(ImageView.ScaleType.FIT_XY);
		timeView = (TextView) findViewById(R.id.mTvTime);
		consumeView = (TextView) findViewById(R.id.mTvConsume);
		phoneView = (TextView) findViewById(R.id.mTvPhone);
		addressView = (TextView) findViewById(R.id.mTvAddress);
		introView = (TextView) findViewById(R.id.mTvShopintro);
	}

	private void initTitleBar() {
		TextView titleView = (TextView) findViewById(R.id.title_name);
		titleView.setText("简介");
		((ImageView) findViewById(R.id.gohome_btn)).setVisibility(View.VISIBLE);
		((ImageView) findViewById(R.id.gohome_btn)).setOnClickListener(new com.hr.order.activity.ShopIntroBackClickListener(this));
		favoriteButton = (Button) findViewById(R.id.myfavorite);
		favoriteButton.setVisibility(View.VISIBLE);
		// userId is the logged-in user's id, so the key and the match value are per user; the
		// star state comes from that key alone.
		userId = "" + PrefsUtil.getUserId();
		// Example: user id 42 reads the key "42isFavrote" and counts as favorited only if the
		// stored value is "421". A missing key yields "", which never matches.
		if (PrefsUtil
				.getString(userId + "isFavrote", "").equals(
						userId + "1")) {
			favoriteButton.setBackgroundResource(R.drawable.xing);
			favorited = true;
		} else {
			favoriteButton.setBackgroundResource(R.drawable.top_xing);
			favorited = false;
		}
		// Clicks on this button reach this activity's onClick.
		favoriteButton.setOnClickListener(this);
	}

	@Override
	public void loadData() {
		super.loadData();
		if (shop != null) {
			// Each call appends to whatever the view already shows, so the layout's label stays as
			// a prefix.
			shopNameView.setText(shopNameView.getText() + shop.getShopname());
			// A null, empty or whitespace-only picture URL hides the picture view; the image
			// loader is created only when there is a picture.
			if (StringUtils.isNotBlank(shop.getShowpic2())) {
				shopPicView.setVisibility(View.VISIBLE);
				sdCardHelper = new ImageLoaderHelper();
				bitmapLoader = sdCardHelper.initImageLoader(context);
				bitmapLoader.display(shopPicView, shop.getShowpic2());
			} else {
				shopPicView.setVisibility(View.GONE);
			}
			// When ishidetime is 0, a second opening period follows after four spaces; for
			// example, 09:00-12:00 plus 14:00-22:00 gives "09:00-12:00    14:00-22:00". Any other
			// value shows only the first period.
			String time=shop.getIshidetime()==0?"    "+shop.getOpentime2()+"-"+shop.getClosetime2():"";
			timeView.setText(timeView.getText() + shop.getOpentime() + "-"
					+ shop.getClosetime()+time);
			if (StringUtils.isNotBlank(shop.getXiaofei())) {
				// A present consumption value gets a yen sign; a blank one gets the placeholder
				// text.
				consumeView.setText(consumeView.getText() + "￥"
						+ shop.getXiaofei());
			} else {
				consumeView.setText(consumeView.getText() + "暂无");
			}
			if (StringUtils.isNotBlank(shop.getTelephone())) {
				phoneView.setText(phoneView.getText() + shop.getTelephone());
				// The phone and address views get click listeners only when they have a value, so
				// taps on the placeholder do nothing.
				phoneView.setOnClickListener(new com.hr.order.activity.ShopIntroCallClickListener(this));
			} else {
				phoneView.setText(phoneView.getText() + "暂无");
			}
			if (StringUtils.isNotBlank(shop.getAddress())) {
				addressView.setText(addressView.getText() + shop.getAddress());
				addressView.setOnClickListener(new com.hr.order.activity.ShopIntroMapClickListener(this));
			} else {
				addressView.setText(addressView.getText() + "暂无");
			}
			if (StringUtils.isNotBlank(shop.getShopintro())) {
				// The intro is parsed as HTML, so its markup is rendered as styled text.
				introView.setText(Html.fromHtml(shop.getShopintro()));
			} else {
				introView.setText("暂无");
			}

		}
	}

	@Override
	public void onClick(View v) {
		// Only the favorite button is handled; every other id falls through to default.
		switch (v.getId()) {
		case R.id.myfavorite:
			if (PrefsUtil.isLogin()) {
				if (favorited) {
					removeFavorite();
				} else {
					addFavorite();
				}
			} else {
				// A logged-out user sees a toast and is sent to LoginActivity with "type"="no".
				// This screen finishes, so Back from the login screen does not return here.
				AppUtils.showToast(this, "请先登录");
				Intent intent = new Intent();
				intent.putExtra("type", "no");
				intent.setClass(this, LoginActivity.class);
				startActivity(intent);
				finish();
			}
			break;

		default:
			break;
		}

	}

	/**
	 * 添加收藏
	 */
	public void addFavorite() {
		// Runs before the params are built; they read AppUtils.userId as the clientid.
		AppUtils.initDeviceInfo();
		final Message msg = new Message();
		msg.what = 1;
		Context context = getApplicationContext();
		// Without a network the method returns before posting, so nothing is sent and the star and
		// the flag stay as they are.
		if (!NetworkUtil.isNetworkAvailable(context)) {
			msg.what = 0;
			return;
		} else {
			RequestParams params = new RequestParams();
			params.put("userid", "" + PrefsUtil.getUserId());
			params.put("clientid", AppUtils.userId);
			// Requires shop to be non-null, because the shop id is read from it.
			params.put("shopid", shop.getShopid());
			// The response is handled by the callback, which is given this activity and msg with
			// what = 1.
			RestClient.post(ApiConstants.saveFavoriteApi, params,
					new com.hr.order.activity.ShopIntroFavoriteAddCallback(this, msg));
		}

	}

	/**
	 * 删除一个收藏
	 */
	public void removeFavorite() {
		AppUtils.initDeviceInfo();
		final Message msg = new Message();
		msg.what = 1;
		Context context = getApplicationContext();
		if (!NetworkUtil.isNetworkAvailable(context)) {
			msg.what = 0;
			return;
		} else {
			// The removal request sends userid and shopid only, with no clientid.
			RequestParams params = new RequestParams();
			params.put("userid", "" + PrefsUtil.getUserId());
			params.put("shopid", shop.getShopid());
			RestClient.post(ApiConstants.removeFavoriteApi, params,
					new com.hr.order.activity.ShopIntroFavoriteRemoveCallback(this, msg));
		}
	}

	/**
	 * Built at field initialization with this activity, so it exists before onCreate runs.
	 */
	Handler handler = new com.hr.order.activity.ShopIntroFavoriteHandler(this);

	private void initScreenMetrics() {
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A dialog still showing when its activity is destroyed causes a leaked-window error, so
		// it is dismissed here.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

}
