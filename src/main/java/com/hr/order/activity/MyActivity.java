/*
 * Shows the user's "我的" page: entries that open order, coupon, message and account screens, an
 * avatar that can be replaced from the camera or gallery, and the current Wi-Fi state. While
 * PrefsUtil reports no login, protected entries open LoginActivity instead. Results coming back
 * with codes 300 or 200 reload the profile or switch the header to its logged-out look. A second
 * path scans for hotspots whose SSID ends in -CA or _CA, joins the strongest, reads gateway
 * parameters from a captive-portal redirect, then logs in to the gateway and authenticates with
 * the returned token. Results are posted to handler as numbered Message codes.
 */
package com.hr.order.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hr.DHotelApplication;
import com.hr.activity.local.MyEventActivity;
import com.hr.activity.mypersonal.MyPersonalActivity;
import com.hr.activity.personal.nailart.SelectAddressActivity;
import com.hr.base.BaseActivity;
import com.hr.entity.Userinfo;
import com.hr.net.ApiConstants;
import com.hr.net.HttpClient2;
import com.hr.net.HttpResponse2;
import com.hr.net.RestClient;
import com.hr.util.AppConstants;
import com.hr.util.AppUtils;
import com.hr.util.Logger;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.hr.util.WifiConnector;
import com.hr.widgets.CircleImageView;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;
import com.jalmevex.huaibei.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import net.tsz.afinal.FinalBitmap;
import net.tsz.afinal.FinalHttp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every entry's click is routed through onClick. The view fields are filled in initViews, so they
 * stay null until onCreate has run.
 */
public class MyActivity extends BaseActivity implements View.OnClickListener{

	public static String TAG = MyActivity.class.getSimpleName();
	Button loginButton;
	TextView noLoginView, nicknameView, mobileView, favNumberView, buyGroupNumberView, wifiStatusView;

	CircleImageView avatarImage;
	ImageView headImage;
	private LinearLayout orderLayout, payInfoLayout, shoucangLayout, tuangouLayout,
			addressLayout, extraLayout, boundPhoneLayout, phoneInfoLayout, changePasswordLayout;
	private RelativeLayout personalLayout, messageBoxLayout, favoriteLayout,
			moneyLayout, couponLayout, groupBuyingLayout ,zhongjiangLayout;
	private RelativeLayout unusedLayout;
	private ImageView homeButton;
	private TextView titleView;
	private boolean firstLaunch = true;
	private DisplayMetrics displayMetrics = new DisplayMetrics();
	private Bitmap avatarBitmap;
	private Bitmap avatarBitmapCache;
	private ImageView goInfoArrow;
	private int screenWidth;
	private int avatarSize;
	private FinalHttp httpClient;
	protected Userinfo user;

	FinalBitmap finalBitmap;

	Context context;

	/**
	 * Posted from the scan thread and from handleWifiFound whenever the current connection reports
	 * a non-null SSID.
	 */
	protected static final int MSG_WIFI_CONNECTED = 700;

	private static final int MSG_FAILURE = 0;

	protected ProgressDialog progressDialog;
	private String imagePath = "";
	TextView wifiNameView;


	/**
	 * Shared by startWifiScan, WifiScanThread and findCampusWifi. The scan thread replaces it on
	 * each 500 ms poll.
	 */
	private List<ScanResult> scanResults;
	WifiManager wifiManagerScan;

	/**
	 * Strongest matching hotspot, chosen by findCampusWifi. handleWifiFound reads its SSID and
	 * BSSID, so it must be set before that call.
	 */
	ScanResult bestScanResult = null;
	com.hr.util.WifiConnector wifiConnector;
	/**
	 * Pairs parsed from the redirect in checkInternet. loginToGateway reads mac, gw_id and
	 * gw_address, and authenticate reads gw_address and gw_port, so both depend on checkInternet
	 * having seen a redirect first.
	 */
	HashMap<String, String> routerParams;
	private WifiScanThread wifiScanThread;
	/**
	 * Set by updateWifiStatus to 0 when the radio is enabled and to 1 otherwise.
	 */
	private int wifiConnected;
	WifiManager wifiManager;
	/**
	 * Token from the gateway login reply. authenticate appends it to the auth URL, so
	 * loginToGateway must run first.
	 */
	String token;
	protected String userId = "";
	protected String gatewayId = "";
	protected String gatewayAddress = "";
	protected String gatewayPort = "";
	/* 拍照和选择图片方式弹出窗口的选项 */
	private static String[] PICK_OPTIONS = { "选择本地图片", "拍照" };
	/**
	 * Fixed file that the gallery crop writes to, so each pick overwrites the previous image.
	 */
	private static final String TEMP_IMAGE_PATH = "file://" + AppConstants.APP_DIR + "/temp.jpg";

	private static String IMAGE_DIR_PATH = "file://" + AppConstants.APP_DIR + "/";

	/**
	 * Request codes for the camera, gallery and crop results handled in onActivityResult. They are
	 * distinct from the 200 and 300 codes used for the account screens.
	 */
	private static final int REQUEST_CAMERA = 0x11;
	private static final int REQUEST_PICK = 0x12;
	private static final int REQUEST_CROP = 0x13;

	private com.hr.util.ImageLoaderHelper sdCardHelper;
	Uri cameraUri = null;
	/**
	 * Its getPath() is the file that is decoded and uploaded after a gallery pick.
	 */
	private Uri cropUri = Uri.parse(TEMP_IMAGE_PATH);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.actvity_my);
		context = this;
		// Registers the activity on the shared ActivityStack before the views are built. onClick
		// later reads the stack size to set DHotelApplication.pendingCount.
		com.hr.util.ActivityStack.getInstance().push(this);
		initViews();
	}


	/**
	 * Posts the client MAC, router id and gateway IP from routerParams to the auth server's login
	 * endpoint and keeps the returned token. It waits for the HTTP response on the calling thread,
	 * and routerParams must already be filled. Code 14 is sent on a null response, an IOException
	 * or a JSON parse error. Code 15 is sent once a reply has been parsed.
	 */
	protected void loginToGateway() {
		String postUrl = ApiConstants.authBaseUrl+"/w/api/app/apploginv2.php";
		Message message = new Message();
		message.what = 14;
		try {
			HashMap<String, String> postPara = new HashMap<String,String>();
			// The MAC is normalised by stripping colons and upper-casing, so aa:bb:cc:dd:ee:ff
			// becomes AABBCCDDEEFF.
			postPara.put("usermac", routerParams.get("mac").replace(":", "").toUpperCase());
			postPara.put("routermac", routerParams.get("gw_id"));
			postPara.put("ip", routerParams.get("gw_address"));
			Logger.logTestInfo(TAG, "login2" + postUrl+postPara.toString());
			HttpResponse2 response = new HttpClient2().post(postUrl, postPara);
			if (response != null) {
				int responseCode = response.getResponseCode();
				Logger.logTestInfo(TAG, response.getBody().toString());
				JSONObject json = new JSONObject(response.getBody());
				token = json.optString("token");
				// Old values are removed before the new ones are stored. routermac takes the gw_id
				// parsed from the redirect, while getrw_id takes the gw_id from the JSON reply.
				PrefsUtil.remove("routermac");
				PrefsUtil.remove("getrw_id");
				
				PrefsUtil.put("routermac", routerParams.get("gw_id"));
				
				PrefsUtil.put("getrw_id", json.optString("gw_id"));
				message.what = 15;
			}
			handler.sendMessage(message);
		} catch (IOException e) {
			e.printStackTrace();
			handler.sendMessage(message);
		} catch (JSONException e) {
			e.printStackTrace();
			handler.sendMessage(message);
		}
	}

	/**
	 * Uses a local copy in AD_DIR, named by AppUtils.getFileName(url), when that file exists.
	 * Otherwise it downloads to the same path and hands the result to AvatarDownloadCallback, so a
	 * later call with the same URL reads the cached file.
	 */
	void loadAvatar(String url) {
		File file = new File(AppConstants.AD_DIR
				+ "/" + AppUtils.getFileName(url));
		if (!file.exists()) {
			httpClient = new FinalHttp();
			httpClient.download(url, AppConstants.AD_DIR + "/"
					+ AppUtils.getFileName(url), new AvatarDownloadCallback(
					this, url));
		} else {
			try {
				avatarImage.setImageBitmap(BitmapFactory.decodeFile(AppConstants.AD_DIR+ "/"
						+ AppUtils.getFileName(url)));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void initViews() {
		initTitleBar();
		
		// The storage check decides whether finalBitmap is created. With no SD card mounted it
		// stays null and only a toast is shown.
		sdCardHelper = new com.hr.util.ImageLoaderHelper();
		if(sdCardHelper.isStorageMounted()){
			  finalBitmap = sdCardHelper.initImageLoader(context);
		  }else{
			  Toast.makeText(context, "SD卡不存在", Toast.LENGTH_SHORT).show();
		  }

		// wifiManager serves the status line. The scan path gets its own wifiManagerScan instance
		// from the same service.
		wifiManager = (WifiManager) getSystemService(WIFI_SERVICE);
		boundPhoneLayout = (LinearLayout) findViewById(R.id.bound_phone);
		boundPhoneLayout.setOnClickListener(this);
		phoneInfoLayout = (LinearLayout) findViewById(R.id.phone_info);
		phoneInfoLayout.setOnClickListener(this);
		loginButton = (Button) findViewById(R.id.login_button);
		loginButton.setOnClickListener(this);
		noLoginView = (TextView) findViewById(R.id.no_login);
		orderLayout = (LinearLayout) findViewById(R.id.my_order);
		orderLayout.setOnClickListener(this);
		payInfoLayout = (LinearLayout) findViewById(R.id.my_pay_info);
		payInfoLayout.setOnClickListener(this);
		couponLayout = (RelativeLayout) findViewById(R.id.my_coupon);
		couponLayout.setOnClickListener(this);
		groupBuyingLayout = (RelativeLayout) findViewById(R.id.group_buying);
		groupBuyingLayout.setOnClickListener(this);
		messageBoxLayout = (RelativeLayout) findViewById(R.id.my_message_box);
		messageBoxLayout.setOnClickListener(this);
		favoriteLayout = (RelativeLayout) findViewById(R.id.my_favorite);
		favoriteLayout.setOnClickListener(this);
		moneyLayout = (RelativeLayout) findViewById(R.id.my_money);
		moneyLayout.setOnClickListener(this);
		personalLayout = (RelativeLayout) findViewById(R.id.my_personal);
		personalLayout.setOnClickListener(this);
		zhongjiangLayout = (RelativeLayout) findViewById(R.id.my_zhongjiangquan);
		zhongjiangLayout.setOnClickListener(this);
		wifiStatusView = (TextView) findViewById(R.id.nowwifi);
		changePasswordLayout = (LinearLayout) findViewById(R.id.change_password);
		changePasswordLayout.setOnClickListener(this);

		shoucangLayout = (LinearLayout) findViewById(R.id.my_shoucang);
		shoucangLayout.setOnClickListener(this);
		addressLayout = (LinearLayout) findViewById(R.id.my_address);
		addressLayout.setOnClickListener(this);
		tuangouLayout = (LinearLayout) findViewById(R.id.my_tuangoujuan);
		tuangouLayout.setOnClickListener(this);
		
		
		((RelativeLayout)findViewById(R.id.my_event)).setOnClickListener(this);

		nicknameView = (TextView) findViewById(R.id.mTvNickname);
		nicknameView.setOnClickListener(this);
		favNumberView = (TextView) findViewById(R.id.fav_number);
		buyGroupNumberView = (TextView) findViewById(R.id.buy_group_number);

		mobileView = (TextView) findViewById(R.id.mTvMobile);
		avatarImage = (CircleImageView) findViewById(R.id.powerImageView1);
		avatarImage.setOnClickListener(this);
		goInfoArrow = (ImageView) findViewById(R.id.go_info);
		goInfoArrow.setOnClickListener(this);
		 avatarImage.setOnClickListener(this);
		wifiNameView = (TextView) findViewById(R.id.cwifi);
		// Needs wifiStatusView and wifiNameView, so it must come after their lookups.
		updateWifiStatus();
		
		// Only a logged-in user triggers the profile request. The nickname below is set either way
		// to "星联用户" plus the stored userid, or plus "0" when none is stored.
		if (PrefsUtil.isLogin()) {
			loadUserInfo();
		} 
		  nicknameView.setText("星联用户"+PrefsUtil.getString("userid","0"));
		super.initViews();
	}

	/**
	 * Reflects whether the Wi-Fi radio is switched on, not whether a network is joined. The SSID
	 * is shown with its quotes removed, so "\"Office\"" appears as Office.
	 */
	private void updateWifiStatus() {
		if (wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
			wifiStatusView.setText("已连接");
			wifiConnected = 0;
			if(wifiManager.getConnectionInfo().getSSID()!=null){
			wifiNameView
					.setText(wifiManager.getConnectionInfo().getSSID()
							.replace("\"", ""));
			Logger.logTestInfo(TAG,"SSID" + wifiManager.getConnectionInfo().getSSID());
			}
		} else {
			wifiStatusView.setText("未连接");
			wifiConnected = 1;
		} 
	}

	private void initTitleBar() {
		titleView = (TextView) findViewById(R.id.title_name);
		titleView.setText("我的");
		homeButton = (ImageView) findViewById(R.id.gohome_btn);
		homeButton.setVisibility(View.GONE);
		// The home button is hidden but still gets a close listener.
		homeButton.setOnClickListener(new MyActivityCloseListener(this));
	}

	@Override
	public void loadData() {
		super.loadData();

	}

	/**
	 * Picks an avatar edge length from the screen width in pixels. For example, 320 gives 105, 480
	 * gives 155, 540 gives 398, 720 gives 200, 1080 gives 398 and 1440 gives 500.
	 */
	void computeAvatarSize() {
		this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		screenWidth = displayMetrics.widthPixels;
		if (screenWidth <= 320) {
			avatarSize = 105;
		} else if (screenWidth > 320 && screenWidth < 500) {
			avatarSize = 155;
		} else if (screenWidth >= 500 && screenWidth < 600) {
			avatarSize = 398;
		} else if (screenWidth > 600 && screenWidth < 1000) {
			avatarSize = 200;
		} else if (screenWidth > 1000 && screenWidth < 1100) {
			avatarSize = 398;
		} else {
			avatarSize = 500;
		}
	}

	@Override
	public void onClick(View v) {
		// One Intent is reused by whichever branch runs. Login state is read fresh on every click,
		// so a login finished elsewhere takes effect immediately.
		Intent intent = new Intent();
		if (!com.hr.util.PrefsUtil.isLogin()) {
			switch (v.getId()) {
			case R.id.group_buying:
			case R.id.my_favorite:
			case R.id.my_order:
			case R.id.my_pay_info:
			case R.id.my_coupon:
			case R.id.my_money:
			case R.id.my_message_box:
			case R.id.my_shoucang:
			case R.id.my_address:
			case R.id.my_tuangoujuan:
			case R.id.my_event:
			case R.id.my_zhongjiangquan:
			case R.id.my_personal:
			case R.id.change_password:
			case R.id.login_button:
				// Records the activity stack depth before opening login. The "type" extra "no"
				// marks this redirect; the explicit login button further down sends "mylogin".
				DHotelApplication.pendingCount = com.hr.util.ActivityStack.activities.size();
				com.hr.util.Logger.logTestInfo("position", "position ="+DHotelApplication.pendingCount);
				intent.putExtra("type", "no");
				intent.setClass(MyActivity.this, LoginActivity.class);
				startActivityForResult(intent, 300);
				break;
			// While logged out, clicks on the avatar, nickname, arrow and phone entries land here
			// and do nothing.
			default:
				break;
			}
		} else {
			
			switch (v.getId()) {
			case R.id.group_buying:// 我的团购
				intent.setClass(MyActivity.this, MyGroupBuyAcitivity.class);
				startActivity(intent);
				break;
			case R.id.my_shoucang:// 我的收藏
				intent.setClass(MyActivity.this, MyShouCangActivity.class);
				startActivity(intent);
				break;
			case R.id.my_order:// 我的订单
				intent.setClass(MyActivity.this, MyOrderActivity.class);
				startActivity(intent);
				break;
			case R.id.my_pay_info: // 我的缴费
				intent.setClass(MyActivity.this, MyPayActivity.class);
				startActivity(intent);
				break;
			case R.id.my_coupon:// 我的优惠券
				intent.setClass(MyActivity.this, MyCouponActivity.class);
				startActivity(intent);
				break;
			case R.id.my_personal:// 我的专属
				intent.setClass(MyActivity.this, MyPersonalActivity.class);
				startActivity(intent);
				break;
			case R.id.my_favorite:// 我的关注
				intent.setClass(MyActivity.this, MyFavoriteActivity.class);
				startActivity(intent);
				break;
			case R.id.my_money:// 我的积分
				intent.setClass(MyActivity.this, MyMoneyActivity.class);
				startActivity(intent);
				break;
			case R.id.my_zhongjiangquan:// 我的中奖券
				intent.setClass(MyActivity.this, MyZhongjiangQActivity.class);
				startActivity(intent);
				break;
				/**
				 *活动 
				 */
				
			case R.id.my_event:
				intent.setClass(MyActivity.this, MyEventActivity.class);
				startActivity(intent);
				break;
				
				
			case R.id.my_message_box:// 消息中心
				intent.setClass(MyActivity.this, MyMessageBoxActivity.class);
				startActivity(intent);
				break;
			case R.id.my_address: // 地址管理
				intent.setClass(MyActivity.this, SelectAddressActivity.class);
				intent.putExtra("no_select_address", true);
				startActivity(intent);
				break;
			case R.id.powerImageView1:
				showPickDialog();
				break;
			case R.id.login_button: // 登录
				intent.putExtra("type", "mylogin");
				intent.setClass(MyActivity.this, LoginActivity.class);
				startActivityForResult(intent, 300);
				break;
			case R.id.mTvNickname: // 设置用户信息
				intent.setClass(MyActivity.this, UserSetActivity.class);
				intent.putExtra("user", user);
				// Request code 300 here. A result code of 300 from this screen reloads the profile
				// in onActivityResult.
				startActivityForResult(intent, 300);
				break;
			case R.id.go_info: // 跳转设置
				intent.setClass(MyActivity.this, ReSetUserInfoAcitivity.class);
				intent.putExtra("username", nicknameView.getText().toString());
				// A result code of 200 from this screen makes onActivityResult recheck the login
				// and show the logged-out header if needed.
				startActivityForResult(intent, 200);
				break;
			case R.id.bound_phone: // 绑定手机好
				intent.setClass(MyActivity.this, BoundPhoneActivity.class);
				startActivityForResult(intent, 200);
				break;
			case R.id.phone_info: // 修改手机号
				intent.setClass(MyActivity.this, ResetPhoneActivity.class);
				startActivityForResult(intent, 200);
				break;
			case R.id.change_password:
				intent.setClass(MyActivity.this, ChangePasswdActivity.class);
				startActivity(intent);
				break;

			case R.id.my_tuangoujuan:
				intent.setClass(MyActivity.this, MyTuanGouQuanActivity.class);
				startActivity(intent);
				break;
			default:
				break;
			}
		}

	}

	/**
	 * Posts the stored userid and token to the user info API and gives UserInfoCallback the
	 * prepared message with code 1. Without a network the code becomes 0, and no request or
	 * message is sent.
	 */
	public void loadUserInfo() {
		Message message = new Message();
		message.what = 1;

		if (!NetworkUtil.isNetworkAvailable(this.getApplicationContext())) {
			message.what = 0;
		} else {
			RequestParams params = new RequestParams();
			params.put("userid",
					com.hr.util.PrefsUtil.getString("userid", ""));
			params.put("token",
					com.hr.util.PrefsUtil
							.getToken());
			RestClient.post(ApiConstants.getUserInformationApi, params,
					new UserInfoCallback(this, message));
		}

	}

	/**
	 * Turns the radio off only when it is currently on.
	 */
	public void disableWifi() {
		if (wifiManager.isWifiEnabled()) {
			wifiManager.setWifiEnabled(false);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// These branches test resultCode, not requestCode. Child screens signal a reload with
		// result 300 and a possible logout with result 200, and both branches recheck the stored
		// login state.
		if (resultCode == 300
				&& PrefsUtil.isLogin()) {
			loadUserInfo();
		}
		if (resultCode == 200 && !PrefsUtil.isLogin()) {
			loginButton.setVisibility(View.VISIBLE);
			noLoginView.setVisibility(View.VISIBLE);
			nicknameView.setVisibility(View.GONE);
			avatarImage.setVisibility(View.GONE);
			favNumberView.setVisibility(View.GONE);
			buyGroupNumberView.setVisibility(View.GONE);
		}
		 // The RESULT_OK branches drive the avatar flow. A camera shot goes through a second
		 // 480x480 crop that writes back to cameraUri, while a gallery pick was already cropped
		 // into cropUri by the picker.
		 if (resultCode == RESULT_OK) {
	            switch (requestCode) {
	                case REQUEST_CAMERA:
	                    cropImage(cameraUri, 480, 480, REQUEST_CROP);
	                    break;
	                case REQUEST_PICK:
	                    if (cropUri != null) {
	                        // 将剪切后的原图显示出来
	                    	avatarBitmap = BitmapFactory.decodeFile(cropUri.getPath());
	                    	avatarImage.setImageBitmap(avatarBitmap);
	                        imagePath = cropUri.getPath();
	                        uploadAvatar();
	                    }
	                    break;
	                case REQUEST_CROP:
	                    if (cameraUri != null) {
	                        // The crop output overwrote the camera file, so the same Uri now holds
	                        // the cropped image.
	                        avatarBitmap = BitmapFactory.decodeFile(cameraUri.getPath());
	                        avatarImage.setImageBitmap(avatarBitmap);
	                        imagePath = cameraUri.getPath();
	                        uploadAvatar();
	                    }
	                    break;
	                default:
	                    break;
	            }
		 }
		 
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onRestart() {
		// Refreshes the profile whenever the activity returns from the stopped state, for example
		// after a child screen closes.
		super.onRestart();
		if (PrefsUtil.isLogin()) {
			loadUserInfo();
		}
	}
	
	/**
	 * Turns the radio on, requests a scan and takes an initial snapshot of results. Polling is
	 * then left to WifiScanThread, because startScan returns before fresh results are ready.
	 */
	private void startWifiScan() {
		if(wifiManagerScan != null){
			wifiManagerScan.setWifiEnabled(true);
		}else{
			wifiManagerScan = (WifiManager) getSystemService(WIFI_SERVICE);
			wifiManagerScan.setWifiEnabled(true);
		}
		wifiManagerScan.startScan();
		Logger.logTestInfo(TAG, "wifi打开,搜索WiFi列表");
		scanResults = wifiManagerScan.getScanResults();
		wifiScanThread = new WifiScanThread();
		wifiScanThread.start();
	}

	/**
	 * Polls scan results every 500 ms until findCampusWifi succeeds or more than 16000 ms have
	 * passed since this thread object was created.
	 */
	class WifiScanThread extends Thread {
		private boolean scanning = true;
		/**
		 * startTime is taken when the thread is constructed, just before start(), so elapsedMs
		 * counts from that moment.
		 */
		long startTime = System.currentTimeMillis();
		private long elapsedMs;

		@Override
		public void run() {
			while (scanning) {
				try {
					Logger.logTestInfo(TAG, "开始搜索是否包含星联wifi！！！");
					scanResults = wifiManagerScan.getScanResults();
					// Matching and the timeout check happen only while the radio reports enabled;
					// other polls just sleep.
					if (wifiManagerScan.getWifiState() == WifiManager.WIFI_STATE_ENABLED
							&& wifiManagerScan.getWifiState() != WifiManager.WIFI_STATE_ENABLING) {

						elapsedMs = System.currentTimeMillis() - startTime;
						Logger.logTestInfo(TAG, "已搜索" + elapsedMs / 1000	+ "s");
						if (scanResults != null) {
							if (findCampusWifi()) {
								// scanning is cleared before handleWifiFound, so the loop exits
								// once that call returns. The call runs on this thread, including
								// the HTTP request made by checkInternet.
								scanning = false;
								Logger.logTestInfo(TAG,"搜索到星联wifi！！！");
								handleWifiFound();
							} else if (elapsedMs > 16000) {
								Logger.logTestInfo(TAG,"start:" + startTime + "--end:"+ elapsedMs);
								Logger.logTestInfo(TAG,"8秒没有搜到星联wifi！！！");
								scanning = false;
								if (wifiManager.getConnectionInfo().getSSID() != null) {
									handler.sendEmptyMessage(MSG_WIFI_CONNECTED);
								}
							}
						}
					}
					Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
					Logger.logTestInfo(TAG, "SearchWifi InterruptedException");
				}
			}
		}
	}

	/**
	 * Receives every numbered message this class sends, whether from the UI thread or from worker
	 * threads.
	 */
	Handler handler = new MyActivityHandler(this);

	/**
	 * If the device is already on the chosen hotspot's BSSID, it checks the internet to learn the
	 * gateway parameters. Otherwise it joins the hotspot as an open network with an empty password
	 * and starts WifiConnectWaiter on a new thread. bestScanResult must be non-null here.
	 */
	protected void handleWifiFound() {
		if (wifiScanThread != null) {
			// Called from within the scan thread, this interrupts that same thread. scanning is
			// already false by then, so the loop still ends.
			wifiScanThread.interrupt();
		}
		Logger.logTestInfo(TAG, "停止【searchWifi】检查连接搜索到的xlwifi");
		if (bestScanResult.BSSID.equals(wifiManagerScan.getConnectionInfo().getBSSID())) {
			Logger.logTestInfo(TAG, "已连接搜索到的xl-wifi,验证是否上网");
			Logger.logTestInfo(TAG,"****************2发送互联网****************************");
			checkInternet();
			if (wifiManager.getConnectionInfo().getSSID() != null) {
				handler.sendEmptyMessage(MSG_WIFI_CONNECTED);
			}
		} else {
			Logger.logTestInfo(TAG, "尝试连接星联");
			wifiConnector = new com.hr.util.WifiConnector(wifiManagerScan);
			wifiConnector.connect(bestScanResult.SSID, "", WifiConnector.WifiCipher.WIFICIPHER_NOPASS);
			new Thread(new WifiConnectWaiter(this)).start();
		}
		// Posted again whichever branch ran, so the already-connected branch can send
		// MSG_WIFI_CONNECTED twice.
		if (wifiManager.getConnectionInfo().getSSID() != null) {
			handler.sendEmptyMessage(MSG_WIFI_CONNECTED);
		}
	}


	/**
	 * Detects a captive portal by requesting a public page. If the body contains authBaseUrl past
	 * its first character, the text after the first '?' is parsed into routerParams. Any non-null
	 * response sends 13, even without a redirect; a null response or an IOException sends 12.
	 */
	public void checkInternet() {
		Logger.logTestInfo(TAG, "****************发送互联网****************************");
		String authBaseUrl = ApiConstants.authBaseUrl;
		Message message = new Message();
		message.what = 12;
		try {

			HashMap<String, String> postPara = new HashMap<String,String>();
			HttpResponse2 response = new HttpClient2().post("http://www.baidu.com", postPara);
			if (response != null) {
				int responseCode = response.getResponseCode();
				String receiveString = response.getBody();
				if (receiveString.indexOf(authBaseUrl) > 0) {
					int start = receiveString.indexOf("?");
					// Keeps characters from just after '?' up to index start+80, so at most 79 are
					// kept. A longer query is cut, and a pair split by the cut keeps a partial
					// value.
					int end = Math.min(receiveString.length(), start + 80);
					String subString = receiveString.substring(start + 1, end);  //截取有效参数
					Logger.logTestInfo(TAG, "*截取的字符串*" + subString);

					String[] params = subString.split("&");
					routerParams = new HashMap<String, String>();

					for (int i = 0; i < params.length; i++) {
						// For example, "gw_id=R1&gw_port=2060&mac=aa:bb" yields gw_id→R1,
						// gw_port→2060 and mac→aa:bb. A pair without '=' is skipped, and text
						// after a second '=' is dropped.
						String[] keyvalue = params[i].split("=");
						if (keyvalue.length >= 2) {
							routerParams.put(keyvalue[0], keyvalue[1]);
						}
					}
					Logger.logTestInfo(TAG, "**被星联路由器拦截**");

				} else {
					Logger.logTestInfo(TAG, "***正常上网状态----或者非星联wifi***");
				}
				message.what = 13;
				Logger.logTestInfo(TAG, "SEND_INTERNET_SUSS");
			} else {
				Logger.logTestInfo(TAG, "发送internet response为null");
			}
			this.handler.sendMessage(message);
		} catch (IOException e) {
			e.printStackTrace();
			this.handler.sendMessage(message);
			Logger.logTestInfo(TAG, "*******SEND_INTERNET_ERROR-1*************");
		}
	}

	/**
	 * Keeps hotspots whose SSID ends in -CA or _CA in any letter case, then takes the one with the
	 * highest level.
	 */
	protected boolean findCampusWifi() {
		boolean result = false;
		List<ScanResult> matchedAPs = new ArrayList<ScanResult>();

		Logger.logTestInfo(TAG, "搜索到的热点数：" + scanResults.size());
		if(scanResults.size()>0){
			for(ScanResult scanResult :scanResults){
				String ssid = scanResult.SSID;
				if (ssid.length()>=3 && 
						( ssid.substring(ssid.length() - 3).equalsIgnoreCase("-CA")
						|| ssid.substring(ssid.length() - 3).equalsIgnoreCase("_CA"))) {
					matchedAPs.add(scanResult);
					Logger.logTestInfo(TAG, "搜索到的ssid" + scanResult.SSID);
				}
			}
		}


		Logger.logTestInfo(TAG, "搜索到的星联热点数:" + matchedAPs.size());
		// keep the hotspot with the strongest signal
		double maxLevel = -1110;
		for (int i = 0; i < matchedAPs.size(); i++) {
			double level = matchedAPs.get(i).level;
			if (!(maxLevel > level)) {
				maxLevel = level;
				bestScanResult = matchedAPs.get(i);
			}
		}
		if (bestScanResult != null) {
			result = true;
		}
		return result;
	}

	/**
	 * Calls the gateway's wifidog auth endpoint at gw_address:gw_port with the token from
	 * loginToGateway. Only HTTP 200 sends 17; any other status, a null response or an IOException
	 * sends 16. The logged URL leaves out the token.
	 */
	protected void authenticate() {
		String gwAddress = routerParams.get("gw_address");
		String gwPort = routerParams.get("gw_port");
		String auth = "http://"+gwAddress + ":" + gwPort+ "/wifidog/auth?"+ "token=" + token;
		Logger.logTestInfo(TAG, "输出验证的url"+"http://"+gwAddress + ":" + gwPort+ "/wifidog/auth");
		Message message = new Message();
		message.what = 16;
		try {
			HashMap<String, String> postPara = new HashMap<String,String>();
			HttpResponse2 response = new HttpClient2().post(auth, postPara);
			if (response != null) {
				int responseCode = response.getResponseCode();
				if(responseCode == 200){
					message.what = 17;
				}
			}
			handler.sendMessage(message);
		} catch (IOException e) {
			e.printStackTrace();
			handler.sendMessage(message);
		}
	}
	
	/**
	 * 选择图片对话框
	 */
	void showPickDialog() {
		// Item clicks go to PhotoChooserClickListener and the cancel button goes to
		// DismissClickListener2, each holding this activity.
		new AlertDialog.Builder(this)
				.setTitle("选择")
				.setItems(PICK_OPTIONS, new PhotoChooserClickListener(this))
				.setNegativeButton("取消",
						new DismissClickListener2(this)).show();
	}
	
	 /**
     * 从相册获取图片
     */
	public void pickImageFromGallery() {
		// Select image from gallery.
		Intent intent = new Intent(Intent.ACTION_PICK,null);
		// Asks the picker for a 480x480 square JPEG written to cropUri rather than returned as
		// bitmap data. That is why the REQUEST_PICK result reads cropUri instead of the Intent.
		intent.setType("image/*");
		// Set the output and image format.
		intent.putExtra("crop", "true");
		//control of choice crop ratio
		intent.putExtra("aspectX", 1); 
		intent.putExtra("aspectY", 1);
		//set the size
		intent.putExtra("outputX", 480);
		intent.putExtra("outputY", 480);
		intent.putExtra("scale", true);
		intent.putExtra("return-data", false);
		intent.putExtra("output", cropUri);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true);
		// Start the activity.
		this.startActivityForResult(intent, REQUEST_PICK);
	}

	/* 获得用于保存照片的URI */
	final Uri createImageUri() {
		// Builds a Uri in the app directory named by the current time down to the second, so two
		// calls within one second return the same file.
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
		System.out.println(IMAGE_DIR_PATH + format.format(date) + ".jpg");
		return Uri.parse(IMAGE_DIR_PATH + format.format(date) + ".jpg");
	}

	 /**
     * 剪切图片
     *
     * @param uri  剪切原图的地址
     * @param width 剪切后新图的宽
     * @param height 剪切后新图的高
     * @param requestCode 请求码
     */
	private void cropImage(Uri uri, int width, int height, int requestCode) {
        // The crop is written back over the source uri. return-data false keeps the bitmap out of
        // the result Intent, so callers read the file instead.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("scale", true);
        // 保存到原文件
        intent.putExtra("output", uri);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        startActivityForResult(intent, requestCode);
    }
	
	/**
	 * Sends userid, URL-encoded realname, birthday, sex and the image at imagePath to the
	 * alternate update API, with FavoriteShopResponse receiving the message. user must already be
	 * loaded, because its fields are read here. When offline, the code becomes 0 and nothing is
	 * posted.
	 */
	void uploadAvatar() {
		// Shown before the network check and can be cancelled by the user.
		progressDialog = ProgressDialog.show(this, null, "更新信息...", true);
		progressDialog.setCancelable(true);
		Message message = new Message();
		message.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			message.what = 0;
		} else {
			RequestParams checkoutParams = new RequestParams();
			checkoutParams.put("userid", PrefsUtil.getUserId());
			try {
				try {
					checkoutParams.put("realname",
							URLEncoder.encode(user.realname, "utf-8"));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				checkoutParams.put("birthday", user.birthday);
				checkoutParams.put("sex", String.valueOf(user.sex));
				Logger.logTestInfo(TAG, "点击切换地址地址：" + imagePath);
				// A missing file throws FileNotFoundException, which is caught below. The request
				// is then posted without the file part.
				checkoutParams.put("file", new File(imagePath));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			RestClient.post(ApiConstants.updateUserInformationAltApi,
					checkoutParams, new FavoriteShopResponse(this, message));
		}
	}


}
