/*
 * Shows a Baidu map centred on one shop, passed in the intent as a serialized ShopEntity, with the
 * device's live position as a location dot. onCreate builds the map and location client in
 * initViews, which also drops the shop's pin. For type 1 it then adds a coordinate pin from the
 * jdu/wdu extras, and it finally animates the camera to the shop. LocationListener never moves the
 * camera, so the view stays on the shop. onDestroy unregisters the listener and stops location
 * updates before tearing down the MapView.
 */
package com.hr.order.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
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
import com.hr.entity.ShopEntity;
import com.hr.util.ActivityStack;
import com.hr.util.AppUtils;
import com.hr.widgets.MenuPopupWindow;
import com.jalmevex.huaibei.R;

import java.io.File;
import java.util.List;

public class MapSingleShopActivity extends com.hr.base.BaseActivity {
	protected static final String TAG = MapSingleShopActivity.class
			.getSimpleName();
	BaiduMap baiduMap = null;
	private MapView mapView;
	protected Context context;
	private MyLocationConfiguration.LocationMode locationMode;
	private Marker spareMarker1;
	private Marker spareMarker2;
	private Marker spareMarker3;
	private Marker spareMarker4;
	private InfoWindow infoWindow;
	private UiSettings uiSettings;
	LocationClient locationClient;
	public LocationListener locationListener = new LocationListener();
	boolean firstLocate = true;
	BitmapDescriptor cyIcon = BitmapDescriptorFactory
			.fromResource(R.drawable.cy_title);
	BitmapDescriptor jdIcon = BitmapDescriptorFactory
			.fromResource(R.drawable.jd_title);
	BitmapDescriptor mfIcon = BitmapDescriptorFactory
			.fromResource(R.drawable.mf_title);
	BitmapDescriptor yqIcon = BitmapDescriptorFactory
			.fromResource(R.drawable.yq_title);
	BitmapDescriptor geoIcon;
	BitmapDescriptor gcodingIcon = BitmapDescriptorFactory
			.fromResource(R.drawable.icon_gcoding);
	private int mapTypeValue = 2;// 地图的类型，1是单店查看，2是附近商铺查看
	private ImageView goHomeButton;
	private ImageView navButton;
	MenuPopupWindow popupWindow;
	private String latitude;
	private String longitude;
	BDLocation lastLocation;
	/**
	 * Read once in onCreate from the shop extra; when it is null, no shop pin is drawn and
	 * moveToShop shows a toast.
	 */
	ShopEntity shop;
	private View.OnClickListener clickListener = new SingleShopMapAppClickListener(
			this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mapview);
		ActivityStack.getInstance().push(this);
		mapTypeValue = getIntent().getIntExtra("type", 2);
		// shop must be read before initViews, because initViews calls addShopMarker.
		shop = (ShopEntity) getIntent().getSerializableExtra("shop");
		context = this;
		initViews();
		initLocationConfig();
		MapStatusUpdate u = MapStatusUpdateFactory.zoomTo(14);
		baiduMap.setMapStatus(u);
		uiSettings = baiduMap.getUiSettings();
		uiSettings.setCompassEnabled(false);
		// Type 1 adds a second pin from the jdu/wdu extras; type 2 calls loadData, which runs
		// addShopMarker again; any other value adds nothing more.
		if (mapTypeValue == 1) {
			longitude = getIntent().getStringExtra("jdu");
			latitude = getIntent().getStringExtra("wdu");
			showLocationOnly();
		} else if (mapTypeValue == 2) {
			initPlaceholder();
			loadData();
		}
		baiduMap.setOnMarkerClickListener(new SingleShopMarkerClickListener(
				this));
		// Runs last for every type, so after the zoom-14 status set above, the camera ends on the
		// shop.
		moveToShop();
	}

	/**
	 * Both coordinate strings must be non-empty or only a toast appears; non-numeric text makes
	 * parseDouble throw NumberFormatException.
	 */
	private void showLocationOnly() {
		if (!latitude.equals("") && !longitude.equals("")) {
			LatLng cenpt = new LatLng(Double.parseDouble(latitude),
					Double.parseDouble(longitude)); // 设置图标位置
			MarkerOptions options = new MarkerOptions().title("单店")
					.position(cenpt).icon(gcodingIcon).zIndex(0)
					.draggable(true);
			baiduMap.addOverlay(options);
		} else {
			AppUtils.showToast(context, "没有查找到您选择商家的位置！");
		}
	}

	private void initPlaceholder() {

	}

	/**
	 * 初始化定位配置
	 */
	private void initLocationConfig() {
		locationMode = MyLocationConfiguration.LocationMode.NORMAL;
		geoIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_geo);
		baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
				locationMode, true, null));
	}

	@Override
	public void initViews() {
		super.initViews();
		initNavButtons();
		mapView = (MapView) findViewById(R.id.mapview);
		baiduMap = mapView.getMap();
		baiduMap.setMyLocationEnabled(true);
		locationClient = new LocationClient(this);
		locationClient.registerLocationListener(locationListener);
		// GPS on, bd09ll coordinates to match the map, and a fix every 1000 ms until onDestroy
		// stops the client.
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll"); // 设置坐标类型
		option.setScanSpan(1000);
		locationClient.setLocOption(option);
		locationClient.start();
		// Adds the shop pin as soon as baiduMap exists, before onCreate continues.
		addShopMarker();
	}

	private void initNavButtons() {
		goHomeButton = (ImageView) findViewById(R.id.gohome_btn);
		goHomeButton.setOnClickListener(new SingleShopCloseListener(this));

		navButton = (ImageView) findViewById(R.id.mBtnNav);
		navButton.setOnClickListener(new BaiduNavigateClickListener(this));

	}

	/**
	 * Reports whether a data directory named after the package exists under /data/data.
	 */
	final boolean hasAppData(String packageString) {
		File file = new File("/data/data/" + packageString);
		return file.exists();
	}

	/**
	 * Draws one draggable pin at zIndex 0 only when shop has non-null, non-empty coordinates,
	 * otherwise nothing. parentid chooses between just two icons and titles, so every value other
	 * than 66 gets jdIcon and 酒店.
	 */
	public void addShopMarker() {
		MarkerOptions options;
		if (shop != null && shop.getLatitude() != null && shop.getLongitude() != null
				&& !shop.getLatitude().equals("")
				&& !shop.getLongitude().equals("")) {
			LatLng cenpt = new LatLng(Double.parseDouble(shop.getLatitude()),
					Double.parseDouble(shop.getLongitude()));
			// 66 is the catering category, as on the nearby-shops map
			if (shop.getParentid() == 66) {
				options = new MarkerOptions().title("餐饮").position(cenpt)
						.icon(cyIcon).zIndex(0).draggable(true);
			} else {
				options = new MarkerOptions().title("酒店").position(cenpt)
						.icon(jdIcon).zIndex(0).draggable(true);
			}
			if (options != null) {
				baiduMap.addOverlay(options);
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
		// The listener is unregistered before stop() so that no fix reaches it while the map is
		// being destroyed.
		locationClient.unRegisterLocationListener(locationListener);
		locationClient.stop();
		if (baiduMap != null) {
			baiduMap.setMyLocationEnabled(false);
		}
		mapView.onDestroy();
		mapView = null;
	}

	/**
	 * Removes every overlay; the view argument is not used, so null is accepted.
	 */
	public void clearOverlay(View view) {
		baiduMap.clear();
	}

	// 重新添加覆盖物
	public void resetOverlay(View view) {
		clearOverlay(null);
		// Redraws only the shop pin; the type 1 coordinate pin is not restored.
		addShopMarker();
	}

	public class LocationListener implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			// Drops fixes that arrive after onDestroy has set mapView to null.
			if (location == null || mapView == null) {
				return;
			}
			lastLocation = location;
			MyLocationData locationData = new MyLocationData.Builder()
					.accuracy(location.getRadius()).direction(100)
					.latitude(location.getLatitude())
					.longitude(location.getLongitude()).build();
			baiduMap.setMyLocationData(locationData);
			// Only the flag is cleared; the camera is not moved, so the position set by moveToShop
			// is kept.
			if (firstLocate) {
				firstLocate = false;
			}
		}

		public void onLocationChanged(BDLocation location) {

		}
	}

	@Override
	public void loadData() {
		super.loadData();
		// Calls addShopMarker unconditionally; each call adds another pin unless the overlays are
		// cleared first.
		addShopMarker();
	}

	// 将内容封装到弹出菜单中
	void showPopupWindow() {
		// Anchored at the bottom centre of the root view R.id.all; SingleShopMapAppClickListener
		// handles the menu items.
		popupWindow = new MenuPopupWindow(this, clickListener);
		popupWindow.showAtLocation((View) this.findViewById(R.id.all), Gravity.BOTTOM
				| Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	/**
	 * Returns true only when the package has a launch intent and at least one activity resolves
	 * it.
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
	 * Applies the same coordinate checks as addShopMarker; without usable coordinates a toast is
	 * shown and the camera keeps its current centre.
	 */
	private void moveToShop() {
		if (shop != null && shop.getLatitude() != null
				&& shop.getLongitude() != null
				&& !shop.getLatitude().equals("")
				&& !shop.getLongitude().equals("")) {
			LatLng ll = new LatLng(
					Double.parseDouble(shop.getLatitude()),
					Double.parseDouble(shop.getLongitude()));
			MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
			baiduMap.animateMapStatus(u);
		} else {
			AppUtils.showToast(context, "没有查找到相应位置！");
		}

	}

}
