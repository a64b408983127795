/*
 * Runs the launch screen: it starts location updates, and when there is no network it only shows a
 * dialog whose buttons lead to settings or exit. Otherwise a WifiSearchTask thread runs while
 * searching is true; the search, or the router login that can follow it, ends in skipToMain, which
 * posts client and manifest data to the initialization API. The worker threads here do not touch
 * views and report through numbered messages to the handler built in onCreate. That handler and
 * the callback classes are given this activity, so shared fields such as shopId, adImageUrl,
 * wifiHelper and routerToken are written by one step and read by a later one.
 */
package com.hr.order.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RemoteViews;

import com.baidu.location.LocationClientOption;
import com.loopj.android.http.RequestParams;
import com.hr.DHotelApplication;
import com.hr.activity.personal.LocationCityActivity;
import com.hr.entity.OpenCity;
import com.hr.net.ApiConstants;
import com.hr.net.HttpClient2;
import com.hr.net.HttpResponse2;
import com.hr.net.RestClient;
import com.hr.util.AppConstants;
import com.hr.util.AppUtils;
import com.hr.util.Logger;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.jalmevex.huaibei.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import net.tsz.afinal.FinalBitmap;
import net.tsz.afinal.FinalHttp;

import org.json.JSONObject;

/**
 * 启动页：检查网络，搜索周边云Wi-Fi（需要时完成路由器认证），初始化客户端信息并检查更新，
 * 再按广告列表进入引导页、首页、店铺页或城市选择。
 */
public class LogoActivity extends Activity {

	private static final String TAG = "LogoActivity";

	Context context;
	Handler handler;
	Handler adHandler;
	/**
	 * They are read by loadAdvertisement and onInitComplete; as int fields they stay 0 until
	 * something assigns them.
	 */
	int shopId, hostpodId, industryId;
	String updateUrl, memo, apkVersion, indexType, isFee, adImageUrl;
	/**
	 * getCertificate replaces this value with optString's result, which is empty when the key is
	 * missing, so a length above zero is the success test.
	 */
	String routerToken = "";
	boolean forceUpdate, downloading, checkingUpdate, loginPending;
	/**
	 * Cleared on the main thread by skipToMain and onDestroy; volatile makes the new value visible
	 * to other threads without locking.
	 */
	volatile boolean searching;
	/**
	 * Increases on every retryRequest call; nothing in this class resets it.
	 */
	int retryCount;
	ArrayList<OpenCity> openCities = new ArrayList<OpenCity>();
	AlertDialog networkDialog;
	Dialog updateDialog;
	NotificationManager notificationManager;
	Notification notification;
	RemoteViews notificationView;
	WifiManager wifiManager;
	HashMap<String, String> wifiHelper;// 被路由器拦截时截取的验证参数

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_logo);
		context = this;
		handler = new LogoMessageHandler(this);
		// The same object as handler, so the ad messages 301 and 302 share one queue with the
		// Wi-Fi and login messages.
		adHandler = handler;
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		// 开启定位，结果由 DHotelApplication.LocationReceiver 保存
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		// Asks for a fix every 1000 ms; bd09ll selects Baidu's own latitude and longitude system.
		option.setScanSpan(1000);
		DHotelApplication.locationClient.setLocOption(option);
		DHotelApplication.locationClient.start();
		// Without a network the flow stops here, and no search or init request runs; only the
		// dialog's buttons move things on.
		if (!NetworkUtil.isNetworkAvailable(context)) {
			showNetworkDialog();
			return;
		}
		// Resets the flag to 0 before each search, so a 1 left from an earlier launch is not read
		// as a found cloud Wi-Fi; waitForWifi sets it back to 1.
		PrefsUtil.put("isWifiSates", 0);
		// Set before the thread starts, so the thread sees true from its first read.
		searching = true;
		new Thread(new WifiSearchTask(this)).start();
	}

	private void showNetworkDialog() {
		networkDialog = new AlertDialog.Builder(context).create();
		networkDialog.setOnKeyListener(new BackKeyListener(this));
		networkDialog.show();
		View view = getLayoutInflater().inflate(R.layout.layout_alertnoopenwlan, null);
		view.findViewById(R.id.action_settings).setOnClickListener(new GotoSettingsClickListener(this));
		view.findViewById(R.id.quit).setOnClickListener(new ExitClickListener(this));
		// Runs after show() because an AlertDialog made with create() installs its own layout when
		// first shown, and that would replace content set earlier.
		networkDialog.setContentView(view);
	}

	/**
	 * 周边云搜索结束（或路由器认证结束），请求初始化信息
	 */
	void skipToMain() {
		// Clearing searching first asks the search thread to stop before the init request goes
		// out.
		searching = false;
		checkingUpdate = true;
		RequestParams params = new RequestParams();
		params.put("systype", "android");
		params.put("apkversion", "" + AppUtils.getVersionCode());
		// Manifest meta-data supplies the agent, province and city ids, and a missing key gives 0;
		// each value is sent as a string.
		params.put("agentid", "" + DHotelApplication.getAppInfo().metaData.getInt("AGENTID", 0));
		params.put("provinceid", "" + DHotelApplication.getAppInfo().metaData.getInt("PROVINCEID", 0));
		params.put("cityid", "" + DHotelApplication.getAppInfo().metaData.getInt("CITYID", 0));
		// The callback gets this activity and a fresh Message; retryInit sends the same request
		// again, with no limit on tries here.
		RestClient.post(ApiConstants.initializeClientApi, params, new InitDataCallback(this, new Message()));
	}

	void retryInit() {
		skipToMain();
	}

	void onInitComplete() {
		Logger.logTestInfo(TAG, "初始化完成,shopid:" + shopId + ",industryid:" + industryId);
	}

	void loadAdvertisement() {
		RequestParams params = new RequestParams();
		params.put("agentid", "" + DHotelApplication.getAppInfo().metaData.getInt("AGENTID", 0));
		params.put("cityid", "" + DHotelApplication.getAppInfo().metaData.getInt("CITYID", 0));
		// Before init sets shopId it is 0, so an ad request sent that early asks for shopid 0.
		params.put("shopid", "" + shopId);
		RestClient.post(ApiConstants.adListApi, params, new AdListCallback(this, new Message()));
	}

	void startMain() {
		// startMain and startNextPage both only request the ad list; the screen that follows is
		// chosen after that response.
		loadAdvertisement();
	}

	void startNextPage() {
		loadAdvertisement();
	}

	void goToMain() {
		startActivity(new Intent(context, TabHostActivity.class));
		// finish() removes the launch screen, so pressing back on the main tabs does not return to
		// it.
		finish();
	}

	void goToCityList() {
		Intent intent = new Intent(context, LocationCityActivity.class);
		intent.putExtra("formtype", 1);
		startActivity(intent);
		finish();
	}

	void showUpdateDialog() {
		updateDialog = new AlertDialog.Builder(context).create();
		updateDialog.show();
		View view = getLayoutInflater().inflate(R.layout.pop_update, null);
		// Only an optional update makes the set view visible; under forceUpdate it keeps the
		// layout's own visibility, so ok remains the way on.
		if (!forceUpdate) {
			view.findViewById(R.id.set).setVisibility(View.VISIBLE);
		}
		view.findViewById(R.id.set).setOnClickListener(new DismissClickListener(this));
		view.findViewById(R.id.ok).setOnClickListener(new UpdateClickListener(this));
		updateDialog.setContentView(view);
	}

	void startDownload() {
		startDownload(context);
	}

	void startDownload(Context context) {
		notification = new Notification(R.drawable.icon, context.getResources().getString(R.string.app_name) + context.getResources().getString(R.string.is_downing), System.currentTimeMillis());
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		notificationView = new RemoteViews(context.getPackageName(), R.layout.notification_item);
		notificationView.setTextViewText(R.id.notificationTitle, context.getResources().getString(R.string.app_name) + context.getResources().getString(R.string.is_downing));
		notificationView.setTextViewText(R.id.notificationPercent, "0%");
		notificationView.setProgressBar(R.id.notificationProgress, 100, 0, false);
		notification.contentView = notificationView;
		// Posting under MoreActivity.NOTIFICATION_ID replaces any notification already shown with
		// that id, and FLAG_AUTO_CANCEL removes it when tapped.
		notificationManager.notify(MoreActivity.NOTIFICATION_ID, notification);
	}

	void downloadApk(String url) {
		File file = new File(getApkPath(url));
		// The same URL always maps to the same path, so a file left by an earlier download is
		// deleted before this one writes.
		if (file.exists()) {
			file.delete();
		}
		new FinalHttp().download(url, getApkPath(url), new ApkDownloadCallback(this));
	}

	String getApkPath(String url) {
		// The path is the ensured AD_DIR, then the file name taken from the URL, then .apk.
		return AppUtils.ensureDirectory(AppConstants.AD_DIR) + "/" + AppUtils.getFileName(url) + ".apk";
	}

	void installApk(String apkPath) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// A file Uri with the package-archive MIME type is what opens the system installer for the
		// downloaded APK.
		intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
		startActivity(intent);
	}

	void downloadAd(String url) {
		new FinalHttp().download(url, AppConstants.AD_CACHE_DIR + "/" + AppUtils.getFileName(url), new InstallDownloadCallback(this));
	}

	void onDownloadResult(int result) {
		// A result of 0 queues message 302 after 1000 ms; any other value requests the ad list
		// again.
		if (result == 0) {
			adHandler.sendEmptyMessageDelayed(302, 1000);
		} else {
			loadAdvertisement();
		}
	}

	void showAd(int index) {
		FinalBitmap.create(context).display((ImageView) findViewById(R.id.logo_img), adImageUrl);
		// Message 301 is queued 2000 ms after the image load starts, so the ad stays on screen at
		// least that long.
		adHandler.sendEmptyMessageDelayed(301, 2000);
	}

	/**
	 * 搜索到周边云Wi-Fi，检测能否上网
	 */
	void waitForWifi() {
		PrefsUtil.put("isWifiSates", 1);
		// Message 7000 goes out before the connectivity check starts.
		handler.sendEmptyMessage(7000);
		retryRequest();
	}

	/**
	 * 检测能否上网，被路由器拦截时截取验证参数：成功13，失败12，返回异常131
	 */
	void retryRequest() {
		retryCount++;
		new Thread(new Runnable() {
			@Override
			public void run() {
				Message m = new Message();
				m.what = 12;
				try {
					// A captive router answers this request with its own login page, which
					// contains authBaseUrl, rather than the real page.
					HttpResponse2 response = new HttpClient2().post("http://www.baidu.com", new HashMap<String, String>());
					String body = response.getBody();
					int index = body.indexOf(ApiConstants.authBaseUrl);
					if (index >= 0 && body.indexOf("?", index) > 0) {
						HashMap<String, String> params = new HashMap<String, String>();
						// Takes everything after the first ? that follows the portal URL, up to a
						// quote, whitespace or <; e.g. ?gw_id=R1&mac=aa:bb" yields gw_id=R1 and
						// mac=aa:bb, and a pair without = maps to an empty string.
						String query = body.substring(body.indexOf("?", index) + 1).split("[\"'\\s<]")[0];
						for (String pair : query.split("&")) {
							String[] kv = pair.split("=");
							params.put(kv[0], kv.length > 1 ? kv[1] : "");
						}
						wifiHelper = params;
					}
					// 13 is sent both for a normal page and for an intercepted one; only a new
					// wifiHelper tells the two apart, and when no portal URL is found the earlier
					// map is kept.
					m.what = 13;
				} catch (Exception e) {
					e.printStackTrace();
					m.what = 131;
				}
				handler.sendMessage(m);
			}
		}).start();
	}

	void sendLoginBroadcast() {
		// loginPending is set before message 110 goes out, so the handler already sees it as true.
		loginPending = true;
		handler.sendEmptyMessage(110);
	}

	/**
	 * 发送客户端MAC,路由器MAC和IP到服务器，取得验证token：成功15，失败14
	 */
	void getCertificate() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				Message m = new Message();
				m.what = 14;
				try {
					HashMap<String, String> params = new HashMap<String, String>();
					// A MAC of aa:bb:cc:dd:ee:ff is sent as AABBCCDDEEFF; if wifiHelper or its mac
					// key is missing, the exception is caught below and 14 is sent.
					params.put("usermac", wifiHelper.get("mac").replace(":", "").toUpperCase());
					params.put("routermac", wifiHelper.get("gw_id"));
					params.put("ip", wifiHelper.get("gw_address"));
					HttpResponse2 response = new HttpClient2().post(ApiConstants.authBaseUrl + "/w/api/app/apploginv2.php", params);
					// A body that is not JSON throws and leaves 14; a missing token key gives an
					// empty string, which also leaves 14.
					routerToken = new JSONObject(response.getBody()).optString("token");
					if (routerToken.length() > 0) {
						m.what = 15;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				handler.sendMessage(m);
			}
		}).start();
	}

	/**
	 * 向路由器网关发送token进行验证：成功17，失败14
	 */
	void verifyRouter() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				Message m = new Message();
				m.what = 14;
				try {
					HttpResponse2 response = new HttpClient2().post("http://" + wifiHelper.get("gw_address") + ":" + wifiHelper.get("gw_port") + "/wifidog/auth?token=" + routerToken, new HashMap<String, String>());
					// Only status 200 counts as success; any other code or exception sends 14.
					if (response.getResponseCode() == 200) {
						m.what = 17;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				handler.sendMessage(m);
			}
		}).start();
	}

	@Override
	protected void onDestroy() {
		// The search thread is asked to stop; the one-shot threads above still run to their end
		// and post their message.
		searching = false;
		super.onDestroy();
	}
}
