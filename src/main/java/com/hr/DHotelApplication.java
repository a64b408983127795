/*
 * Application object that sets up process-wide services at start and holds global state read by
 * the rest of the app. onCreate loads a digit font and puts it in place of the system serif
 * typeface. It then registers LocationReceiver with the location client, initializes the map SDK,
 * clears saved temp images and configures the shared image loader. LocationReceiver writes each
 * fix, or fallback values, into preferences under fixed keys. Static getters expose the instance,
 * a lazily built package helper and cached application info, and the remaining fields carry shared
 * UI and order state between screens.
 */
package com.hr;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Vibrator;

import com.app.cache.AppConfig;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.GeofenceClient;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;
import com.hr.entity.OrdeSubmitEntity;
import com.hr.entity.ShopCardEntity;
import com.hr.entity.personaltailor.IndustryCategory;
import com.hr.util.Logger;
import com.hr.util.PackageQueryHelper;
import com.hr.util.PrefsUtil;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DHotelApplication extends Application {

    public static int displayMode = 1;

	public static Typeface digitTypeface;

	public static int pageState = 0x00;

	public static LocationClient locationClient;

	static ApplicationInfo appInfo;

	public static ArrayList<ShopCardEntity> shopCards = new ArrayList<ShopCardEntity>();

	private static DHotelApplication instance;
	private static PackageQueryHelper packageHelper;
	public LocationReceiver locationListener;

	public static boolean locationEnabled = true;

	/** 百度地图定位 **/
	public GeofenceClient geofenceClient;
	public Vibrator vibrator;

	public static int pendingCount = 0;

	public static int position;

	private int locateFailures;

	public static HashMap<String, String> cityCodes = new HashMap<String, String>();

	public int orderStatus; // 订单class全局变量

	public List<IndustryCategory> industryCategories;// 服务品类全局变量

	public OrdeSubmitEntity orderSubmit = new OrdeSubmitEntity();

	public DHotelApplication() {
		// Set in the constructor so getInstance works from the moment the framework creates the
		// application, before onCreate runs.
		instance = this;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		digitTypeface = Typeface.createFromAsset(getAssets(), "DS-DIGI.TTF");
		try {
			// Reflection overwrites the static SERIF field of Typeface, so code that asks for the
			// serif typeface gets the digit font; a missing or inaccessible field only prints a
			// trace and leaves the default.
			Field digitField = Typeface.class.getDeclaredField("SERIF");
			digitField.setAccessible(true);
			digitField.set(null, digitTypeface);
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}

		// The listener is registered here, but the client is not started in this method.
		locationClient = new LocationClient(getApplicationContext());
		locationListener = new LocationReceiver();
		locationClient.registerLocationListener(locationListener);

		/** 百度地图定位 **/
		geofenceClient = new GeofenceClient(getApplicationContext());
		vibrator = (Vibrator) getApplicationContext().getSystemService(
				Context.VIBRATOR_SERVICE);
        SDKInitializer.initialize(this);

        // 清空所有的TempImages
        clearTempImages();

        // Image loader setup: three threads, a 2 MB LRU memory cache keeping one size per image,
        // and a 50 MB disk cache limited to 100 files with MD5 names. LIFO order serves the newest
        // requests first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                this).threadPoolSize(3).threadPriority(3)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new LruMemoryCache(2 * 1024 * 1024))
                .memoryCacheSize(2 * 1024 * 1024)
                .diskCacheSize(50 * 1024 * 1024)
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO).diskCacheFileCount(100)
                .writeDebugLogs().build();

        // 初始化图片加载器
        ImageLoader.getInstance().init(config);
	}

	public static Context getInstance() {
		return instance;
	}

	/**
	 * Built on the first call from the application's package manager and reused after that.
	 */
	public static PackageQueryHelper getPackageHelper() {
		if (packageHelper == null)
			packageHelper = new PackageQueryHelper(getInstance()
					.getPackageManager());
		return packageHelper;
	}

	/**
	 * Caches the info with its meta-data on the first success; if the package lookup fails, it
	 * prints the trace and returns null, and the next call tries again.
	 */
	public static ApplicationInfo getAppInfo() {
		try {
			if (appInfo != null) {
				return appInfo;
			} else {
				appInfo = getInstance().getPackageManager().getApplicationInfo(
						getInstance().getPackageName(),
						PackageManager.GET_META_DATA | PackageManager.GET_CONFIGURATIONS);
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return appInfo;
	}

	public static boolean hasNoAreaId() {
		// True when the AREAID meta-data is 0, -1 or absent, since getInt falls back to 0.
		return getAppInfo().metaData.getInt("AREAID", 0) == 0 || getAppInfo().metaData.getInt("AREAID", 0) == -1;
	}

	public class LocationReceiver implements BDLocationListener {
		private static final String TAG = "DHotelApplication";

		@Override
		public void onReceiveLocation(BDLocation location) {

			// A fix counts as good only when it has a non-empty city; a good fix is saved and then
			// stops the client.
			if (location.getCity() != null && !location.getCity().equals("")) {

				PrefsUtil.put("province", location.getProvince());
				PrefsUtil.put("locationcityid", location.getCityCode());
				PrefsUtil.put("locationcity", location.getCity());
				PrefsUtil.put("lon", location.getLongitude() + "");
				PrefsUtil.put("lat", location.getLatitude() + "");
				PrefsUtil.put("adress", location.getAddrStr());
				PrefsUtil.put("district", location.getDistrict());
				PrefsUtil.put("personnallocationcity", location.getCity());
				if (locationClient != null) {
					Logger.logTestInfo(TAG, "定位成功");
					locationClient.stop();
				}
			} else {
				// On a failure the city is cleared, and fixed fallback coordinates and a
				// placeholder address are saved. The counter lives in the application object and
				// keeps counting across callbacks, so the client stops on the fifth failure.
				++locateFailures;
				PrefsUtil.put("locationcity", "");
				PrefsUtil.put("lon", "116.3");
				PrefsUtil.put("lat", "39.9");
				PrefsUtil.put("adress", "点击获取地址");
				if (locationClient != null) {
					if (locateFailures > 4) {
						locationClient.stop();
					}
				}
			}

		}
	}

	private void clearTempImages() {
		SharedPreferences sp = getSharedPreferences(AppConfig.APP_NAME,
				Context.MODE_PRIVATE);
		// Runs on every process start; commit writes synchronously, so the key is gone from the
		// preferences file named by APP_NAME before onCreate goes on.
		sp.edit().remove(AppConfig.TEMP_IMAGES_KEY).commit();
	}

	public int getTabIndex() {
		return tabIndex;
	}

	public void setTabIndex(int tabIndex) {
		this.tabIndex = tabIndex;
	}

	public int tabIndex;

	public List<IndustryCategory> getIndustryCategories() {
		return industryCategories;
	}

	public void setIndustryCategories(List<IndustryCategory> industryCategories) {
		this.industryCategories = industryCategories;
	}

	public int getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(int orderStatus) {
		this.orderStatus = orderStatus;
	}

	public int getSortMode() {
		return sortMode;
	}

	public void setSortMode(int sortMode) {
		this.sortMode = sortMode;
	}

	public int sortMode;


}
