/*
 * Drives the car wash industry home screen. onCreate stores the incoming industry and agent IDs in
 * the application object, builds the views and starts loadIndexData. Both network requests hand
 * back a Message for messageHandler, and the UI methods such as addActivityImages and
 * updateWeatherView then read indexData, weatherInfo and lifeIndex. The banner index currentPage
 * is shared by addActivityImages, which resets it, and by the next and previous methods, which
 * wrap it around the flipper's child count. The service phone actions read indexData, so onClick
 * ignores them until it has loaded, and onDestroy closes any dialog or popup still open.
 */
package com.hr.activity.personal.washcar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.loopj.android.http.RequestParams;
import com.hr.DHotelApplication;
import com.hr.base.BaseActivity;
import com.hr.entity.personaltailor.IndustryCategory;
import com.hr.image.IndustryModel;
import com.hr.net.RestClient;
import com.hr.util.ActivityStack;
import com.hr.util.AppUtils;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.hr.widgets.PageControlView;
import com.jalmevex.huaibei.R;

import net.tsz.afinal.FinalBitmap;

import org.json.JSONObject;

/**
 * 洗车行业主界面：促销轮播、今日天气与洗车指数、上门洗车、超值套餐、联系客服
 */
public class CarWashActivity extends BaseActivity implements View.OnClickListener {

	protected String logTag = "CarWashActivity";
	Context activityContext;
	private DHotelApplication app;

	private ImageView backButton;
	private TextView titleText;

	/*********************** 轮播图 ***********************/
	View bannerLayout;
	ViewFlipper viewFlipper;
	PageControlView pageControl;
	GestureDetector gestureDetector;
	/**
	 * Index of the banner the page control marks; reset to 0 whenever the banner images are
	 * rebuilt.
	 */
	private int currentPage = 0;
	/**
	 * Screen width in pixels, read once in onCreate; every banner image is sized from it.
	 */
	private int screenWidth;
	private FinalBitmap bitmapLoader;

	/*********************** 天气 ***********************/
	View weatherLayout;
	private ImageView weatherPicView;
	private TextView weatherText, cityText, temperatureText, washIndexText, dateText;
	String currentDate = "";
	String cityName = "";
	LifeIndex lifeIndex;
	WeatherInfo weatherInfo;

	LinearLayout loadingLayout;

	// 行业主界面数据
	IndustryModel indexData;

	/**
	 * Receives the Message objects built by loadIndexData and requestWeather. Their what value is
	 * 1 by default, 0 when loadIndexData finds no network and 103 when requestWeather finds none.
	 */
	Handler messageHandler = new CarWashHandler(this);

	/** 联系客服对话框 **/
	Dialog serviceDialog;
	/** 联系客服弹出框 **/
	ServicePopup servicePopup;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_car_wash);
		ActivityStack.getInstance().push(this);
		activityContext = this;
		app = (DHotelApplication) getApplicationContext();
		// 行业ID与商家ID存在全局变量中，上门洗车与超值套餐从这里读取
		app.setOrderStatus(getIntent().getIntExtra("industryId", 4));
		app.setSortMode(getIntent().getIntExtra("agentId", 0));
		// Measured before any data loads, because addActivityImages later sizes each banner from
		// screenWidth.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		bitmapLoader = FinalBitmap.create(this);
		initViews();
		loadIndexData();
	}

	@Override
	public void initViews() {
		backButton = (ImageView) findViewById(R.id.gohome_btn);
		backButton.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.title_name);
		String title = getIntent().getStringExtra("titlename");
		titleText.setText(title == null ? "洗车" : title);

		loadingLayout = (LinearLayout) findViewById(R.id.theme_loading_layout);
		bannerLayout = findViewById(R.id.lin_lunbo);
		viewFlipper = (ViewFlipper) findViewById(R.id.viewFlipper);
		pageControl = (PageControlView) findViewById(R.id.list_line_pageControl);
		pageControl.setImgs(R.drawable.circle_01, R.drawable.circle_02);
		gestureDetector = new GestureDetector(this, new CarWashGestureListener(this));
		viewFlipper.setOnTouchListener(new CarWashTouchListener(this));

		weatherLayout = findViewById(R.id.lin_weather);
		weatherPicView = (ImageView) findViewById(R.id.weather_pic);
		weatherText = (TextView) findViewById(R.id.weather);
		cityText = (TextView) findViewById(R.id.cityname);
		temperatureText = (TextView) findViewById(R.id.temperature);
		washIndexText = (TextView) findViewById(R.id.wash_index);
		dateText = (TextView) findViewById(R.id.currentdate);

		findViewById(R.id.car_wash_mobile).setOnClickListener(this);
		findViewById(R.id.exrea_value_meal).setOnClickListener(this);
		findViewById(R.id.connect_server).setOnClickListener(this);
		findViewById(R.id.wash_server).setOnClickListener(this);
	}

	/**
	 * 加载行业主界面数据，结果由CarWashInfoCallback发给messageHandler
	 */
	public void loadIndexData() {
		// The message starts with what = 1. Only the no-network branch changes it and sends it at
		// once; otherwise the message goes to the callback with the request.
		Message msg = new Message();
		msg.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			msg.what = 0;
			messageHandler.sendMessage(msg);
		} else {
			RequestParams params = new RequestParams();
			// Both IDs were stored in onCreate through setOrderStatus and setSortMode and are sent
			// as decimal strings, e.g. industryId 4 when the extra was absent.
			params.put("industryId", app.getOrderStatus() + "");
			params.put("agentId", app.getSortMode() + "");
			RestClient.post("personaltailor/industryIndex", params, new CarWashInfoCallback(this, msg));
		}
	}

	/**
	 * 查询当前城市的天气与生活指数，结果由CarWashWeatherCallback发给messageHandler
	 */
	void requestWeather() {
		Message msg = new Message();
		msg.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			msg.what = 103;
			messageHandler.sendMessage(msg);
		} else {
			RequestParams params = new RequestParams();
			// The location is the personnallocationcity preference, with 淮北 as the default when it
			// was never saved.
			params.put("location", PrefsUtil.getString("personnallocationcity", "淮北"));
			params.put("output", "json");
			params.put("ak", "YOUR_BAIDU_AK");
			RestClient.getDirect("http://api.map.baidu.com/telematics/v3/weather", params,
					new CarWashWeatherCallback(this, msg));
		}
	}

	/**
	 * 显示天气与洗车指数
	 */
	void updateWeatherView() {
		// The weather block becomes visible even while weatherInfo or lifeIndex is still null; in
		// that case only the city and date text change.
		weatherLayout.setVisibility(View.VISIBLE);
		cityText.setText(cityName);
		dateText.setText(currentDate);
		if (weatherInfo != null) {
			weatherText.setText(weatherInfo.weather);
			temperatureText.setText(weatherInfo.temperature);
			// optString never returns null, so an absent picture URL arrives with length 0 and the
			// image load is skipped, leaving the previous picture in place.
			if (weatherInfo.dayPictureUrl.length() > 0) {
				bitmapLoader.display(weatherPicView, weatherInfo.dayPictureUrl);
			}
		}
		if (lifeIndex != null) {
			// Shown as title, full-width colon, value; e.g. title 洗车指数 and zs 适宜 give 洗车指数：适宜.
			washIndexText.setText(lifeIndex.title + "：" + lifeIndex.zs);
		}
	}

	/**
	 * 往viewFlipper里加入促销活动图片
	 */
	void addActivityImages() {
		// Clearing the flipper and resetting currentPage keeps the page index in range when a
		// reload brings fewer images.
		viewFlipper.removeAllViews();
		currentPage = 0;
		for (int i = 0; i < indexData.data.getActivityList().size(); i++) {
			ImageView iv = new ImageView(this);
			// 轮播图高度为屏幕宽度的0.46875
			iv.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, (int) (screenWidth * 0.46875)));
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
			// Views are added in list order, so flipper child i always shows activity i.
			bitmapLoader.display(iv, indexData.data.getActivityList().get(i).getShowpic());
			viewFlipper.addView(iv);
		}
		// 只有一张图片时不显示焦点轮
		if (indexData.data.getActivityList().size() == 1) {
			pageControl.setVisibility(View.GONE);
		}
	}

	/**
	 * 焦点轮移到下一幅图，最后一幅之后回到第一幅
	 */
	void showNextBanner() {
		// With 3 images the index runs 0→1→2, then 2 ≥ 2 wraps it to 0. Only the page control's
		// marker moves here; this method does not advance the flipper.
		if (currentPage >= viewFlipper.getChildCount() - 1) {
			currentPage = 0;
		} else {
			currentPage++;
		}
		pageControl.setCurrentPage(currentPage);
	}

	/**
	 * 焦点轮移到上一幅图，第一幅之前回到最后一幅
	 */
	void showPrevBanner() {
		// With 3 images, index 0 wraps to 2 (child count minus one); any other index drops by one.
		if (currentPage <= 0) {
			currentPage = viewFlipper.getChildCount() - 1;
		} else {
			currentPage--;
		}
		pageControl.setCurrentPage(currentPage);
	}

	/**
	 * 按行业分类设置当前分类ID，下单时作为industryCategoryId发送
	 */
	private void selectCategory(int index) {
		// Every level and the list size are checked before indexing. When the data hasn't loaded
		// or the list is too short, the stored tab index keeps its previous value.
		if (indexData != null && indexData.data != null && indexData.data.getCategoryList() != null
				&& indexData.data.getCategoryList().size() > index) {
			// The stored value is the category's id, not the position: position 0 is used for
			// mobile car wash and 1 for value meals.
			app.setTabIndex(((IndustryCategory) indexData.data.getCategoryList().get(index)).getId());
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.gohome_btn:
			finish();
			break;
		// 上门洗车
		case R.id.car_wash_mobile:
			selectCategory(0);
			intent = new Intent(this, MobileCarWashActivity.class);
			// The agent ID also travels as a String extra named agentid, in addition to the copy
			// kept in the application object.
			intent.putExtra("agentid", app.getSortMode() + "");
			startActivity(intent);
			break;
		// 超值套餐
		case R.id.exrea_value_meal:
			selectCategory(1);
			intent = new Intent(this, ExtraValueMealActivity.class);
			intent.putExtra("agentid", app.getSortMode() + "");
			startActivity(intent);
			break;
		// 联系客服：电话需要行业数据已加载
		case R.id.connect_server:
			// The call dialog and ServicePopup both depend on the service phone in indexData, so
			// before the index data arrives the tap does nothing.
			if (indexData != null && indexData.data != null) {
				serviceDialog = AppUtils.createCustomDialog(this, "", "是否允许拨打电话？", "取消", "拨打",
						new CarWashDialogDismissListener(this), new CarWashCallPhoneListener(this));
			}
			break;
		case R.id.wash_server:
			if (indexData != null && indexData.data != null) {
				servicePopup = new ServicePopup(this);
				// Shown at the bottom of the window that holds the tapped view, with no offset.
				servicePopup.showAtLocation((View) findViewById(R.id.wash_server), Gravity.BOTTOM, 0, 0);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A dialog or popup still showing when the activity is destroyed would leak its window, so
		// each one is dismissed if it is open.
		if (serviceDialog != null && serviceDialog.isShowing()) {
			serviceDialog.dismiss();
		}
		if (servicePopup != null && servicePopup.isShowing()) {
			servicePopup.dismiss();
		}
	}

	/**
	 * 生活指数（洗车指数）
	 */
	class LifeIndex {
		String title;
		String zs;
		String tipt;
		String des;

		/**
		 * Each key missing from the object becomes an empty string, never null. Only title and zs
		 * are shown on screen.
		 */
		LifeIndex(JSONObject object) {
			title = object.optString("title");
			zs = object.optString("zs");
			tipt = object.optString("tipt");
			des = object.optString("des");
		}
	}

	/**
	 * 当天天气
	 */
	class WeatherInfo {
		String date;
		String dayPictureUrl;
		String nightPictureUrl;
		String weather;
		String wind;
		String temperature;

		/**
		 * Missing keys become empty strings, which updateWeatherView relies on when it checks
		 * dayPictureUrl's length. Of these fields only weather, temperature and dayPictureUrl are
		 * displayed.
		 */
		WeatherInfo(JSONObject object) {
			date = object.optString("date");
			dayPictureUrl = object.optString("dayPictureUrl");
			nightPictureUrl = object.optString("nightPictureUrl");
			weather = object.optString("weather");
			wind = object.optString("wind");
			temperature = object.optString("temperature");
		}
	}

	/**
	 * 联系客服弹出框：呼叫客服电话或取消
	 */
	public class ServicePopup extends PopupWindow {

		View contentView;

		/**
		 * Built only from onClick after indexData is known to be loaded, because the call button
		 * label reads the service phone from it.
		 */
		public ServicePopup(Activity context) {
			super(context);
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			contentView = inflater.inflate(R.layout.lianxi_kefu, null);
			TextView callButton = (TextView) contentView.findViewById(R.id.call);
			callButton.setText("呼叫 " + indexData.data.getPersonalTailorServicePhone());
			callButton.setOnClickListener(new CallPhoneClickListener(this, CarWashActivity.this));
			contentView.findViewById(R.id.cancel).setOnClickListener(new PopupDismissClickListener(this, CarWashActivity.this));
			this.setContentView(contentView);
			// Spans the full width; the height follows the inflated content.
			this.setWidth(LayoutParams.FILL_PARENT);
			this.setHeight(LayoutParams.WRAP_CONTENT);
			// Focusable, so the popup takes key and touch input while it is shown.
			this.setFocusable(true);
			this.setAnimationStyle(R.style.AnimBottom);
			// Translucent black background behind the content.
			this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
			contentView.setOnTouchListener(new OutsideTouchListener(this, CarWashActivity.this));
		}
	}
}
