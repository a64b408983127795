/*
 * Shows a pageable list of nearby shops that can be filtered by category, area and sort order,
 * with two-level popup pickers and a location header. onCreate reads the launching intent's shop
 * id, parent category id and subcategory position. It then either fetches shop types from the
 * server, or rebuilds them from the cached "shoptype" preference and requests the city's areas.
 * Each request hands its callback a Message whose what code tags the request. loadShops turns the
 * shared filter fields, pageNo and the stored coordinates into one request, and a Baidu
 * LocationClient writes the found city, coordinates and address into preferences.
 */
package com.hr.order.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.hr.DHotelApplication;
import com.hr.entity.Aread;
import com.hr.entity.SecondAread;
import com.hr.entity.SecondSort;
import com.hr.entity.ShopEntity;
import com.hr.entity.Sort;
import com.hr.net.ApiConstants;
import com.hr.net.RestClient;
import com.hr.util.ActivityStack;
import com.hr.util.AppUtils;
import com.hr.util.ImageLoaderHelper;
import com.hr.util.Logger;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.hr.widgets.XListView;
import com.loopj.android.http.RequestParams;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

import net.tsz.afinal.FinalBitmap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NearbyActivity extends Activity {

	/**
	 * Message what codes that tag a request; loadCityShops uses 4000 and loadShopTypes 2000, and
	 * either switches to 0 when no network is available.
	 */
	protected static final int MSG_SORT_LOADED = 1000;
	protected static final String TAG = "NearbyActivity";
	protected static final int MSG_SHOPS_LOADED = 3000;
	private static final int MSG_CATEGORIES_LOADED = 2000;
	private static final int MSG_CITY_SHOPS_LOADED = 4000;


	/**
	 * Filter fields are static, so every instance of this screen shares them and they keep their
	 * last values for the life of the process; an areaId other than "0" or "-1" makes loadShops
	 * send agentid "0".
	 */
	static String areaId = "-1";
	static String orderCol = "4";
	static String shopTypeId = "-1";
	private ImageLoaderHelper sdCardUtil;
	private FinalBitmap bitmapUtils;
	 TextView distanceText;
	 TextView cityText;
	 TextView categoryText;
	PopupWindow popupWindow;
	ListView popupListView;
	private ListView firstLevelListView;
	private ListView secondLevelListView;
	com.hr.adapter.SortAdapter2 sortAdapter;
    com.hr.adapter.SecondSortAdapter secondSortAdapter;
	TextView topLineText;
	private int screenWidth;
	private int screenHeight;
	private ImageView distanceArrow;
	private ImageView distanceIcon;
	private ImageView categoryIcon;
	private ImageView categoryArrow;
	private ImageView cityIcon;
	private ImageView cityArrow;
	private ListView unusedListView;
    com.hr.adapter.AreadAdapter areaAdapter;
     com.hr.adapter.SecondAreadAdapter secondAreaAdapter;
	private String parentSortId;
	private TextView addressText;
	private ImageView locateButton;
	LocationClient locationClient;
	private BaiduLocationListener locationListener;
	private LinearLayout locationLayout;
	private ImageView searchButton;
	private ImageView mapButton;
	protected int areaIndex;
	protected int secondAreaIndex;
	private TextView titleText;
	private ImageView backButton;
	private LinearLayout loadingLayout;
	private XListView shopListView;
	com.hr.adapter.ShopListAdapter2 shopAdapter;
	Context context;
	private String shopId;
	/**
	 * Filled by initScreenSize; the pixel sizes taken from it size every popup window.
	 */
	private DisplayMetrics metrics=new DisplayMetrics();
	ArrayList<Sort> sortList = new ArrayList<Sort>();
	ArrayList<SecondSort> secondSortList = new ArrayList<SecondSort>();
	ArrayList<Aread> areaList = new ArrayList<Aread>();
	ArrayList<SecondAread> secondAreaList = new ArrayList<SecondAread>();
	/**
	 * Page number sent by loadShops with a fixed pageSize of 10, starting from 1.
	 */
	int pageNo = 1;

	Handler handler = new NearbyHandler(this);
	protected int sortIndex = 0;
	/**
	 * Subcategory index from the intent, -1 when none is given; initSortData uses it as an index
	 * into secondSortList, and the category popup uses it as the selected row.
	 */
	protected int sortPosition=-1;
	protected int secondAreaPosition=-1;
	ArrayList<ShopEntity> shopList = new ArrayList<ShopEntity>();
	String secondCatId = "-1";
    String sqId="-1";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 显示布局
		setContentView(R.layout.activity_nearby);
		ActivityStack.getInstance().push(this);
		context = this;

		// Must run before any popup is shown, because showSelectPopup sizes the window from
		// screenWidth and screenHeight.
		initScreenSize();
		shopId = getIntent().getStringExtra("shopid");
		parentSortId = getIntent().getStringExtra("sort2parentid");
		sortPosition=getIntent().getIntExtra("sort2position", -1);
		areaIndex = MainActivity.selectedAreaIndex;
		sdCardUtil = new ImageLoaderHelper();
		// The image loader is built only when external storage is mounted; otherwise bitmapUtils
		// stays null and a toast is shown.
		if(sdCardUtil.isStorageMounted()){
		bitmapUtils= sdCardUtil.initImageLoader(context);
		}else{
			Toast.makeText(context, "SD卡不存在", 0).show();
		}
		// Views must exist before initSortData runs, because it writes the chosen category name
		// into categoryText.
		initViews();

		// With no cached shop types, they are fetched from the server; otherwise the cache is
		// parsed and the city's area list is requested right away.
		if (PrefsUtil.getString("shoptype", "").equals("")) {
			loadShopTypes();
		} else {
			initSortData();
			loadCityShops();
		}
		// 初始化定位相关资源
		locationClient = new LocationClient(getApplicationContext());
		locationListener = new BaiduLocationListener();
		locationClient.registerLocationListener(locationListener);
		initLocationOption();
	}

	/**
	 * 初始化定位参数
	 */
	private void initLocationOption() {
		LocationClientOption option = new LocationClientOption();
		// locationMode and coordType are field initializers declared further down; they are set
		// before onCreate runs, so they are ready here.
		option.setLocationMode(locationMode);
		option.setCoorType(coordType);
		// Asks for a fix about every 1100 ms; onReceiveLocation stops the client after the first
		// fix that has a city.
		option.setScanSpan(1100);
		option.setIsNeedAddress(true);
		locationClient.setLocOption(option);
	}

	/**
	 * 加载商家
	 */
	final void loadCityShops() {
		Message message = new Message();
		message.what = MSG_CITY_SHOPS_LOADED;
		// Offline, the message code becomes 0 and no request is sent.
		if(!NetworkUtil.isNetworkAvailable(getApplicationContext())){
			message.what = 0;
		}else{
		RequestParams params = new RequestParams();
		// Area lookup always sends agentid "0", with the province and city ids stored in
		// preferences.
		params.put("agentid", "0");
		params.put("provinceid", PrefsUtil.getString("provinceid", ""));
		params.put("cityid", PrefsUtil.getString("cityid", ""));
		RestClient.post(ApiConstants.getAreasApi, params,
				new NearbyAreaListJsonCallback(this, message));
		}
	}

	/**
	 * 加载商家类型
	 */
	private void loadShopTypes() {
		Message message = new Message();
		message.what = MSG_CATEGORIES_LOADED;
		if(!NetworkUtil.isNetworkAvailable(getApplicationContext())){
			message.what = 0;
		}
		else{
		RequestParams params = new RequestParams();
		RestClient.post(ApiConstants.getCatsApi, params,
				new NearbyShopTypeJsonCallback(this, message));
		}
	}

	/**
	 * 加载商家
	 */
	final void loadShops() {
		Message message = new Message();
		message.what = 1;
		if(!NetworkUtil.isNetworkAvailable(getApplicationContext())){
			message.what = 0;
			// Offline, the refresh and load-more indicators are stopped at once and a toast is
			// shown instead of sending a request.
			onLoadComplete();
			AppUtils.showToast(context, "网络不可用");
		}else{
		RequestParams params = new RequestParams();
		// Device MAC with the colons removed and upper-cased, for example "aa:bb:cc:dd:ee:ff"
		// becomes "AABBCCDDEEFF".
		params.put("devicemac", AppUtils.refreshMacAddress(this).replace(
				":", "").toUpperCase());

		// When the build metadata CITYID (default 11099) equals the stored cityid, the stored
		// agentid (default "102") is sent; otherwise "0".
		if (("" + DHotelApplication.getAppInfo().metaData.getInt("CITYID",
				11099)).equals(PrefsUtil.getString("cityid", "11099"))) {
			params.put("agentid", PrefsUtil.getString("agentid", "102"));
		} else {
			params.put("agentid", "0");
		}

		// Runs after the city check so that choosing a specific area always overrides agentid back
		// to "0".
		if (!areaId.equals("0")&&!areaId.equals("-1")) {// 区域选择
			params.put("agentid", "0");
		}

		params.put("provinceid", PrefsUtil.getString("provinceid", ""));
		params.put("cityid", PrefsUtil.getString("cityid", ""));
		// Uses the user-selected areaId when the app has no configured area or the city has
		// changed; otherwise it uses the metadata AREAID (default 0).
		if (DHotelApplication.hasNoAreaId()) {
			params.put("areaid", areaId);
		}else if(AppUtils.isCityChanged()){
				params.put("areaid", areaId);
		} else {
			params.put(
					"areaid",
					"" + DHotelApplication.getAppInfo().metaData
							.getInt("AREAID", 0));

		}
		params.put("ordercol", orderCol);
	    params.put("shoptypeid", shopTypeId);
		params.put("pageNo", "" + pageNo);
		params.put("pageSize", "10");
		params.put("secondcatid", secondCatId);
		params.put("sqid", sqId);
		// Before any location fix these default to "36" and "112"; a failed fix stores "39.9" and
		// "116.3" instead.
		params.put("latitude", PrefsUtil.getString("lat", "36"));
		params.put("longitude", PrefsUtil.getString("lon", "112"));
		Logger.logTestInfo("TAG", shopId);
		RestClient.post(ApiConstants.myNearShopInitApi, params,
				new NearbyShopsJsonCallback(this, message));
		}
	}

	/**
	 * 初始化布局控件
	 */
	void initViews() {
		initTitleBar();
		locationLayout = (LinearLayout) findViewById(R.id.linerlocation);
		locationLayout.setVisibility(View.VISIBLE);
		addressText = (TextView) findViewById(R.id.address);
		// Shows the last stored address, or a prompt to tap for location when none is stored.
		addressText.setText(PrefsUtil.getString("adress", "未知,点击定位"));
		locateButton = (ImageView) findViewById(R.id.getlocation);
		locateButton.setOnClickListener(new NearbyLocateClickListener(this));
		loadingLayout = (LinearLayout) findViewById(R.id.theme_loading_layout);
		topLineText = (TextView) findViewById(R.id.topline);
		shopListView = (XListView) findViewById(R.id.group);
		shopAdapter = new com.hr.adapter.ShopListAdapter2(this, shopList);
		if (shopAdapter != null) {
			shopListView.setAdapter(shopAdapter);
		}
		shopListView.setOnItemClickListener(new NearbyShopItemClickListener(this));
		// Load-more stays off until onLoadComplete sees more than 4 shops.
		shopListView.setPullLoadEnable(false);
		shopListView.setXListViewListener(new NearbyListLoadListener(this));
		initSortViews();
	}

	/**
	 * 排序按钮
	 */
	private void initSortViews(){
		categoryText = (TextView) findViewById(R.id.allsort);
		categoryIcon = (ImageView) findViewById(R.id.allsort1);
		categoryArrow = (ImageView) findViewById(R.id.allsort2);
		cityText = (TextView) findViewById(R.id.allshi);
		 cityIcon = (ImageView) findViewById(R.id.allshi1);
	     cityArrow = (ImageView) findViewById(R.id.allshi2);
		distanceText = (TextView) findViewById(R.id.juli);
		 distanceIcon = (ImageView) findViewById(R.id.juli1);
		 distanceArrow = (ImageView) findViewById(R.id.juli2);
		// One inflated two_list view is shared by both the category and the area dropdowns;
		// showSelectPopup rebinds its list1 and list2 adapters for whichever opens it.
		View listView = getLayoutInflater().inflate(R.layout.two_list, null);
		categoryText.setOnClickListener(new NearbyDropdownClickListener(this,listView));
		cityText.setOnClickListener(new NearbyAreaDropdownClickListener(this,listView));
		distanceText.setOnClickListener(new NearbyRefreshClickListener(this));
	}
	/**
	 * 排序按钮被点击时调用这个方法
	 */
	public void selectCategoryTab(){
		// Clears all three tabs first, so only the category tab ends up highlighted.
		resetTabs();
		categoryText.setTextColor(getResources().getColor(R.color.person_stylecolor));
		categoryIcon.setImageResource(R.drawable.top_title1hover);
		categoryArrow.setImageResource(R.drawable.topjiantouhover);
	}
	/**
	 * 城市按钮被点击时调用这个方法
	 */
	public void selectCityTab(){
		resetTabs();
     cityText.setTextColor(getResources().getColor(R.color.person_stylecolor));
     cityIcon.setImageResource(R.drawable.top_title2hover);
     cityArrow.setImageResource(R.drawable.topjiantouhover);
	}
	
	/**
	 * 距离按钮被点击时调用这个方法
	 */
	public void selectDistanceTab(){
		resetTabs();
     distanceText.setTextColor(getResources().getColor(R.color.person_stylecolor));
     distanceIcon.setImageResource(R.drawable.top_title3hover);
     distanceArrow.setImageResource(R.drawable.topjiantouhover);
	}
	/**
	 * 重置菜单样式
	 */
	public void resetTabs(){
		categoryText.setTextColor(getResources().getColor(R.color.hui));
		categoryIcon.setImageResource(R.drawable.top_title1);
		categoryArrow.setImageResource(R.drawable.topjiantou);
     cityText.setTextColor(getResources().getColor(R.color.hui));
     cityIcon.setImageResource(R.drawable.top_title2);
     cityArrow.setImageResource(R.drawable.topjiantou);
     distanceText.setTextColor(getResources().getColor(R.color.hui));
     distanceIcon.setImageResource(R.drawable.top_title3);
     distanceArrow.setImageResource(R.drawable.topjiantou);
	}
	/**
	 * 把sharedpreferences中的数据转化成category列表
	 */
	void initSortData() {
		// Parses the cache only while sortList is empty, so calling this again does not add
		// duplicates. The cache must look like {"shoptype":[...]}; on a JSONException, entries
		// parsed before the error stay in the list.
		if (sortList.size() <= 0) {
			try {
				JSONObject shopTypes = new JSONObject(
						PrefsUtil.getString("shoptype", ""));
				if (shopTypes.has("shoptype")) {
					JSONArray array = shopTypes.getJSONArray("shoptype");
					for (int i = 0; i < array.length(); i++) {
						Sort sort = new Sort(array.getJSONObject(i));
						sortList.add(sort);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		if (sortList.size() > 0) {
			sortIndex = findSortIndex();
			// Both branches load the chosen category's subcategories, which are appended to
			// secondSortList, and set shopTypeId. With a position from the intent, secondCatId
			// also comes from that subcategory. For example, parent match at index 2 and position
			// 1 gives the id of the second subcategory of the third category. The position must be
			// within that subcategory list.
			if (sortPosition==-1) {
				secondSortList.addAll(sortList.get(sortIndex).getTwocats());
				shopTypeId = sortList.get(sortIndex).getCatid();
			} else {
			    secondSortList.addAll(sortList.get(sortIndex).getTwocats());
			    shopTypeId = sortList.get(sortIndex).getCatid();
				if(secondSortList.size()>0){
					secondCatId=secondSortList.get(sortPosition).getCatid();
				}
			}
			categoryText.setText(sortList.get(sortIndex).getCatname());
		}
	}

	/**
	 * Builds a list of the sort orders from R.array.odercol and shows the first one on the
	 * distance tab.
	 */
	void initOrderPopup() {
		 popupListView = new ListView(this);
		popupListView.setCacheColorHint(0);
		popupListView.setDivider(null);
		popupListView.setSelector(R.drawable.btn_blockdown_selector);
		popupListView.setBackgroundResource(R.color.pop_backc_color);
		ArrayList<String> orderStrs = new ArrayList<String>();
    	String[] orders=getResources().getStringArray(R.array.odercol);
			for(int i=0;i<orders.length;i++){
			orderStrs.add(orders[i]);	
			}
        distanceText.setText(orderStrs.get(0));
	com.hr.adapter.SelectableTextAdapter	  adminAdapter= new com.hr.adapter.SelectableTextAdapter(this, orderStrs);//新建适配器
		popupListView.setAdapter(adminAdapter);
		popupListView.setOnItemClickListener(new NearbyOrderItemClickListener(this,adminAdapter,orderStrs));
		// Shows the stored changed-city name only when the stored areaid equals the metadata
		// AREAID.
		if (PrefsUtil.getString("areaid", "").equals(
				"" + DHotelApplication.getAppInfo().metaData.getInt("AREAID", 0))) {
			cityText.setText(PrefsUtil.getString("changecity", ""));
		}
	}

	/**
	 * 根据父分类id返回sort id
	 * 
	 * @return 列表序号
	 */
	private int findSortIndex() {
		// Returns the index of the first category whose catid equals parentSortId; a null
		// parentSortId, an empty list or no match gives 0. For example, catids ["5","9"] with
		// parentSortId "9" give 1.
		int index = 0;
		if (sortList.size() > 0) {
			if (parentSortId != null) {
				boolean hasFound = false;
				for (int i = 0; i < sortList.size(); i++) {
					if (sortList.get(i).getCatid().equals(parentSortId)) {
						index = i;
						hasFound = true;
						break;
					}
				}
				if (!hasFound) {
					index = 0;
				}
			}
		}
		return index;
	}

	/**
	 * 初始化标题
	 */
	private void initTitleBar() {
		titleText = (TextView) findViewById(R.id.title_name);
		backButton = (ImageView) findViewById(R.id.back);
		backButton.setOnClickListener(new NearbyBackClickListener(this));
		// The gohome_btn view is reused here as the map button.
		mapButton = (ImageView) findViewById(R.id.gohome_btn);
		mapButton.setVisibility(View.VISIBLE);
		mapButton.setImageResource(R.drawable.top_map);
		mapButton.setOnClickListener(new NearbyMapClickListener(this));
		titleText.setText("商家");
		searchButton = (ImageView) findViewById(R.id.left_quickmark_btn);
		searchButton.setImageResource(R.drawable.topsearch);
		searchButton.setVisibility(View.VISIBLE);
		searchButton.setOnClickListener(new NearbySearchClickListener(this));
		ImageView magnifier = (ImageView) findViewById(R.id.er_weima);

		magnifier.setOnClickListener(new NearbyScanClickListener(this));

	}

	/**
	 * 列表加载完成
	 */
	final void onLoadComplete() {
		// Ends both pull gestures and hides the loading layout; load-more is turned on once the
		// list holds more than 4 shops and is not turned off here.
		shopListView.stopRefresh();
		shopListView.stopLoadMore();
		shopListView.setRefreshTime("刚刚");
		loadingLayout.setVisibility(View.GONE);
		if (shopList.size() > 4) {
			shopListView.setPullLoadEnable(true);
		}
	}
	
	/**
	 * 显示排序下拉框
	 * 
	 * @param triggerView
	 *            dropdown被点击弹出对话框时显示的view
	 * @param contentView
	 *            对话框
	 */
	public void showSelectPopup(View triggerView, View contentView,int fromWhere) {
		// fromWhere 1 binds the category lists and 2 binds the area lists; any other value shows
		// contentView with whatever adapters it already has.
		if(fromWhere==1){
			firstLevelListView = (ListView) contentView.findViewById(R.id.list1);
			secondLevelListView = (ListView) contentView.findViewById(R.id.list2);
			sortAdapter = new com.hr.adapter.SortAdapter2(this, sortList);
			secondSortAdapter = new com.hr.adapter.SecondSortAdapter(this, secondSortList);
			firstLevelListView.setAdapter(sortAdapter);
			firstLevelListView.setOnItemClickListener(new NearbyCategoryItemClickListener(this));
			secondLevelListView.setAdapter(secondSortAdapter);
			secondLevelListView.setOnItemClickListener(new NearbySecondSortItemClickListener(this));
			// Restores the earlier choice by highlighting the stored rows in both lists.
			sortAdapter.setSelectedPosition(sortIndex);
			secondSortAdapter.setSelectedPosition(sortPosition);
		}else if(fromWhere==2){
			firstLevelListView = (ListView) contentView.findViewById(R.id.list1);
			secondLevelListView = (ListView) contentView.findViewById(R.id.list2);
			areaAdapter = new com.hr.adapter.AreadAdapter(this, areaList);
			secondAreaAdapter = new com.hr.adapter.SecondAreadAdapter(this, secondAreaList);
			firstLevelListView.setAdapter(areaAdapter);
			firstLevelListView.setOnItemClickListener(new NearbyAreaItemClickListener(this));
			secondLevelListView.setAdapter(secondAreaAdapter);
			secondLevelListView.setOnItemClickListener(new NearbySecondAreaItemClickListener(this));
			areaAdapter.setSelectedPosition(areaIndex);
			secondAreaAdapter.setSelectedPosition(secondAreaPosition);
		}
		// Height is the screen height minus 500 px, for example 1920 gives 1420; the true argument
		// makes the window focusable.
		popupWindow = new PopupWindow(contentView, screenWidth, screenHeight - 500, true);
		// A background drawable is set so that touches outside the popup can dismiss it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOnDismissListener(new NearbyPopupDismissListener(this));
		popupWindow.setFocusable(true);
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.showAsDropDown(triggerView);
		popupWindow.update();
	}

	/**
	 * 获取屏幕宽高
	 */
	private void initScreenSize() {
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Handles a scanned code. Only results that contain the host of one of the API base URLs
		// open a shop.
		if (resultCode == RESULT_OK) {
			Bundle bundle = data.getExtras();
			String result = bundle.getString("result");
			Logger.logTestInfo(TAG, result);
			Intent intent = new Intent();
			if(result.contains(Uri.parse(ApiConstants.apiBaseUrl).getHost())||result.contains(Uri.parse(ApiConstants.yunBaseUrl).getHost())){
				// Without a shopid query parameter, the text after the last "/" is taken as the
				// id, for example ".../shop/123" gives "123"; otherwise the shopid parameter of
				// the parsed URI is used.
				if(!result.contains("shopid")){
			 String shopId=result.substring(result.lastIndexOf("/")+1, result.length());
				intent.putExtra("shopid", shopId);	
				Logger.logTestInfo(TAG, "ShopID:"+shopId);
				intent.setClass(context, ShopsActivity.class);
				startActivity(intent);
				}else{
					Uri uri=Uri.parse(result);
					String shopId=uri.getQueryParameter("shopid");
					intent.putExtra("shopid", shopId);	
					Logger.logTestInfo(TAG, "ShopID:"+shopId);
					intent.setClass(context, ShopsActivity.class);
					startActivity(intent);
			}
			}
		}
	}
	@Override
	protected void onDestroy() {
		// Unregisters the listener and stops the client so no further fixes reach this activity
		// after it is destroyed.
		if (locationClient != null) {
			locationClient.unRegisterLocationListener(locationListener);
			locationClient.stop();
		}
		super.onDestroy();
	}

	/**
	 * Read by initLocationOption: high-accuracy mode with gcj02 coordinates.
	 */
	private LocationClientOption.LocationMode locationMode = LocationClientOption.LocationMode.Hight_Accuracy;
	private String coordType = "gcj02";
	/**
	 * BaiduLocationListener接收回传的百度定位信息。
	 */
	public class BaiduLocationListener implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			Logger.logTestInfo("DHotelApplication", "定位在。。。");
			// A fix counts as successful only when it has a non-empty city name. Then the city,
			// coordinates and address are saved, and the client is stopped so the periodic
			// requests end.
			if (location.getCity() != null && !location.getCity().equals("")) {
				Logger.logTestInfo("DHotelApplication",
						"定位成功--" + location.getCity());
				PrefsUtil.put("locationcity", location.getCity());
				PrefsUtil.put("lon", "" + location.getLongitude());
				PrefsUtil.put("lat", "" + location.getLatitude());
				PrefsUtil.put("adress", location.getAddrStr());
				AppUtils.showToast(context, "定位成功！");
				if (locationClient != null) {
					locationClient.stop();
					Logger.logTestInfo("DHotelApplication",
							"关闭定位--" + location.getCity());
					addressText.setText(PrefsUtil.getString("adress", ""));
				}
			} else {
				// On failure, fixed default coordinates and a tap-to-locate address are stored so
				// that loadShops still has values to send.
				Logger.logTestInfo("DHotelApplication", "定位失败--");
				PrefsUtil.put("locationcity", "");
				PrefsUtil.put("lon", "116.3");
				PrefsUtil.put("lat", "39.9");
				PrefsUtil.put("adress", "点击获取地址");
			}
		}
	}
}
