/*
 * Settings-style "more" screen. It covers QR scanning, city switching, cache clearing, payment
 * help, an about page and a shake-for-red-packet entry. The shake entry is shown or hidden by the
 * "switchredpackets" preference, checked once in initViews and again whenever RedPacketReceiver
 * gets its broadcast. The receiver is registered in onCreate and removed in onDestroy. Version
 * checking posts device and channel data to the version API. checkUpdate compares latestVersion
 * with the installed version code. downloadApk, showDownloadNotification and installApk share the
 * notification fields and the AD_DIR download folder.
 */
package com.hr.order.activity;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.hr.DHotelApplication;
import com.hr.base.BaseActivity;
import com.hr.entity.CarInfo;
import com.hr.entity.City;
import com.hr.entity.DataBase;
import com.hr.net.ApiConstants;
import com.hr.net.RestClient;
import com.hr.util.ActivityStack;
import com.hr.util.AppConstants;
import com.hr.util.AppUtils;
import com.hr.util.CacheUtils;
import com.hr.util.Logger;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.umeng.analytics.MobclickAgent;
import com.jalmevex.huaibei.R;

import java.io.File;

import net.tsz.afinal.FinalDb;
import net.tsz.afinal.FinalHttp;

public class MoreActivity extends BaseActivity implements View.OnClickListener {

	private static final String TAG = "MoreActivity";
	
	RemoteViews remoteViews;
	Notification notification;
	/**
	 * Fixed id for the download notification. Posting again with the same id replaces the existing
	 * entry instead of adding a second one.
	 */
	public static int NOTIFICATION_ID = 100;
    NotificationManager notificationManager;
	Context context;

    private TextView titleView;// 标题
	private RelativeLayout scanLayout, cityLayout, clearLayout,updateLayout,payHelpLayout,aboutLayout,shakeLayout;// 扫一扫，切换城市，清除缓存，支付帮助，版本更新按钮
    private LinearLayout shakeContainer;
    // 获取数据库操作对象
    private FinalDb database;

    private FinalHttp httpClient;// http客户端
	protected boolean forceUpdate;// 是否强制更新
	protected String latestVersion;// 最新版本信息
	/**
	 * Tracks whether an APK download is in progress, for code that must not start a second one.
	 */
	boolean downloading = false;// 是否下载
	Handler handler = new DownloadProgressHandler(this);
	protected String currentUrl = "";// 当前下载路径

    protected static final int REQUEST_CODE_DEFAULT =800;
    private RedPacketReceiver redPacketReceiver;

    /**
	 * 初始化
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more);
		ActivityStack.getInstance().push(this);
		context = this;
		initViews();

        //添加红包开关的广播
        IntentFilter intent = new IntentFilter();
        intent.addAction("com.sendbroadcast.more");
        redPacketReceiver = new RedPacketReceiver();
        registerReceiver(redPacketReceiver,intent);
	}

	/**
	 * 检查版本更新
	 */
	protected void checkUpdate() {
        // latestVersion must hold a numeric string before this runs, because parseDouble throws on
        // null or non-numeric text. Example: installed code 12, latest "13": 12 >= 13 is false, so
        // the update dialog opens. With latest "12" or lower, the user gets an "up to date" toast
        // instead.
        if (AppUtils.getVersionCode() >= (Double.parseDouble(latestVersion))) {
			// The toast adds a test-environment suffix unless the API base URL is the production
			// host.
			if (ApiConstants.apiBaseUrl.contains("http://api.service.example")) {
				AppUtils.showToast(context, "您当前版本是最新版本" + ",版本号" + AppUtils.getVersionName());
			} else {
				AppUtils.showToast(context, "您当前版本是最新版本" + ",版本号" + AppUtils.getVersionName() + "测试环境");
			}
		} else {
			AlertDialog dialog = new AlertDialog.Builder(context).create();
			// show() is called before setContentView because AlertDialog installs its own layout
			// when first shown. Setting the custom view afterwards keeps it from being replaced.
			dialog.show();
			View view = getLayoutInflater().inflate(R.layout.pop_update, null);
			// The dismiss button is made visible only when the update is not forced, so a forced
			// update offers no way out here.
			if (!forceUpdate) {
				view.findViewById(R.id.set).setVisibility(View.VISIBLE);
			}
			view.findViewById(R.id.set).setOnClickListener(new DialogDismissListener(this, dialog));
			view.findViewById(R.id.ok).setOnClickListener(new UpdateClickListener2(this));
			dialog.setContentView(view);
		}
	}

	/**
	 * 初始化控件
	 */
	@Override
	public void initViews() {
        initTitleBar();
		super.initViews();
        scanLayout = (RelativeLayout) findViewById(R.id.sao);
        cityLayout = (RelativeLayout) findViewById(R.id.changecity_re);
        shakeLayout= (RelativeLayout) findViewById(R.id.yaoyiyao);
        clearLayout = (RelativeLayout) findViewById(R.id.clear);
        updateLayout = (RelativeLayout) findViewById(R.id.update);
        payHelpLayout = (RelativeLayout) findViewById(R.id.payhelp);
        aboutLayout = (RelativeLayout) findViewById(R.id.about_zby);
        shakeContainer= (LinearLayout) findViewById(R.id.lin_yaoyiyao);
        // Value 1 shows the shake entry; any other value, including the default 0 when unset,
        // hides it.
        int switchredpackets = PrefsUtil.getInt("switchredpackets",0);
        if (switchredpackets==1){
            shakeContainer.setVisibility(View.VISIBLE);
        }else {
            shakeContainer.setVisibility(View.GONE);
        }

        shakeLayout.setOnClickListener(this);
        scanLayout.setOnClickListener(this);
        cityLayout.setOnClickListener(this);
        clearLayout.setOnClickListener(this);
        updateLayout.setOnClickListener(this);
        payHelpLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
	}

    private void initTitleBar() {
        titleView = (TextView) findViewById(R.id.title_name);
        titleView.setText("更多");
    }

	/**
	 * 点击事件
	 * 
	 * @param v
	 */
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.sao:// 扫一扫
			intent.setClass(this, CaptureActivity.class);
            // Request code 0 marks a scan result and 1 a city pick. Both come back through
            // onActivityResult.
            startActivityForResult(intent,0);
			break;
        case R.id.yaoyiyao:
            // Logged-out users are sent to login instead of the shake screen. They must tap again
            // after signing in.
            if(PrefsUtil.isLoggedIn()) {
                //已登录
                intent=new Intent(context,YaoYiYaoActivity.class);
                startActivity(intent);
            }else{
                //未登录
                startActivity(new Intent(context, LoginActivity.class));
            }
            break;
		case R.id.changecity_re:// 切换城市
			intent.setClass(this, CityListActivity.class);
			startActivityForResult(intent,1);
			break;
		case R.id.clear:
			AppUtils.showToast(this, "清除中...");// 提示
			// Deleting APP_DIR removes all cached files. AD_DIR is re-created right after because
			// getApkPath writes downloaded APKs there.
			AppUtils.deleteDirectory(new File(AppConstants.APP_DIR));
			AppUtils.ensureDirectory(AppConstants.AD_DIR);

            //清除购物车
            PrefsUtil.remove("shoptype");
			//删除缓存信息
			CacheUtils.clearCache(this);
			CacheUtils.clearData(this);

            // A fresh FinalDb handle wipes the cached city, DataBase and car tables, so those must
            // be fetched again on next use.
            database = FinalDb.create(this);
            database.deleteAll(City.class);
            database.deleteAll(DataBase.class);
            database.deleteAll(CarInfo.class);
			AppUtils.showToast(this, "清除成功!");// 提示
			break;
		case R.id.update:// 版本更新
			checkVersion();// 检查版本更新
			break;
		case R.id.payhelp:// 支付帮助
			intent.putExtra("titlename", "支付帮助");
			intent.putExtra("url", "http://www.service.example/template/o2o/help-zf/help.html");
			intent.setClass(this, LoadUrlActivity.class);
			startActivity(intent);
			break;
		case R.id.about_zby:
			intent.setClass(this, AboatActivity.class);
			startActivity(intent);
			break;
        default:
            break;
		}
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from both the scanner and the city list land here. Only text containing the API
        // or cloud host opens a shop, and RESULT_OK assumes the returned intent carries a "result"
        // extra.
        if (resultCode == RESULT_OK) {
            String result = data.getExtras().getString("result");
            Logger.log(TAG, result);
            Intent intent = new Intent();
            if (result.contains(Uri.parse(ApiConstants.apiBaseUrl).getHost())|| result.contains(Uri.parse(ApiConstants.yunBaseUrl).getHost())) {
                if(!result.contains("shopid")){
                    // 商户ID取链接最后一段
                    String id = result.substring(result.lastIndexOf("/")+1,result.length());
                    intent.putExtra("shopid", id);
                    Logger.log(TAG, "ShopID:" + id);
                    intent.setClass(context, ShopsActivity.class);
                    startActivity(intent);
                }else {
                    Uri uri = Uri.parse(result);
                    // When the link carries the id as a query parameter, such as "?shopid=45", it
                    // is read from there instead.
                    String shopid = uri.getQueryParameter("shopid");
                    intent.putExtra("shopid", shopid);
                    Logger.log(TAG, "ShopID:" + shopid);
                    intent.setClass(context, ShopsActivity.class);
                    startActivity(intent);
                }
            }
        }
    }


	/**
	 * 检查版本更新
	 */
	public void checkVersion() {
		Message message = new Message();
		// The callback gets this Message with what set to 1. The metadata values below fall back
		// to channel 21 and to province and city 0 when absent.
		message.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			message.what = 0;
		} else {
			// 网络处理
			RequestParams params = new RequestParams();// 请求参数
			params.put("systype", "android");// 手机
			params.put("apkversion", "" + AppUtils.getVersionCode());// 版本号
			params.put("agentid", "" + DHotelApplication.getAppInfo().metaData.getInt("AGENTID", 21));// 渠道号
			params.put("provinceid", ""+ DHotelApplication.getAppInfo().metaData.getInt("PROVINCEID", 0));// 省份id
			params.put("cityid", ""+ DHotelApplication.getAppInfo().metaData.getInt("CITYID", 0));// 城市id
			RestClient.post(ApiConstants.versionApi, params, new VersionInfoCallback(this, message));
		}
	}

	/**
	 * 更新下载
	 */
	public void showDownloadNotification(Context context) {
		notification = new Notification(R.drawable.icon, context.getResources().getString(R.string.app_name) + context.getResources().getString(R.string.is_downing), System.currentTimeMillis());
		// FLAG_AUTO_CANCEL removes the notification when the user taps it.
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_item);
		remoteViews.setTextViewText(R.id.notificationTitle, context.getResources().getString(R.string.app_name) + context.getResources().getString(R.string.is_downing));// 标题
		remoteViews.setTextViewText(R.id.notificationPercent, "0%");// 百分比
		// The bar starts at 0 out of 100, matching the "0%" label. Progress updates must use the
		// same 0–100 scale.
		remoteViews.setProgressBar(R.id.notificationProgress, 100, 0, false);// 进度条
		notification.contentView = remoteViews;
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// The NotificationManager is kept in a field so later progress updates can re-post under
		// NOTIFICATION_ID.
		notificationManager.notify(NOTIFICATION_ID, notification);
	}

	/**
	 * 下载更新
	 * 
	 * @param url
	 */
	void downloadApk(String url) {
		File file = new File(getApkPath(url));
		// Any earlier file at the target path is removed, so the download always writes to an
		// empty target.
		if (file.exists()) {
			file.delete();
			Logger.log(TAG, "删除" + AppUtils.getFileName(url));
		}
		// 创建FinalHttp用于进行网络请求
		httpClient = new FinalHttp();
		// getApkPath is called again with the same url, so the file deleted above and the download
		// target are the same path.
		httpClient.download(url, getApkPath(url), new ApkDownloadCallback2(this));
	}

	/**
	 * 安装
	 * 
	 * @param apkPath
	 */
	final void installApk(String apkPath) {
		Uri uri = Uri.fromFile(new File(apkPath));
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// NEW_TASK lets the system installer open as its own task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(uri, "application/vnd.android.package-archive");
		startActivity(intent);
	}

	public String getApkPath(String url) {
		// The path is AD_DIR, a slash, then the name AppUtils.getFileName derives from the URL
		// plus ".apk". If that name is "x", the file is AD_DIR/x.apk.
		return AppConstants.AD_DIR + "/" + AppUtils.getFileName(url) + ".apk";
	}

	@Override
	public void onResume() {
		super.onResume();
		// Umeng's onResume/onPause must be paired in every visible activity for its session and
		// page statistics.
		MobclickAgent.onResume(this);
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before onCreate got as far as registering
        // the receiver.
        if (redPacketReceiver!=null){
            unregisterReceiver(redPacketReceiver);
        }
    }

    // 红包开关广播接收者
    public class RedPacketReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver ignores the intent's contents and re-reads the preference. Whoever
            // sends the broadcast must save "switchredpackets" first.
            int redpacket = PrefsUtil.getInt("switchredpackets", 0);
            if (redpacket==1){
                shakeContainer.setVisibility(View.VISIBLE);
            }else {
                shakeContainer.setVisibility(View.GONE);
            }
        }
    }
}
