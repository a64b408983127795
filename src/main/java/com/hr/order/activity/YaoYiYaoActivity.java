/*
 * Runs the shake-to-win screen. initViews first asks the server for the current promotion
 * ("open"), then shows the stored city or pops a location prompt. initShakeViews wires a
 * ShakeDetector, the two image halves and a sliding drawer to listeners built with this activity.
 * The detector runs only between onResume and onPause. The LocationListener stores each fix in
 * preferences and gives up after repeated failures. requestShake and the sound, vibration and
 * animation helpers are used by those listeners and response handlers.
 */
package com.hr.order.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.loopj.android.http.RequestParams;
import com.hr.base.BaseActivity;
import com.hr.data.OpenRedPackageModel;
import com.hr.data.RedPacketsModel;
import com.hr.net.RestClient;
import com.hr.util.AppUtils;
import com.hr.util.ConfirmDialog;
import com.hr.util.Logger;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.hr.widgets.CustomDigitalClock;
import com.hr.widgets.ShakeDetector;
import com.jalmevex.huaibei.R;

import org.apache.commons.lang3.StringUtils;

/**
 * 摇一摇
 */
public class YaoYiYaoActivity extends BaseActivity {
	private TextView titleView;
	private ImageView homeButton;
	/**
	 * Receives results from the response handlers, which are given a message built by the request
	 * methods.
	 */
	Handler handler = new YaoYiYaoActivityHandler(this);
	LocationClient locationClient;
	LocationListener locationListener;
	private TextView addressView;
	private RelativeLayout upperShakeLayout, lowerShakeLayout;
	private SlidingDrawer slidingDrawer;
	Vibrator vibrator;
	Button handleButton;
	ShakeDetector shakeDetector = null;
	/**
	 * Public result codes; this class itself does not read them.
	 */
	public static final int CODE_SHAKE_OK = 300;
	public static final int CODE_SHAKE_FAIL = 299;
	Context context;
	ConfirmDialog locationDialog;
	/**
	 * Counts location callbacks without a city; the client is stopped once this exceeds 4, which
	 * is the fifth failure.
	 */
	private int locateRetryCount;
	TextView timeTypeView, activityTypeView, shopTitleView, endTimeView;
	protected OpenRedPackageModel prizeInfo;
	boolean shakeEnabled = true;
	CustomDigitalClock remainTimeClock;
	OpenRedPackageModel shakeInfo;
	RedPacketsModel promptInfo;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yaoyiyao);
		context = this;
		initViews();
		initShakeViews();
	}

	@Override
	public void initViews() {
		// Issued before any view is looked up, so the "open" response may arrive before or after
		// the views below are assigned.
		requestOpenShake();
		initTitleBar();
		addressView = (TextView) findViewById(R.id.location_address);
		String locationCity = PrefsUtil.getPref("locationcity", "");
		// A blank or whitespace-only stored city counts as unknown and triggers the location
		// prompt.
		if (StringUtils.isNotBlank(locationCity)) {
			addressView.setText("当前定位位置：" + locationCity);
		} else {
			// 通知定位
			addressView.setText("当前定位位置：定位中...");
			showLocationDialog();
		}
		endTimeView = (TextView) findViewById(R.id.end_time);
		remainTimeClock = (CustomDigitalClock) findViewById(R.id.remainTime);
		shopTitleView = (TextView) findViewById(R.id.shop_title);
		timeTypeView = (TextView) findViewById(R.id.time_type);
		activityTypeView = (TextView) findViewById(R.id.huodong_type);
		super.initViews();
	}

	final void showLocationDialog() {
		locationDialog = new ConfirmDialog(this);
		locationDialog.getMessageText().setText("打开手机定位功能!");
		locationDialog.getSubtitleText().setText("将有机会摇出本地商户的优惠码哦,\n到店消费不用钱 嘿嘿 ~~");
		locationDialog.getOpenLocationButton().setText("开启定位");
		locationDialog.getCancelButton().setText("取消");
		locationDialog.setListener(new LocationDialogListener(this));
		locationDialog.show();
	}

	private void initShakeViews() {

		// Fetched from the application context; playShakeEffect uses it.
		vibrator = (Vibrator) getApplication().getSystemService(VIBRATOR_SERVICE);
		upperShakeLayout = (RelativeLayout) findViewById(R.id.shakeImgUp);
		lowerShakeLayout = (RelativeLayout) findViewById(R.id.shakeImgDown);
		slidingDrawer = (SlidingDrawer) findViewById(R.id.slidingDrawer1);
		handleButton = (Button) findViewById(R.id.handle);
		slidingDrawer.setOnDrawerOpenListener(new ShakeDrawerOpenListener(this));
		slidingDrawer.setOnDrawerCloseListener(new DrawerCloseListener(this));
		shakeDetector = new ShakeDetector(this);
		shakeDetector.setListener(new ShakeCompleteListener(this));

	}

	/**
	 * Splits the two halves apart and back, about one second in all. The top half first moves up
	 * by half its own height for 500 ms, and a second move starts at 500 ms. The bottom half
	 * mirrors it.
	 */
	public void startShakeAnimation() {
		AnimationSet set = new AnimationSet(true);
		TranslateAnimation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -0.5f);
		a.setDuration(500);
		TranslateAnimation a2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f);
		a2.setDuration(500);
		a2.setStartOffset(500);
		// 添加你的动画到动画集中去
		set.addAnimation(a);
		set.addAnimation(a2);
		upperShakeLayout.startAnimation(set);

		AnimationSet set2 = new AnimationSet(true);
		TranslateAnimation a3 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f);
		a3.setDuration(500);
		TranslateAnimation a4 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -0.5f);
		a4.setDuration(500);
		a4.setStartOffset(500);
		// 添加你的动画到动画集中去
		set2.addAnimation(a3);
		set2.addAnimation(a4);
		lowerShakeLayout.startAnimation(set2);

	}

	public void playShakeEffect() {
		MediaPlayer mp = MediaPlayer.create(this, R.raw.shake_sound_male);
		mp.setLooping(false);
		mp.start();
		// The pattern waits 500 ms, vibrates 200 ms, waits 500 ms and vibrates 200 ms; repeat
		// index -1 plays it once.
		vibrator.vibrate(new long[] { 500, 200, 500, 200 }, -1);
	}

	private void initTitleBar() {
		homeButton = (ImageView) findViewById(R.id.gohome_btn);
		homeButton.setVisibility(View.VISIBLE);
		homeButton.setOnClickListener(new YaoYiYaoFinishClickListener(this));
		titleView = (TextView) findViewById(R.id.title_name);
		titleView.setText("摇一摇");
	}

	/**
	 * Location callback. A non-empty city counts as success; anything else counts as a failure.
	 */
	public class LocationListener implements BDLocationListener {
		private static final String TAG = "DHotelApplication";

		@Override
		public void onReceiveLocation(BDLocation location) {

			if (location.getCity() != null && !(location.getCity().equals(""))) {
				if (locationDialog != null) {
					locationDialog.cancel();
				}
				// This shows the previously stored city; the label is set again after the new
				// values are saved.
				addressView.setText("当前定位位置：" + PrefsUtil.getPref("locationcity", ""));
				PrefsUtil.putPref("province", location.getProvince());
				PrefsUtil.putPref("locationcityid", location.getCityCode());
				PrefsUtil.putPref("locationcity", location.getCity());
				PrefsUtil.putPref("lon", location.getLongitude() + "");
				PrefsUtil.putPref("lat", location.getLatitude() + "");
				PrefsUtil.putPref("adress", location.getAddrStr());
				PrefsUtil.putPref("district", location.getDistrict());
				addressView.setText("当前定位位置：" + PrefsUtil.getPref("locationcity", ""));
				if (locationClient != null) {
					Logger.logTestInfo(TAG, "定位成功");
					locationClient.stop();
					locationClient = null;
				}
			} else {
				// Each failure overwrites the stored city, coordinates and address with fixed
				// fallback values before the retry limit is checked.
				locateRetryCount++;
				PrefsUtil.putPref("locationcity", "");
				PrefsUtil.putPref("lon", 116.3 + "");
				PrefsUtil.putPref("lat", 39.9 + "");
				PrefsUtil.putPref("adress", "点击获取地址");

				// After the fifth failure the client is stopped and released. LocationFailActivity
				// opens only if the prompt dialog exists.
				if (locationClient != null && locateRetryCount > 4) {
					if (locationDialog != null) {
						locationDialog.cancel();
						locationDialog.getOpenLocationButton().setText("定位失败");
						Intent intent = new Intent(context, LocationFailActivity.class);
						startActivity(intent);
					}
					locationClient.stop();
					locationClient = null;
				}
			}

		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Listening starts on every resume and stops on every pause.
		if (null != shakeDetector)
			shakeDetector.start();

	}

	@Override
	protected void onPause() {
		super.onPause();
		if (null != shakeDetector) {
			shakeDetector.stop();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (null != shakeDetector) {
			shakeDetector.stop();
		}
	}

	/**
	 * Sends the stored province, city and area ids, each defaulting to "0", to "open"; the reply
	 * goes to YaoYiYaoInfoResponseHandler.
	 */
	public void requestOpenShake() {
		AppUtils.initDeviceInfo();
		final Message message = new Message();
		message.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			message.what = 0;
		} else {
			RequestParams params = new RequestParams();
			params.put("provinceid", PrefsUtil.getPref("provinceid", "0"));
			params.put("cityid", PrefsUtil.getPref("cityid", "0"));
			params.put("areaid", PrefsUtil.getPref("areaid", "0"));
			RestClient.post("open", params, new YaoYiYaoInfoResponseHandler(this, message));

		}
	}

	/**
	 * Same location ids as the "open" request, plus userid and the token turned into a string. The
	 * reply goes to YaoYiYaoRedPacketResponseHandler.
	 */
	public void requestShake() {
		AppUtils.initDeviceInfo();
		final Message message = new Message();
		message.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			message.what = 0;
		} else {
			RequestParams params = new RequestParams();
			params.put("provinceid", PrefsUtil.getPref("provinceid", "0"));
			params.put("cityid", PrefsUtil.getPref("cityid", "0"));
			params.put("areaid", PrefsUtil.getPref("areaid", "0"));
			params.put("userid", PrefsUtil.getPref("userid", "0"));
			params.put("token", PrefsUtil.getToken() + "");
			RestClient.post("shake", params, new YaoYiYaoRedPacketResponseHandler(this, message));

		}
	}

	/**
	 * Each sound helper creates a new MediaPlayer per call and plays its clip once.
	 */
	protected void playNoMatchSound() {
		MediaPlayer mp = MediaPlayer.create(this, R.raw.shake_nomatch);
		mp.setLooping(false);
		mp.start();
	}

	protected void playWinSound() {
		MediaPlayer mp = MediaPlayer.create(this, R.raw.tiger_win_sound2);
		mp.setLooping(false);
		mp.start();
	}

	protected void playMatchSound() {
		MediaPlayer mp = MediaPlayer.create(this, R.raw.shake_match);
		mp.setLooping(false);
		mp.start();
	}

	/**
	 * Plays the same clip as playMatchSound.
	 */
	protected void playMatchSoundAlt() {
		MediaPlayer mp = MediaPlayer.create(this, R.raw.shake_match);
		mp.setLooping(false);
		mp.start();
	}

}
