/*
 * Shows a shop's introduction built from the ShopEntity passed in the data extra, with no fetch
 * for the content itself: picture, opening hours, phone, address and text. While building the
 * title bar, initViews reads the shop id and the stored favourite flag; onCreate then calls
 * loadData directly to fill the views. The star button is handled by onClick. For a logged-in user
 * it calls addFavorite or removeFavorite according to isFavorite; otherwise it opens LoginActivity
 * and closes this screen.
 */
package com.hr.order.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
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

import net.tsz.afinal.FinalBitmap;

public class CompanyIntroductionActivity extends BaseActivity implements
		View.OnClickListener {
	Context context;
	private ImageView picView;
	private FinalBitmap bitmapLoader;
	private ImageLoaderHelper storageHelper;
	private int screenWidth,screenHeight;
	private LinearLayout mapLayout,telLayout;
	private TextView timeText,addressText,infoText,telText;
	ShopEntity shopEntity;
	Button favoriteButton;
	private ImageView backButton;
	private TextView titleText;
	private String titleName;
	protected Dialog dialog;
	private LinearLayout loadingLayout;
	private DisplayMetrics metrics = new DisplayMetrics();
	/**
	 * Chooses whether the next star tap removes the favourite or adds it.
	 */
	boolean isFavorite = false;
	Handler handler = new FavoriteHandler(this);
	protected Object lock ="";
	protected String TAG = "CompanyIntroductionActivity";
	String shopId = "";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_companyintro);
		context = this;
		ActivityStack.getInstance().push(this);
		// The screen size must be read before loadData sizes the picture.
		readScreenSize();
		titleName=this.getIntent().getStringExtra("titlename");
		// initTitleBar reads the shop id from this entity, so a data extra is required before
		// initViews runs.
		shopEntity=(ShopEntity) this.getIntent().getSerializableExtra("data");
		initViews();
		loadData();
	}

	@Override
	public void initViews() {
		super.initViews();
		initTitleBar();
		storageHelper = new ImageLoaderHelper();
		if(storageHelper.isStorageMounted()){
			bitmapLoader = storageHelper.initImageLoader(context);
		}else {
			Toast.makeText(context, "SD卡不存在", Toast.LENGTH_SHORT).show();
		}
		loadingLayout = (LinearLayout) findViewById(R.id.theme_loading_layout);
		picView = (ImageView) findViewById(R.id.pic);
		timeText = (TextView) findViewById(R.id.time);
		telText = (TextView) findViewById(R.id.tel);
		telLayout = (LinearLayout) findViewById(R.id.lintel);
		telLayout.setOnClickListener(new IntroCallClickListener(this));
		mapLayout = (LinearLayout) findViewById(R.id.linmap);
		addressText = (TextView) findViewById(R.id.adr);
		mapLayout.setOnClickListener(new IntroMapClickListener(this));
		infoText = (TextView) findViewById(R.id.info);
		
	}
	private void initTitleBar(){
		titleText = (TextView) findViewById(R.id.title_name);
		titleText.setText(titleName);
		backButton = (ImageView) findViewById(R.id.gohome_btn);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new IntroFinishListener(this));
		favoriteButton = (Button) findViewById(R.id.myfavorite);
		favoriteButton.setVisibility(View.VISIBLE);
		shopId = shopEntity.getShopid();
		// The flag is stored under shopId+"isFavrote" with the value shopId+"1"; for shop id 12
		// the key is 12isFavrote and a favourite stores 121.
		if(PrefsUtil.get(shopId+"isFavrote", "").equals(shopId+"1")){
			favoriteButton.setBackgroundResource(R.drawable.xing);
			isFavorite = true;
		}else {
			favoriteButton.setBackgroundResource(R.drawable.top_xing);
			isFavorite = false;
		}
		favoriteButton.setOnClickListener(this);
	}
	@Override
	public void loadData() {
		super.loadData();
		// The picture takes the full screen width and a third of the height; a 1080×1920 screen
		// gives 1080×640.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth, screenHeight/3);
		picView.setLayoutParams(layoutParams);
		if(shopEntity!=null){
			if(bitmapLoader!=null&&!"".equals(shopEntity.getShowpic2())){
				bitmapLoader.display(picView, shopEntity.getShowpic2());
			}
			String opentime2 = "";
			// When ishidetime is 0, a second opening range is appended after four spaces, for
			// example 09:00-12:00    14:00-18:00.
			if(shopEntity.getIshidetime()==0){
				opentime2 = "    "+shopEntity.getOpentime2()+"-"+shopEntity.getClosetime2();
			}
			timeText.setText(shopEntity.getOpentime()+"-"+shopEntity.getClosetime()+opentime2);
			telText.setText(shopEntity.getTelephone());
			addressText.setText(shopEntity.getAddress());
			infoText.setText(shopEntity.getShopintro());
			loadingLayout.setVisibility(View.GONE);
		}
		
	}
	
	private void readScreenSize(){
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
	}
	
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(dialog!=null&&dialog.isShowing()){
			dialog.dismiss();
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.myfavorite:
			// Only the star button is handled; a logged-out tap sends the user to LoginActivity
			// with type=no and finishes this screen.
			if (PrefsUtil.isLogin()) {
				if (isFavorite) {
					removeFavorite();
				} else
				{
					addFavorite();
				}
			} else {
				AppUtils.showToast(this, "请先登录");
				Intent intent = new Intent();
				intent.putExtra("type", "no");
				intent.setClass(this, LoginActivity.class);
				startActivity(intent);
				finish();
			}
			break;
		}
	}

	public void addFavorite() {
		// Called before AppUtils.userId is read as the clientid parameter below.
		AppUtils.initDeviceInfo();
		Message msg = new Message();
		msg.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			msg.what = 0;
		} else {
			RequestParams requestParams = new RequestParams();
			requestParams.put("userid", "" + PrefsUtil.getUserId());
			requestParams.put("clientid", AppUtils.userId);
			requestParams.put("shopid", shopEntity.getShopid());
			// The callback receives msg preset to what=1, along with this activity.
			RestClient.post(ApiConstants.saveFavoriteApi, requestParams,
					new FavoriteAddCallback(this, msg));
		}
	}

	public void removeFavorite() {
		AppUtils.initDeviceInfo();
		Message msg = new Message();
		msg.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			msg.what = 0;
		} else {
			RequestParams requestParams = new RequestParams();
			requestParams.put("userid", "" + PrefsUtil.getUserId());
			// Removing sends only userid and shopid, without the clientid that adding sends.
			requestParams.put("shopid", shopEntity.getShopid());
			RestClient.post(ApiConstants.removeFavoriteApi, requestParams,
					new FavoriteRemoveCallback(this, msg));
		}
	}
}
