/*
 * Lets the user choose where the car is parked on a Baidu map. The location client feeds fixes
 * into MyLocationListener, which draws the user's position and centres the map on the first fix
 * only. Typing drives suggestion searches into the dropdown. The search button or pull-to-load
 * sends a keyword POI search in the saved city for page pageNum, and loadData binds poiResults to
 * the list and closes the progress dialog. Tapping a row stores it in selectedPoi, marks it on the
 * map and saves its name as a search-history row through FinalDb.
 */
package com.hr.activity.personal.washcar;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.PoiOverlay;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailSearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.hr.adapter.PoiAdapter;
import com.hr.base.BaseActivity;
import com.hr.entity.DataBase;
import com.hr.entity.baidu.Place;
import com.hr.util.AppUtils;
import com.hr.util.PrefsUtil;
import com.hr.widgets.XListView;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalDb;

/**
 * 选择停车位置
 */
public class EditCarParkPlaceActivity extends BaseActivity implements
		View.OnClickListener, OnGetSuggestionResultListener,
		XListView.OnXListViewListener {
	private TextView titleText;
	private ImageView homeButton;
	private TextView saveText;
	private LinearLayout contentLayout;
	private XListView parkPlaceList;
	private AutoCompleteTextView searchInput;
	private Button seachButton;
	MapView mapView;
	BaiduMap baiduMap;
	BitmapDescriptor geoIcon;

	private BaiduMap mapInstance;
	private MyLocationConfiguration.LocationMode locationMode;
	LocationClient locationClient;
	private BDLocation lastLocation;
	private UiSettings uiSettings;
	private CarWashActivity.ServicePopup carWashAdapter;
	private PoiAdapter poiAdapter;
	private ProgressDialog progressDialog;
	/**
	 * Registered with the location client in initMap; with a 1000 ms scan span it is called about
	 * once a second while the client runs.
	 */
	public MyLocationListener locationListener = new MyLocationListener();
	/**
	 * Stays true until the first non-null fix arrives, so only that fix recentres the map; later
	 * fixes just move the location dot.
	 */
	boolean firstLocate = true;
	BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
	private PoiSearch poiSearch;
	SuggestionSearch suggestionSearch;
	
	private FinalDb finalDb;
	private ArrayList<DataBase> searchHistory;

	/**
	 * Null until a result row is tapped; while it is null, checkPoiSelected shows a toast and
	 * returns false.
	 */
	PoiInfo selectedPoi;
	Place place;

	private String[] placeholders = new String[] {

	};

	private boolean searchRequested = false;
	private ArrayAdapter<String> suggestionAdapter;

	Handler handler = new ParkPlaceHandler(this);
	/**
	 * Suggestion entries kept alongside the key strings shown in the dropdown; only entries with a
	 * non-null key are added.
	 */
	protected List<SuggestionResult.SuggestionInfo> suggestions = new ArrayList<SuggestionResult.SuggestionInfo>();
	/**
	 * Backing list handed to PoiAdapter in loadData, so the adapter and this activity share one
	 * list object; startSearch empties it for a new keyword.
	 */
	protected List<PoiInfo> poiResults = new ArrayList<PoiInfo>();
	/**
	 * Zero-based page index for searchInCity: startSearch resets it to 0 and goToNextPage
	 * increments it, so the third page requested is pageNum 2.
	 */
	private int pageNum = 0;

	OnGetPoiSearchResultListener poiListener = new ParkPlaceSearchListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_car_park_place);
		initViews();
		initPoiSearch();
		loadSearchHistory();
	}

	private void initPoiSearch() {
		poiSearch = PoiSearch.newInstance();
		poiSearch.setOnGetPoiSearchResultListener(poiListener);

		//获取 SuggestionSearch 实例  
		suggestionSearch = SuggestionSearch.newInstance();  
		//设置 SuggestionSearch 的检索监听器  
		suggestionSearch.setOnGetSuggestionResultListener(this);


	}
	   
	/**
	 * Opens the FinalDb store and reads every row whose key is car_seach_histry; the result is
	 * cast to ArrayList and its size read directly, so the query must return a non-null list.
	 */
	private void loadSearchHistory(){
		finalDb=FinalDb.create(this);
		searchHistory =  (ArrayList<DataBase>) finalDb.findAllByWhere(DataBase.class, " key=\"car_seach_histry\"");
		if (searchHistory.size()>0) {
			// Rows keyed car_type are removed only when some history exists; with no history
			// nothing is deleted and no message is sent.
			finalDb.deleteByWhere(DataBase.class, " key=\"car_type\"");
			Message msg=new Message();
			// Code 1000 goes to ParkPlaceHandler; sendMessage only queues it, so it is handled
			// after onCreate returns.
			msg.what=1000;
			handler.sendMessage(msg);
		}
	}
	
	/*
	 * 初始化界面
	 * *
	 * @see com.hr.base.BaseActivity#initViews()
	 */
	@Override
	public void initViews() {
		initTitleBar();
		searchInput = (AutoCompleteTextView) findViewById(R.id.autotv_searchresult);
		
		searchInput.addTextChangedListener(new ParkPlaceTextWatcher(this));
		suggestionAdapter = new ArrayAdapter<String>(EditCarParkPlaceActivity.this,
				android.R.layout.simple_dropdown_item_1line);
		searchInput.setAdapter(suggestionAdapter);

		seachButton = (Button) findViewById(R.id.seach);
		seachButton.setOnClickListener(this);

		parkPlaceList = (XListView) findViewById(R.id.park_place_list);
		// Pulling past the list end calls onLoadMore, which fetches the next page; pull-to-refresh
		// is off, so the empty onRefresh is not reached from the list.
		parkPlaceList.setPullLoadEnable(true);
		parkPlaceList.setPullRefreshEnable(false);
		parkPlaceList.setXListViewListener(this);

		// 获取地图控件引用
		mapView = (MapView) findViewById(R.id.mapview);
		// initMap assigns baiduMap, so it has to run before the zoom and UI settings below, which
		// dereference it.
		initMap();

		MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(14.0f);
		baiduMap.setMapStatus(msu);

		uiSettings = baiduMap.getUiSettings();
		uiSettings.setCompassEnabled(false);

		// Draws nothing unless selectedPoi already has a location.
		showSelectedPoi();

		parkPlaceList.setOnItemClickListener(new ListItemClickListener());

		super.initViews();
	}

	/**
	 * Replaces everything on the map with one draggable marker at selectedPoi and animates the
	 * centre there; returns early when there is no POI or no coordinates.
	 */
	private void showSelectedPoi() {
		if(selectedPoi == null || selectedPoi.location == null){
			return;
		}
		LatLng l = new LatLng(selectedPoi.location.latitude, selectedPoi.location.longitude);
		MarkerOptions markerOpt = new MarkerOptions().title("车位置")
				.position(l).icon(markerIcon).zIndex(0).draggable(true);
		// clear() removes every overlay, so a previous marker does not stay behind when another
		// row is picked.
		baiduMap.clear();
		baiduMap.addOverlay(markerOpt);

		moveMapTo(selectedPoi.location.latitude, selectedPoi.location.longitude);
	}

	/**
	 * Only the centre changes; the zoom level set in initViews is kept.
	 */
	private void moveMapTo(double latitude, double longitude){
		MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude));
		baiduMap.animateMapStatus(u);
	}
	
	private void initMap() {
		baiduMap = mapView.getMap();
		// The location layer has to be enabled for setMyLocationData in MyLocationListener to draw
		// anything.
		baiduMap.setMyLocationEnabled(true);
		// 定位初始化
		locationClient = new LocationClient(this);
		locationClient.registerLocationListener(locationListener);
		// Asks for GPS-assisted fixes in bd09ll coordinates every 1000 ms; the client starts at
		// once and is stopped in onDestroy.
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		// 返回的定位结果是百度经纬度
		option.setCoorType("bd09ll");
		// 设置发起定位请求的间隔时间为1000ms
		option.setScanSpan(1000);
		// 设置 LocationClientOption
		locationClient.setLocOption(option);
		// 开启定位
		locationClient.start();

		locationMode = MyLocationConfiguration.LocationMode.NORMAL;
		geoIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_geo);
		// NORMAL mode does not make the map follow each fix, direction display is on, and a null
		// marker means the SDK's default icon is drawn.
		baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(locationMode, true, null));
	}

	/**
	 * 初始化Title
	 */
	private void initTitleBar() {
		titleText = (TextView) findViewById(R.id.title_name);
		titleText.setText("选择车俩停放位置");

		homeButton = (ImageView) findViewById(R.id.gohome_btn);
		homeButton.setOnClickListener(new ParkPlaceBackListener(this));

		saveText = (TextView) findViewById(R.id.list_type_text);
		saveText.setVisibility(View.VISIBLE);
		saveText.setText("保存");
		saveText.setOnClickListener(new ParkPlaceConfirmListener(this));
	}

	protected boolean checkPoiSelected() {
		if(selectedPoi != null){
			return true;
		}else{
			AppUtils.showToast(this, "请选择地址！");
			return false;
		}
	}

	/*
	 * 点击事件
	 * *
	 * @param view
	 * @see
	 * android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.seach:
			try {
				searchRequested = true;
				// Empty input does nothing beyond setting the flag; non-empty text hides the
				// keyboard and starts again from page 0.
				if(searchInput.getText().toString().length()>0){
					AppUtils.hideKeyboard(EditCarParkPlaceActivity.this);
					startSearch();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Starts a fresh search: clears the old results, resets to page 0 and shows a cancelable
	 * dialog that loadData later dismisses.
	 */
	private void startSearch() throws Exception {
		poiResults.clear();
		pageNum = 0;
		progressDialog = ProgressDialog.show(EditCarParkPlaceActivity.this, null, "搜索中...",
			    true);
		progressDialog.setCancelable(true);
		searchPoi();
	}

	/*定位SDK监听函数*/
	public class MyLocationListener implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			// map view 销毁后不在处理新接收的位置  
			if (location == null || mapView == null){
				return;
			}
			lastLocation = location;   
			// The accuracy radius becomes the dot's accuracy circle, while the heading is fixed at
			// 100 whatever the device reports.
			MyLocationData locData = new MyLocationData.Builder().accuracy(location.getRadius())
					.direction(100).latitude(location.getLatitude())
					.longitude(location.getLongitude()).build();
			baiduMap.setMyLocationData(locData);
			// Only the first fix recentres the map, so later fixes a second apart leave the map
			// wherever the user has panned it.
			if (firstLocate) {
				firstLocate = false;
				LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
				MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
				baiduMap.animateMapStatus(u);

				try{
					if(searchRequested){
					}
				} catch(Exception e){
					e.printStackTrace();
				}

			}
		}

		public void handleLocation(BDLocation location) {
		}
	}

	/**
	 * Searches the city stored under the changecity preference (empty string if unset) for the
	 * input text at page pageNum; results come back through poiListener, not as a return value.
	 */
	public void searchPoi(){
		poiSearch.searchInCity(new PoiCitySearchOption().city(PrefsUtil.getString2("changecity", "")).keyword(searchInput.getText().toString()).pageNum(pageNum));
	}

	private void reset() {
	}

	/*访问具体POI信息*/
	class PoiClickOverlay extends PoiOverlay{

		public PoiClickOverlay(BaiduMap baiduMap) {
			super(baiduMap);
		}
		@Override
		public boolean onPoiClick(int index) {
			super.onPoiClick(index);
			PoiInfo poi = getPoiResult().getAllPoi().get(index);
			poiSearch.searchPoiDetail(new PoiDetailSearchOption().poiUid(poi.uid));
			return true;
		}
	}

	@Override
	public void onGetSuggestionResult(SuggestionResult arg0) {
		if (arg0 == null || arg0.getAllSuggestions() == null) {  
			return;  
		}  
		suggestionAdapter.clear(); 
		for (SuggestionResult.SuggestionInfo info : arg0.getAllSuggestions()) {
			if(info.key != null){
				suggestionAdapter.add(info.key); 
				suggestions.add(info);
			}
		} 
		suggestionAdapter.notifyDataSetChanged();
	}  

	/**
	 * 下一页
	 */
	public void goToNextPage(View v) {
		pageNum++;
		searchPoi();
	}

	public class ListItemClickListener implements AdapterView.OnItemClickListener{

		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int position,
				long arg3) { 
			// Row positions are shifted down by one before indexing the adapter, so tapping
			// position 1 selects item 0; with 10 results, positions up to 10 pass the size check.
			if(poiResults.size() >= position) {
				poiAdapter.setSelectedPosition(position - 1);
				selectedPoi = (PoiInfo) poiAdapter.getItem(position - 1); 
				showSelectedPoi();
				// Every tap saves another history row with the POI name, so picking the same place
				// twice stores two rows.
				if (finalDb!=null) {
					DataBase dataBase=new DataBase();
					dataBase.setKey("car_seach_histry");
					dataBase.setData(selectedPoi.name);
					finalDb.save(dataBase);
				}
			}
		} 

	}

	/**
	 * 更新数据
	 */
	@Override
	public void loadData() {
		if(poiAdapter != null){
			poiAdapter.notifyDataSetChanged();
		}else{
			poiAdapter = new PoiAdapter(this, poiResults);
			parkPlaceList.setAdapter(poiAdapter);
		} 
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	@Override
	public void onRefresh() {

	}
	
	@Override
	public void onLoadMore() {
		goToNextPage(null);
	}

	@Override
	protected void onDestroy() {
		// Releases both search objects and stops location updates so no further fixes reach
		// MyLocationListener.
		poiSearch.destroy();
		suggestionSearch.destroy();
		if (locationClient != null) {
			locationClient.stop();
		}
		
		super.onDestroy();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	public void onPoiResult(PoiResult arg0) {
		
	}

}
