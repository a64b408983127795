/*
 * A background service that finds nearby open hotspots whose SSID ends in "-CA", joins one, probes
 * for a captive portal, then runs a login and authentication exchange with the portal gateway.
 * sendInternetRequest fetches an outside page. If the reply mentions ApiConstants.authBaseUrl, the
 * query text after the first "?" is parsed into portalParams. login posts the client MAC and the
 * gateway id and address to the app server and keeps the returned token, and authenticate sends
 * that token to the gateway. Each step reports its outcome by sending a Message to the handler.
 * The fields here are shared between the service and its worker threads.
 */
package com.hr.util;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.hr.net.ApiConstants;
import com.hr.net.HttpClient2;
import com.hr.net.HttpResponse2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckWifiService extends Service {

	protected static final String TAG = "CheckWifiService";

	/**
	 * 检测是否有能上网广播
	 */
	public static final String ACTION_WIFI_DISENABLE = "com.hr.wifi_disenable";
	/**
	 * 登录广播
	 */
	protected static final String ACTION_WIFI_LOGIN = "com.hr.wifi_login";
	/**
	 * 登录授权广播
	 */
	protected static final String ACTION_WIFI_AUTH = "com.hr.wifi_auth";
	/**
	 * 验证相关
	 */
	HashMap<String, String> portalParams;
	/**
	 * Set in onStartCommand, so it is null before the first start command; scanWifi checks for
	 * that.
	 */
	WifiManager wifiManager;
	int scanAttempts;
	String bssid;
	int ipAddress;
	String lastUrl;

	private List<ScanResult> scanResults; // 用来接收当前热点信息列表

	int checkInterval = 1800;

	/**
	 * Empty until login stores the server token; authenticate sends whatever value is held here.
	 */
	public String token = "";

	private CheckWifiService serviceRef;
	/**
	 * 门户验证结果
	 */
	private static final int MSG_AUTH_SUCCESS = 4;
	/**
	 * MSG_AUTH_FAILED is the default in authenticate, so a non-200 code, a null response or an
	 * IOException all report failure.
	 */
	private static final int MSG_AUTH_FAILED = 5;

	boolean stopped = false;
	/**
	 * 当前状态是否搜索信号
	 */
	boolean searching = true;

	/**
	 * 错误后重试的次数
	 */
	int retryTimes = 0;

	private Handler handler = new CheckWifiHandler(this);

	private Thread searchThread;

	ScanResult targetHotspot;
	WifiConnector wifiConnector;

	Thread workerThread = new Thread(new PeriodicRunner(this));

	// 用于接收wifi广播
	private BroadcastReceiver wifiReceiver = new WifiEventReceiver(this);

	@Override
	public IBinder onBind(Intent intent) {

		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Logger.logTestInfo("CheckWifiService", "onStart方法的调用");
		// Refreshed on every start command, before the check thread is launched, so that thread
		// sees it set. Each start command launches another WifiCheckThread.
		wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);

		new WifiCheckThread(this).start();
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// 创建引用，提供给线程使用
		serviceRef = this;
		// 注册过滤器，用于接收wifi广播
		registerReceivers();
	}

	/**
	 * 检测能否上网，被路由器拦截时截取验证参数
	 */
	public void sendInternetRequest() {
		Logger.logTestInfo("CheckWifiService", "****************"
				+ "发送互联网****************************");
		String authBaseUrl = ApiConstants.authBaseUrl;
		// what starts at 12 and becomes 13 whenever a response object comes back, whether or not a
		// portal was detected. The handler receives the message on every path, including an
		// IOException.
		Message m = new Message();
		// 发送互联网请求
		m.what = 12;
		try {
			HashMap params = new HashMap();
			HttpClient2 client = new HttpClient2();
			    HttpResponse2 response;
			    String newUrl = "http://www.baidu.com";
				// Posts an empty parameter map to a fixed outside URL. Detection relies only on
				// whether the returned body contains the auth base URL.
				response = client.post(newUrl, params);
			
			if(response!=null){
				response.getResponseCode();
				String responseString = response.getBody();
				Logger.logTestInfo("CheckWifiService", "发送百度返回："+responseString);
				// 截取路由器拦截后带来的参数
				if (responseString.indexOf(authBaseUrl) > 0) {
					// indexOf(...) > 0 requires the auth URL to appear after the first character
					// of the body. The parameters are then read from the first "?" anywhere in the
					// body. If there is no "?", indexOf gives -1 and parsing starts at the first
					// character.
					int subRrIndexStart = responseString.indexOf("?");

					// 截取验证必需参数
					String subRrString = responseString.substring(
							(subRrIndexStart + 1), Math.min(subRrIndexStart + 80, responseString.length()));
					Logger.logTestInfo("CheckWifiService", "*截取的字符串*"+ subRrString);				
					String[] aRr = subRrString.split("&");
					portalParams = new HashMap<String, String>();
					for (int i = 0; i < aRr.length; i++) {
						String[] valueArr = aRr[i].split("=");
						portalParams.put(valueArr[0], valueArr.length > 1 ? valueArr[1] : "");
					}
					Logger.logTestInfo("CheckWifiService", "**被Acme路由器拦截**");
				} else {
					Logger.logTestInfo("CheckWifiService", "***正常上网状态----" + "或者非Acme wifi***");
				}
				m.what = 13;

				Logger.logTestInfo("CheckWifiService", "SEND_INTERNET_SUSS");
			}else{
				Logger.logTestInfo("CheckWifiService", "发送internet response为null");
			}

			handler.sendMessage(m);
		} catch (IOException e) {
			e.printStackTrace();
			handler.sendMessage(m);	
			Logger.logTestInfo("CheckWifiService", "*******SEND_INTERNET_ERROR-1*************");
		}
	}

	protected void sendAction(String action) {
		sendBroadcast(new Intent(action));
	}

	public void registerReceivers() {
		IntentFilter disIf = new IntentFilter();
		disIf.addAction(ACTION_WIFI_DISENABLE);

		IntentFilter loginIf = new IntentFilter();
		disIf.addAction(ACTION_WIFI_LOGIN);

		IntentFilter authIf = new IntentFilter();
		disIf.addAction(ACTION_WIFI_AUTH);

		registerReceiver(wifiReceiver, disIf);
		registerReceiver(wifiReceiver, loginIf);
		registerReceiver(wifiReceiver, authIf);
	}

	/**
	 * 向路由器网关发送token进行验证
	 */
	protected void authenticate() {

		// Requires portalParams from an earlier intercepted probe. A missing gw_address or gw_port
		// key becomes the text "null" in the URL.
		String authUrl = "http://" + portalParams.get("gw_address") + ":"
				+ portalParams.get("gw_port") + "/wifidog/auth?";
		String authString = authUrl + "token=" + token;
		Logger.logTestInfo("CheckWifiService", "输出验证的url" + authUrl);
		Message m = new Message();
		m.what = MSG_AUTH_FAILED;
		try {
			HashMap params = new HashMap();
			HttpClient2 client = new HttpClient2();
			int authCode = 0;
			HttpResponse2 response = client.post(authString, params);
			if (response != null) {
				authCode = response.getResponseCode();
			}
			// Only HTTP 200 counts as success; a null response leaves authCode at 0 and so fails.
			if (authCode == 200) {
				m.what = MSG_AUTH_SUCCESS;
			} else {
				m.what = MSG_AUTH_FAILED;
			}
			handler.sendMessage(m);
		} catch (IOException e) {
			e.printStackTrace();
			handler.sendMessage(m);
		}
	}

	/**
	 * 发送客户端MAC,路由器MAC和IP到服务器
	 */
	protected void login() {
		String postUrl = ApiConstants.authBaseUrl + "/w/api/app/apploginv2.php";
		Message m = new Message();
		// what stays 14 unless a response was parsed and its values saved, which changes it to 15.
		// A JSONException still sends 14.
		m.what = 14;
		try {
			HashMap params = new HashMap();
			// The client MAC loses its colons and is upper-cased, e.g. aa:bb:cc:dd:ee:ff becomes
			// AABBCCDDEEFF. A missing mac key throws NullPointerException here, which neither
			// catch below handles.
			params.put("usermac", portalParams.get("mac").replace(":", "")
					.toUpperCase());
			params.put("routermac", portalParams.get("gw_id"));
			params.put("ip", portalParams.get("gw_address"));
			Logger.logTestInfo("CheckWifiService", "login2" + postUrl + params.toString());
			HttpClient2 client = new HttpClient2();
			HttpResponse2 response = client.post(postUrl, params);
			if (response != null) {
				response.getResponseCode();
				JSONObject json = new JSONObject(response.getBody());
				// optString yields an empty string when the reply has no token field.
				token = json.optString("token");

				// 先删除上次的默认路由器信息再保存
				PrefsUtil.remove2("routermac");
				PrefsUtil.remove2("getrw_id");

				// routermac is saved from the gateway's own gw_id, while getrw_id comes from the
				// server reply.
				PrefsUtil.saveValue("routermac", portalParams.get("gw_id"));
				PrefsUtil.saveValue("getrw_id", json.optString("gw_id"));
				m.what = 15;
			}
			handler.sendMessage(m);
		} catch (IOException e) {
			e.printStackTrace();
			handler.sendMessage(m);
		} catch (JSONException e) {
			e.printStackTrace();
			handler.sendMessage(m);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.stopped = true;
	}

	/**
	 * 搜索Wifi操作
	 */
	void searchWifi() {
		// scanWifi leaves scanResults unchanged when Wi-Fi is not enabled, so an earlier list may
		// be searched again.
		scanWifi();

		if (scanResults != null) {
			if (findPortalHotspot()) {
				Logger.logTestInfo("CheckWifiService", "搜索到Acme wifi！！！");
				// 检查是否连接，如果未连接就进行连接
				connectToPortalWifi();
			} else {
				Logger.logTestInfo("CheckWifiService", "没有搜到Acme wifi！！！");
			}
		}

	}

	/**
	 * 检查本地是否连接当前的wifi，没有则连接
	 */
	protected void connectToPortalWifi() {
		Logger.logTestInfo("CheckWifiService", "停止【searchWifi】检查连接搜索到的acmewifi");
		// The hotspot counts as joined when its BSSID equals the current connection's BSSID. In
		// that case only the internet probe runs.
		if (targetHotspot != null
				&& targetHotspot.BSSID.equals(wifiManager.getConnectionInfo()
						.getBSSID())) {
			// 检查是否连接网络

			Logger.logTestInfo("CheckWifiService", "已连接搜索到的acme-wifi,验证是否上网");
			Logger.logTestInfo("CheckWifiService", "****************" + "2发送互联网****************************");
			sendInternetRequest();
		} else {

			Logger.logTestInfo("CheckWifiService", "尝试连接Acme");
			if (targetHotspot != null) {

				wifiConnector = new WifiConnector(wifiManager);
				// Joins the hotspot as an open network with no password, then a WifiConnectWaiter
				// thread takes over the wait.
				wifiConnector.connect(targetHotspot.SSID, "",
						WifiConnector.WifiCipher.WIFICIPHER_NOPASS);

				Thread wifiConnectThread = new Thread(new WifiConnectWaiter(
						this));
				wifiConnectThread.start();
			}
		}
	}

	/**
	 * 在SSID以-CA结尾的热点中查找信号最强的一个
	 */
	protected boolean findPortalHotspot() {
		boolean is = false;
		// Reset first, so a scan with no match returns false instead of reusing the last target.
		targetHotspot = null;
		List<ScanResult> portalWifis = new ArrayList<ScanResult>();
		Logger.logTestInfo("CheckWifiService", "搜索到的热点数：" + scanResults.size());
		if (scanResults.size() > 0) {
			for (ScanResult res : scanResults) {
				String ssid = res.SSID;
				// Example: "Shop-ca" matches, since the suffix test ignores case. SSIDs shorter
				// than three characters are skipped.
				if (ssid.length() >= 3
						&& ssid.substring(ssid.length() - 3)
								.equalsIgnoreCase("-CA")) {
					// 筛选出的热点
					portalWifis.add(res);
					Logger.logTestInfo("CheckWifiService","搜索到的ssid" + res.SSID);
				}
			}
		}
		Logger.logTestInfo("CheckWifiService","搜索到的Acme热点数:" + portalWifis.size());

		// 获取最强信号
		double temp = -1110;
		for (int i = 0; i < portalWifis.size(); i++) {
			double level = portalWifis.get(i).level;
			// Example with levels -70, -50, -60: temp becomes -70, then -50, and the target
			// follows each step. At -60, temp stays -50 and the target is kept, so the -50 hotspot
			// is chosen. On equal levels the later one wins.
			if (!(temp > level)) {
				// 保留数值大的负数（负数越小，信号越弱）
				temp = level;
			}
			targetHotspot = (temp > level) ? targetHotspot : portalWifis.get(i);

		}

		if (targetHotspot != null) {
			is = true;
		}
		return is;
	}

	/**
	 * 扫描wifi
	 */
	private void scanWifi() {
		if (wifiManager != null) {
			// Both calls run only while Wi-Fi is fully enabled; in any other state scanResults
			// keeps its previous value.
			if (wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
				// 打开wifi才可以搜索
				wifiManager.startScan();
				Logger.logTestInfo("CheckWifiService", "wifi打开,搜索WiFi列表");

				// 得到扫描结果
				scanResults = wifiManager.getScanResults();
			}
		}
	}

	/**
	 * Polls the scan list every 500 ms until a portal hotspot is found and a connection attempt
	 * begins, or until more than 16000 ms have passed since this thread object was created.
	 */
	class SearchWifiThread extends Thread {
		private boolean running = true;
		private long elapsedMs;
		long startTime = System.currentTimeMillis();

		@Override
		public void run() {
			while (running) {
				try {
					// 开始搜索
					Logger.logTestInfo("CheckWifiService",
							"开始搜索是否包含Acme wifi！！！");
					scanResults = wifiManager.getScanResults();
					if (wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
						if (wifiManager.getWifiState() != WifiManager.WIFI_STATE_ENABLING) {
							elapsedMs = System.currentTimeMillis() - startTime;
							Logger.logTestInfo("CheckWifiService", "已搜索"
									+ (elapsedMs / 1000) + "s");
							if (scanResults != null) {
								if (findPortalHotspot()) {
									running = false;
									Logger.logTestInfo("CheckWifiService",
											"搜索到Acme wifi！！！");
									// 检查是否连接，如果未连接就进行连接
									connectToPortalWifi();
								} else if (elapsedMs > 16000) {
									// 超过16秒没有搜索到
									Logger.logTestInfo("CheckWifiService",
											"start:" + startTime + "--end:"
													+ elapsedMs);
									Logger.logTestInfo("CheckWifiService",
											"8秒没有搜到Acme wifi！！！");
									running = false;
								}
							}
						}
					}
					// The sleep runs on every pass, including the last. An interrupt is only
					// logged, and the loop continues while running is true.
					Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
					Logger.logTestInfo("CheckWifiService",
							"SearchWifi InterruptedException");
				}
			}
		}
	}
}
