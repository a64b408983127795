/*
 * Shows a Baidu map with the device's live position and either one shop pin or pins for the nearby
 * shops. onCreate reads the map type and filter extras, then builds the map and location client in
 * initViews. For type 1 it drops a single pin from the jdu/wdu extras; for type 2 it posts a
 * nearby-shop request whose callback receives this activity. addShopMarkers turns the shared shops
 * list into pins whose zIndex is the list index, and MarkerClickListener uses that index to open
 * ShopsActivity for the tapped shop. Lifecycle methods forward to the MapView, and onDestroy stops
 * location updates and recycles the icons.
 */
package com.hr.order.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.hr.DHotelApplication;
import com.hr.entity.ShopEntity;
import com.hr.net.ApiConstants;
import com.hr.net.RestClient;
import com.hr.util.ActivityStack;
import com.hr.util.AppUtils;
import com.hr.util.Logger;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.hr.widgets.MenuPopupWindow;
import com.jalmevex.huaibei.R;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MapActivity extends com.hr.base.BaseActivity {
	protected static final String TAG = "MapActivity";
	BaiduMap baiduMap = null;
	private MapView mapView;
	protected Context context;
	private MyLocationConfiguration.LocationMode locationMode;
	private Marker spareMarker1;
	private Marker spareMarker2;
	private Marker spareMarker3;
	private Marker spareMarker4;
	private Marker spareMarker5;
	private Marker spareMarker6;
	private Marker shopMarker;
	private InfoWindow infoWindow;
	ArrayList<ShopEntity> shops = new ArrayList<ShopEntity>();
	private UiSettings uiSettings;
	LocationClient locationClient;
	/**
	 * Created together with the activity so that initViews can register it before
	 * locationClient.start(); the same instance receives every fix.
	 */
	public LocationListener locationListener = new LocationListener();
	/**
	 * Cleared on the first fix so the camera is panned to the user once, not on every one-second
	 * update.
	 */
	boolean firstLocate = true;
	BitmapDescriptor cyIcon = BitmapDescriptorFactory
			.fromResource(R.drawable.cy_title);
	BitmapDescriptor jdIcon = BitmapDescriptorFactory
			.fromResource(R.drawable.jd_title);
	BitmapDescriptor ylIcon = BitmapDescriptorFactory
			.fromResource(R.drawable.yl_title);
	BitmapDescriptor lirenIcon = BitmapDescriptorFactory
			.fromResource(R.drawable.liren);
	BitmapDescriptor lifeIcon = BitmapDescriptorFactory
			.fromResource(R.drawable.life);
	BitmapDescriptor shopingIcon = BitmapDescriptorFactory
			.fromResource(R.drawable.shoping);
	BitmapDescriptor elseIcon = BitmapDescriptorFactory
			.fromResource(R.drawable.else_title);
	BitmapDescriptor geoIcon;
	BitmapDescriptor gcodingIcon = BitmapDescriptorFactory
			.fromResource(R.drawable.icon_gcoding);
	private int mapType = 2;// 地图的类型，1是单店查看，2是附近商铺查看
	Handler handler = new MapMessageHandler(this);
	/**
	 * These -1 defaults, or the values read in onCreate, are passed unchanged as request filters
	 * in requestShops; getStringExtra returns null for an absent extra, and that null replaces the
	 * -1 default.
	 */
	private String areaId = "-1";
	private String orderCol = "-1";
	private String shopTypeId = "-1";
	private String secondSortId = "-1";
	private String secondAreaId = "-1";
	private ImageView goHomeButton;
	private ImageView navButton;
	/**
	 * Set only on the type 1 path, from the jdu (longitude) and wdu (latitude) extras.
	 */
	private String latitude;
	private String longitude;
	/**
	 * Most recent fix stored by LocationListener; null until the first one arrives.
	 */
	BDLocation lastLocation;
	MenuPopupWindow popupWindow;
	private View.OnClickListener clickListener = new NavigationAppClickListener(
			this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mapview);
		ActivityStack.getInstance().push(this);
		mapType = getIntent().getIntExtra("type", 2);
		areaId = getIntent().getStringExtra("areaid");
		orderCol = getIntent().getStringExtra("ordercol");
		shopTypeId = getIntent().getStringExtra("shoptypeid");
		secondSortId = getIntent().getStringExtra("secondsortid");
		secondAreaId = getIntent().getStringExtra("secondareaid");
		context = this;
		// initViews must run first because it assigns baiduMap, which initLocationConfig and the
		// zoom below dereference.
		initViews();
		initLocationConfig();
		initPlaceholder();
		// Zoom level 14 is applied before any pins are added and before the first fix pans the
		// camera.
		MapStatusUpdate u = MapStatusUpdateFactory.zoomTo(14);
		baiduMap.setMapStatus(u);
		uiSettings = baiduMap.getUiSettings();
		uiSettings.setCompassEnabled(false);
		// A type other than 1 or 2 shows only the user's position, with no pins.
		if (mapType == 1) {
			longitude = getIntent().getStringExtra("jdu");
			latitude = getIntent().getStringExtra("wdu");
			showShopLocation();
		} else if (mapType == 2) {
			requestShops();
		}
		// Registered for both types, but a tap leads somewhere only when the pin's zIndex is a
		// valid index into shops.
		baiduMap.setOnMarkerClickListener(new MarkerClickListener());
	}

	/**
	 * Both coordinate strings must be non-empty, otherwise only a toast is shown; non-numeric text
	 * makes Double.parseDouble throw NumberFormatException.
	 */
	private void showShopLocation() {
		if (!latitude.equals("") && !longitude.equals("")) {
			LatLng cenpt = new LatLng(Double.parseDouble(latitude),
					Double.parseDouble(longitude)); // 设置图标位置
			if (gcodingIcon == null) {
				gcodingIcon = BitmapDescriptorFactory
						.fromResource(R.drawable.icon_gcoding);
			}
			// zIndex 0 matters to MarkerClickListener: on this path shops stays empty, so the
			// check 0 < 0 fails and tapping this pin opens nothing.
			MarkerOptions options = new MarkerOptions().title("单店")
					.position(cenpt).icon(gcodingIcon).zIndex(0)
					.draggable(true);
			if (options != null) {
				baiduMap.addOverlay(options);
			}
		} else {
			AppUtils.showToast(context, "没有查找到您选择商家的位置");
		}
	}

	private void initPlaceholder() {

	}

	private void initLocationConfig() {
		locationMode = MyLocationConfiguration.LocationMode.NORMAL;
		geoIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_geo);
		// Location layer in NORMAL mode with direction enabled and a null custom marker; geoIcon,
		// loaded above, is not passed here.
		baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
				locationMode, true, null));
	}

	@Override
	public void initViews() {
		super.initViews();
		initNavButtons();
		mapView = (MapView) findViewById(R.id.mapview);
		baiduMap = mapView.getMap();
		// The location layer must be enabled for setMyLocationData in LocationListener to draw the
		// position dot.
		baiduMap.setMyLocationEnabled(true);
		locationClient = new LocationClient(this);
		locationClient.registerLocationListener(locationListener);
		// GPS on, coordinates in bd09ll to match the map, and a fix every 1000 ms until stop() in
		// onDestroy.
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll"); // 设置坐标类型
		option.setScanSpan(1000);
		locationClient.setLocOption(option);
		locationClient.start();

	}

	private void initNavButtons() {
		goHomeButton = (ImageView) findViewById(R.id.gohome_btn);
		goHomeButton.setOnClickListener(new CloseClickListener2(this));

		navButton = (ImageView) findViewById(R.id.mBtnNav);
		navButton.setVisibility(View.GONE);

		navButton.setOnClickListener(new BaiduMapNavClickListener(this));
	}

	/**
	 * Reports whether a data directory named after the package exists under /data/data.
	 */
	final boolean hasAppData(String packageString) {
		File file = new File("/data/data/" + packageString);
		return file.exists();
	}

	public class MarkerClickListener implements BaiduMap.OnMarkerClickListener {

		@Override
		public boolean onMarkerClick(Marker marker) {
			// Relies on addShopMarkers setting each pin's zIndex to its index in shops. Example:
			// the pin built from shops.get(3) has zIndex 3, so tapping it opens ShopsActivity with
			// that shop's shopid. Skipped shops leave gaps in the zIndex values but never shift
			// the mapping.
			ShopEntity shop = marker.getZIndex() < shops.size() ? shops.get(marker
					.getZIndex()) : null;
			if (shop != null) {
				Intent intent = new Intent();
				intent.setClass(context, ShopsActivity.class).putExtra(
						"shopid", shop.getShopid());
				startActivity(intent);
			}
			return false;
		}
	}

	/**
	 * Walks shops in order, skips entries with an empty latitude or longitude, and adds one
	 * draggable pin for each remaining shop, titled with its parentid as text. parentid values 66
	 * to 72 each select their own icon; any other value falls back to gcodingIcon with the title
	 * -1. Calling it again without clearing adds a second set of pins.
	 */
	public void addShopMarkers() {
		MarkerOptions options;
		for (int i = 0; i < shops.size(); i++) {
			if (shops.get(i).getLatitude().equals("")
					|| shops.get( i ).getLongitude().equals( "" )) {
				continue;
			}
			LatLng cenpt = new LatLng(Double.parseDouble(shops.get(i)
					.getLatitude()), Double.parseDouble(shops.get(i)
					.getLongitude()));
			int shopType = shops.get(i).getParentid();
			// Fetches the map again from mapView if baiduMap is null.
			if (baiduMap == null) {
				baiduMap = mapView.getMap();
			}
			if (shopType == 66) {
				options = new MarkerOptions().title(shopType + "").position(cenpt)
						.icon(cyIcon).zIndex(i).draggable(true);
			} else if (shopType == 67) {
				options = new MarkerOptions().title(shopType + "").position(cenpt)
						.icon(ylIcon).zIndex(i).draggable(true);
			} else if (shopType == 68) {
				options = new MarkerOptions().title(shopType + "").position(cenpt)
						.icon(lifeIcon).zIndex(i).draggable(true);
			} else if (shopType == 69) {
				options = new MarkerOptions().title(shopType + "").position(cenpt)
						.icon(lirenIcon).zIndex(i).draggable(true);
			} else if (shopType == 70) {
				options = new MarkerOptions().title(shopType + "").position(cenpt)
						.icon(shopingIcon).zIndex(i).draggable(true);
			} else if (shopType == 71) {
				options = new MarkerOptions().title(shopType + "").position(cenpt)
						.icon(jdIcon).zIndex(i).draggable(true);
			} else if (shopType == 72) {
				options = new MarkerOptions().title(shopType + "").position(cenpt)
						.icon(elseIcon).zIndex(i).draggable(true);
			} else {
				if (gcodingIcon == null) {
					gcodingIcon = BitmapDescriptorFactory
							.fromResource(R.drawable.icon_gcoding);
				}
				options = new MarkerOptions().title("-1").position(cenpt)
						.icon(gcodingIcon).zIndex(i).draggable(true);
			}
			if (options != null) {
				shopMarker = (Marker) baiduMap.addOverlay(options);
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Turns off the location layer before the MapView is destroyed.
		if (baiduMap != null) {
			baiduMap.setMyLocationEnabled(false);
		}
		mapView.onDestroy();
		mapView = null;
		// Releases the pin bitmaps; no pin may be drawn with them afterwards.
		cyIcon.recycle();
		ylIcon.recycle();
		jdIcon.recycle();
		lirenIcon.recycle();
		elseIcon.recycle();
		lifeIcon.recycle();
		gcodingIcon.recycle();
		shopingIcon.recycle();
		// Stops the one-second location polling started in initViews.
		if (locationClient != null) {
			locationClient.stop();
		}
	}

	/**
	 * Removes every overlay, including all shop pins; the view argument is not used, so null is
	 * accepted.
	 */
	public void clearOverlay(View view) {
		baiduMap.clear();
	}

	// 重新添加覆盖物
	public void resetOverlay(View view) {
		// Redraws pins from the current shops list after clearing, so no duplicates remain.
		clearOverlay(null);
		addShopMarkers();
	}

	public class LocationListener implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			// Fixes that arrive after onDestroy has set mapView to null are dropped.
			if (location == null || mapView == null) {
				return;
			}
			lastLocation = location;
			// Accuracy and coordinates come from the fix, but direction is fixed at 100.
			MyLocationData locationData = new MyLocationData.Builder()
					.accuracy(location.getRadius()).direction(100)
					.latitude(location.getLatitude())
					.longitude(location.getLongitude()).build();
			baiduMap.setMyLocationData(locationData);
			// Only the first fix recentres the map; later fixes just move the location dot.
			if (firstLocate) {
				firstLocate = false;
				LatLng ll = new LatLng(location.getLatitude(),
						location.getLongitude());
				MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
				baiduMap.animateMapStatus(u);
			}
		}

		public void onLocationChanged(BDLocation location) {

		}
	}

	@Override
	public void loadData() {
		super.loadData();
		// Pins are drawn only when shops already has entries; with an empty list nothing happens.
		if (shops.size() > 0) {
			addShopMarkers();
		}
	}

	// 将内容封装到弹出菜单中
	void showPopupWindow() {
		// Anchored at the bottom centre of the root view R.id.all; NavigationAppClickListener
		// handles the menu items.
		popupWindow = new MenuPopupWindow(this, clickListener);
		popupWindow.showAtLocation((View) this.findViewById(R.id.all), Gravity.BOTTOM
				| Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	/**
	 * Returns true only when the package has a launch intent and at least one activity resolves
	 * it; a package with no launch intent gives false.
	 */
	final boolean isAppInstalled(String uri) {
		Intent intent = getPackageManager().getLaunchIntentForPackage(uri);
		if (intent != null) {
			List<ResolveInfo> resolveInfo = getPackageManager()
					.queryIntentActivities(intent, 0);
			if (resolveInfo.size() > 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 请求获取商铺
	 */
	private void requestShops() {
		Logger.logTestInfo(TAG, "初始化商铺数据.");
		// what starts at 1 and becomes 0 when there is no network; a request is sent only on the
		// connected path, and msg goes with this activity to ShopsLoadCallback.
		Message msg = new Message();
		msg.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			msg.what = 0;
		} else {
			RequestParams params = new RequestParams();
			// The value from AppUtils.getWifiBssid loses its colons and is uppercased, e.g.
			// aa:bb:cc:dd:ee:ff becomes AABBCCDDEEFF.
			params.put("devicemac",
					AppUtils.getWifiBssid(this).replace(":", "").toUpperCase());
			// The CITYID int in the app's meta-data (default 11099) is turned into a string and
			// compared with the stored cityid (default "11099"). On a match the stored agentid
			// (default "102") is sent, otherwise "0". With neither value set, both sides are
			// "11099" and "102" is sent.
			if ((DHotelApplication.getAppInfo().metaData.getInt("CITYID",
					11099) + "").equals(PrefsUtil.getString2("cityid", "11099"))) {
				params.put("agentid",
						PrefsUtil.getString2("agentid", "102"));
			} else {
				params.put("agentid", "0");
			}
			params.put("provinceid",
					PrefsUtil.getString2("provinceid", ""));
			params.put("cityid", PrefsUtil.getString2("cityid", ""));
			params.put("areaid", areaId);
			params.put("ordercol", orderCol);
			params.put("shoptypeid", shopTypeId);
			// One page of up to 1000 shops is requested, so the whole result arrives in a single
			// response.
			params.put("pageNo", "1");
			params.put("pageSize", "1000");
			params.put("secondcatid", secondSortId);
			params.put("sqid", secondAreaId);
			// The stored coordinates are sent, not lastLocation; without stored values the
			// defaults 36 and 112 are used.
			params.put("latitude", PrefsUtil.getString2("lat", "36"));
			params.put("longitude", PrefsUtil.getString2("lon", "112"));
			Logger.logTestInfo(TAG, "请求参数:" + params);
			RestClient.post(ApiConstants.myNearShopInitApi, params,
					new ShopsLoadCallback(this, msg));
		}
	}

}
