/*
 * Drives LogoActivity's launch sequence as a state machine keyed by message code. The codes cover
 * network and router login checks with up to five retries, fetching and caching the splash ad, a
 * version check that may force an update, download progress in the notification, and the jumps to
 * the main screen. Most cases only log and call one activity method. Shared state such as
 * retryCount, forceUpdate and checkingUpdate lives on the activity.
 */
package com.hr.order.activity;

import android.os.Handler;
import android.os.Message;

import com.hr.util.AppConstants;
import com.hr.util.AppUtils;
import com.hr.util.Logger;
import com.jalmevex.huaibei.R;

import java.io.File;

/**
 * @see Handler#handleMessage(Message)
 */
class LogoMessageHandler extends Handler {
	final LogoActivity logoActivity;

	LogoMessageHandler(LogoActivity act) {
		this.logoActivity = act;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
		case 301:
			logoActivity.loadAdvertisement();
			break;
		case 12:
			Logger.logTestInfo("LogoActivity", "请求互联网失败返回内容失败！在发送一次！");
			// Retries while retryCount is below 5, then goes to the main screen; code 131 follows
			// the same rule.
			if (logoActivity.retryCount < 5) {
				logoActivity.retryRequest();
			} else {
				logoActivity.skipToMain();
			}
			break;
		case 13:
			// loginPending is cleared before the broadcast; without a wifiHelper the router step
			// is skipped.
			logoActivity.loginPending = false;
			if (logoActivity.wifiHelper != null) {
				Logger.logTestInfo("LogoActivity", "请求互联网成功,发送登录广播...");
				logoActivity.sendLoginBroadcast();
			} else {
				logoActivity.skipToMain();
			}
			break;
		case 14:
			Logger.logTestInfo("LogoActivity", "登录失败...未验证...");
			logoActivity.skipToMain();
			AppUtils.showToast(logoActivity.context,
					"路由器出现问题,建议重启！");
			break;
		case 15:
			// routerToken must be non-null; an empty token only logs, and no further step is taken
			// from this case.
			if (logoActivity.routerToken.length() > 0) {
				Logger.logTestInfo("LogoActivity", "登录成功...正在验证路由器...");
				logoActivity.verifyRouter();

			} else {
				Logger.logTestInfo("LogoActivity", "wifi...token为空...");
			}
			break;
		case 17:
			Logger.logTestInfo("LogoActivity", "...通过路由器验证成功..正常上网状态...");
			Logger.logTestInfo("LogoActivity", "已连接网络,获取检测页广告");
			logoActivity.skipToMain();
			break;
		case 110:
			logoActivity.getCertificate();
			break;
		case 131:
			Logger.logTestInfo("LogoActivity", "请求互联网失败返回内容异常！");
			if (logoActivity.retryCount < 5) {
				logoActivity.retryRequest();
			} else {
				logoActivity.skipToMain();
			}
			break;
		case 300:
			Logger.logTestInfo("LogoActivity", "获取检测页广告成功");
			if (logoActivity.adImageUrl != null && !logoActivity.adImageUrl.equals("")) {
				// download the ad image only when it is not cached yet
				if (!new File(AppConstants.AD_CACHE_DIR + "/"
						+ AppUtils.getFileName(logoActivity.adImageUrl)).exists()) {
					logoActivity.downloadAd(logoActivity.adImageUrl);
				} else {
					// A cached image leads to code 302 posted to adHandler after 1000 ms, while a
					// missing URL falls back to loadAdvertisement.
					logoActivity.adHandler.sendEmptyMessageDelayed(302, 1000);
				}
			} else {
				logoActivity.loadAdvertisement();
			}
			break;
		case 302:
			logoActivity.showAd(0);
			break;
		case 1000:
			logoActivity.loadAdvertisement();
			logoActivity.checkingUpdate = false;
			break;
		case 2000:
			logoActivity.checkingUpdate = false;
			// parseInt throws NumberFormatException if apkVersion is not a whole number.
			if (logoActivity.apkVersion != null
					&& Integer.parseInt(logoActivity.apkVersion) > AppUtils
							.getVersionCode()) {
				logoActivity.forceUpdate = true;
			}
			// forceUpdate is only set, never cleared, in this handler. Example: apkVersion "12"
			// against version code 11 sets it and shows the dialog, while "11" leaves it
			// unchanged, so startMain runs unless it was already true.
			if (logoActivity.forceUpdate) {
				logoActivity.showUpdateDialog();
			} else {
				logoActivity.startMain();
			}
			break;
		case 3000:
			// msg.obj must be an Integer percentage measured against a maximum of 100; at 100 the
			// title switches to the app name plus the completion text.
			int percent = (Integer) msg.obj;
			if (percent == 100) {
				logoActivity.notificationView.setTextViewText(
						R.id.notificationTitle,
						logoActivity.context.getResources().getString(
								R.string.app_name)
								+ logoActivity.context.getResources().getString(
										R.string.is_downing_complet));
			}
			logoActivity.notificationView.setTextViewText(
					R.id.notificationPercent, percent + "%");
			logoActivity.notificationView.setProgressBar(
					R.id.notificationProgress, 100, percent, false);
			logoActivity.notification.contentView = logoActivity.notificationView;
			// Notifying again with the same NOTIFICATION_ID updates the existing notification
			// rather than adding a new one.
			logoActivity.notificationManager.notify(
					MoreActivity.NOTIFICATION_ID, logoActivity.notification);
			break;
		case 7000:
			AppUtils.showToast(logoActivity.context,
					"搜索到悦邻免费Wi-Fi,正在连接...");
			break;
		case 6000:
			logoActivity.goToMain();
			break;
		case 8000:
			logoActivity.startDownload();
			break;
		case 9000:
			logoActivity.waitForWifi();
			break;
		case 9001:
			logoActivity.skipToMain();
			break;
		default:
			break;
		}
	}
}
