/*
 * Shows an activity's location on a Baidu map, tracks the device's own position, and can hand a
 * route to the Baidu Map app. onCreate reads the MessageEntity from the arguments. onCreateView
 * builds the map, starts a LocationClient, sets the zoom and the my-location layer, and drops a
 * marker at the event's coordinates. LocationListener stores each fix in lastLocation and centers
 * the map on the first one; onClick uses lastLocation, when known, as the route origin. The
 * lifecycle callbacks forward pause, resume and destroy to the MapView and stop the location
 * client.
 */
package com.hr.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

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
import com.hr.entity.MessageEntity;
import com.hr.util.AppUtils;
import com.hr.util.Logger;
import com.jalmevex.huaibei.R;

import java.lang.reflect.Field;
import java.net.URISyntaxException;

public class MapFragment extends Fragment implements View.OnClickListener {
	

	/**
	 * 地图View
	 */
	private MapView mapView;
	BaiduMap baiduMap;
	/**
	 * 定位相关
	 */
	LocationClient locationClient;
	/**
	 * Created with the fragment, so the same listener is registered on each client that initViews
	 * creates.
	 */
	public LocationListener locationListener = new LocationListener();
	boolean firstLocate = true;// 判断是否是第一次定位,如果是第一次定位的话要将地图显示到定位的地方
	private MyLocationConfiguration.LocationMode locationMode;

	private Marker marker;

	BitmapDescriptor geoIcon;
	/**
	 * Loaded when the fragment is constructed and recycled in onDestroy.
	 */
	BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
	private InfoWindow infoWindow;
	/**
	 * Latest fix from LocationListener; it stays null until the first fix arrives, and onClick
	 * checks it before adding an origin and a region.
	 */
	private BDLocation lastLocation;
	private UiSettings uiSettings;
	private Button locateButton;
	private String latitude;
	private String longitude;
	private MessageEntity messageEntity;
	private TextView addressView;
	
	
	public static MapFragment newInstance(MessageEntity messageEntity) {
		MapFragment fragment = new MapFragment();
		Bundle args = new Bundle();
		args.putSerializable("message_entity", messageEntity);
		fragment.setArguments(args);
		return fragment;
	}
	/**
	 * After detach, sets the support Fragment's private mChildFragmentManager field to null by
	 * reflection; if the field is absent or inaccessible, the error is rethrown as a
	 * RuntimeException.
	 */
	@Override
	public void onDetach() {
		super.onDetach();		
		try {
			Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
			childFragmentManager.setAccessible(true);
			childFragmentManager.set(this, null);

		} catch (NoSuchFieldException e) {
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle arguments = getArguments();
		// Arguments must come from newInstance; a fragment without them throws here.
		messageEntity = (MessageEntity) arguments.getSerializable("message_entity");
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {	
		View view = inflater.inflate(R.layout.fragment_map, null);
		// initViews must run first, because it assigns baiduMap, which initLocationConfig, the
		// zoom, the compass setting and addMarker all use.
		initViews(view);
		
		initLocationConfig();
		
		MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(14.0f);
		baiduMap.setMapStatus(msu);
		/**
		 * 是否允许指南针
		 */
		uiSettings = baiduMap.getUiSettings();
		uiSettings.setCompassEnabled(false);//关闭指南针

		addMarker();//添加图标
		baiduMap.setOnMarkerClickListener(new MarkerClickListener());//图标点击事件

		return view;
	}
		
	/**
	 * 添加定位图标
	 */
	private void addMarker() {
		// With no entity nothing is shown. Null or empty coordinates show a toast. Otherwise both
		// strings are parsed with Double.parseDouble, which throws NumberFormatException on
		// non-numeric text.
		if(messageEntity != null){
			latitude = messageEntity.getLatitude();
			longitude = messageEntity.getLongitude();
			if(latitude != null&&longitude != null){
				if(latitude.equals("") ||longitude.equals("")){
					AppUtils.showToast(getActivity(), "没有查找到活动的位置");
				}else{
					// LatLng takes latitude first, then longitude.
					LatLng point = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
					MarkerOptions markerOptions = new MarkerOptions().title("单店").position(point).icon(markerIcon)
					.zIndex(0).draggable(true);
					baiduMap.addOverlay(markerOptions);
				}
			}else{
				AppUtils.showToast(getActivity(), "没有查找到活动的位置");
			}
		
		}
	}

	public void initViews(View view) {
		locateButton= (Button) view.findViewById(R.id.getlocation);
		addressView= (TextView) view.findViewById(R.id.adr);
		mapView = (MapView) view.findViewById(R.id.mapview);
		baiduMap = mapView.getMap();
		
		baiduMap.setMyLocationEnabled(true);
		// An earlier client is stopped before a new one takes its place, so a recreated view does
		// not leave two clients reporting.
		if (locationClient != null) {
			locationClient.stop();
		}
		locationClient = new LocationClient(getActivity());
		locationClient.registerLocationListener(locationListener);
		LocationClientOption locationOption = new LocationClientOption();
		locationOption.setOpenGps(true);//打开GPS
		locationOption.setCoorType("bd09ll");//定位类型要与百度地图类型一致，否则出现偏移
		// A scan span of 1000 ms asks for a fix about once a second, so onReceiveLocation runs
		// repeatedly while the client is started.
		locationOption.setScanSpan(1000);
		locationClient.setLocOption(locationOption);
		locationClient.start();
		
		locateButton.setOnClickListener(this);
		if(messageEntity != null){
			addressView.setText(messageEntity.getAddress());
		}
	}

	private void initLocationConfig() {
		/** 定位图标 **/
		locationMode = MyLocationConfiguration.LocationMode.NORMAL;
		geoIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_geo);
		// NORMAL mode with direction enabled, and a null icon, which leaves the SDK's default
		// my-location marker.
		MyLocationConfiguration config = new MyLocationConfiguration(locationMode, true, null);
		baiduMap.setMyLocationConfigeration(config);// 添加定位图层
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.getlocation:
			if(messageEntity != null){
			
				try {
				    StringBuffer stringBuffer = new StringBuffer();
				    // The intent URI sets origin to the last fix when known and destination to the
				    // event coordinates, optionally adds the city of the last fix, and targets the
				    // Baidu Map package through the bdapp scheme.
				    stringBuffer.append("intent://map/direction?");
				    if(lastLocation != null){
				    	stringBuffer.append("origin=latlng:"+lastLocation.getLatitude()+","
				    			+lastLocation.getLongitude()+"|name:我的位置&");
				    }
				    stringBuffer.append("destination=latlng:"+messageEntity.getLatitude()+","
				    		+messageEntity.getLongitude()+"|name:"+messageEntity.getAddress());
				    if(lastLocation != null){
				    	stringBuffer.append("&mode=driving&region="+lastLocation.getCity());
				    }
				    stringBuffer.append("&referer=Autohome|GasStation#Intent;" +
				    		"scheme=bdapp;package=com.baidu.BaiduMap;end");
				    
				    // Intent.getIntent parses the intent: URI; a malformed string goes to the
				    // URISyntaxException catch, which only prints the stack trace.
				    Intent intent = Intent.getIntent(stringBuffer.toString());				    
				    // If the package is not installed, the intent is only logged and never
				    // started, so nothing visible happens.
				    if(isAppInstalled("com.baidu.BaiduMap")){
				    	startActivity( intent ); //启动调用
				    	Logger.logTestInfo("GasStation", "百度地图客户端已经安装");  
				    		
				    }else{
				    	Logger.logTestInfo("GasStation", "没有安装百度地图客户端");  
				    }
				   
				} catch ( URISyntaxException e ) {
				    e.printStackTrace();
				    
				}				
				
			}else{
				AppUtils.showToast(getActivity(), "没有查找到活动的位置");
			}
			
			break;

		default:
			break;
		}
		
	}

	private boolean isAppInstalled(String uri) {
	    boolean installed = false;
	    
	    // Installation is judged by whether the package manager knows the package.
	    try {
	    	getActivity().getPackageManager().getPackageInfo(uri, 0);
	    	installed = true;
	    } catch (PackageManager.NameNotFoundException e) {
	    	installed = false;
	    }
	    
	    return installed;
	}
	
	
	@Override
	public void onPause() {
		super.onPause();
		// The MapView gets the fragment's pause and resume so that map rendering follows the
		// fragment's lifecycle.
		mapView.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();		
		// The my-location layer is switched off before the view is destroyed. The view, marker
		// icon and location client are then released. Nulling mapView also makes LocationListener
		// drop any fix that arrives late, through its null check.
		if (baiduMap != null) {
			baiduMap.setMyLocationEnabled(false);
		}
				
		mapView.onDestroy();
		mapView = null;
		markerIcon.recycle();
		
		locationClient.stop();
		locationClient = null;
		
	}
	/**
	 * 清除所有Overlay
	 * 
	 * @param view
	 */
	public void clearMap(View view) {
		// Removes every overlay on the map, including the event marker; the view argument is not
		// read.
		baiduMap.clear();
	}

	/**
	 * 清空地图
	 */
	public void onClearClick(View view) {
		clearMap(null);
	}

	public class MarkerClickListener implements BaiduMap.OnMarkerClickListener {

		@Override
		public boolean onMarkerClick(Marker arg0) {
			// Returns false, reporting the marker click as not handled.
			return false;
		}
	}

	/**
	 * 定位监听
	 *
	 */
	public class LocationListener implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			// Null fixes are skipped, as are fixes after onDestroy has nulled mapView.
			if(location==null) return; 	
			
			if (mapView == null)
				return;
			lastLocation = location;
			MyLocationData locationData = new MyLocationData.Builder().accuracy(location.getRadius()).direction(100).latitude(location.getLatitude())
					.longitude(location.getLongitude()).build();
			baiduMap.setMyLocationData(locationData);
			// Only the first fix pans the map; later fixes move the location dot without
			// recentering.
			if (firstLocate) {
				firstLocate = false;
				LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
				MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(ll);
				baiduMap.animateMapStatus(msu);
			}		
		}

		public void handleLocation(BDLocation location) {
			
		}
	}
		
}
