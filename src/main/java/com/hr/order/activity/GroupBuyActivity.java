/*
 * Screen that lists group-buy deals from the team-buy list API, ten per page, filtered by a
 * category id, area ids and an order column held in package-visible fields. onCreate reads the
 * intent extras and builds the views. If the "shoptype" preference holds no cached categories, it
 * requests them; otherwise it parses the cache and then requests the region list. Each request
 * builds a Message whose what code names the request (0 when offline) and passes it with the
 * activity to a response handler class. Click, refresh and dismiss listeners also receive the
 * activity and work through its fields and public methods, such as the tab highlighters and
 * showFilterPopup.
 */
package com.hr.order.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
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

import com.loopj.android.http.RequestParams;
import com.hr.DHotelApplication;
import com.hr.entity.Aread;
import com.hr.entity.Banner;
import com.hr.entity.GroupBuy;
import com.hr.entity.SecondAread;
import com.hr.entity.SecondSort;
import com.hr.entity.Sort;
import com.hr.net.ApiConstants;
import com.hr.net.RestClient;
import com.hr.util.ActivityStack;
import com.hr.util.AppUtils;
import com.hr.util.ImageLoaderHelper;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.hr.widgets.XListView;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

import net.tsz.afinal.FinalBitmap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupBuyActivity extends Activity {
	protected static final String TAG = "GroupBuyActivity";
	View bannerView;
	private String parentSortId;
	private String shopId;
	ImageView bannerCloseButton;
	ImageView bannerImage;
	private ListView extraListView;
	/**
	 * "-1" is the default. requestGroupBuyList treats both "0" and "-1" as no specific area when
	 * it picks the agent id.
	 */
	String areaId = "-1";
	/**
	 * Order column sent to the list API; the value "1" also sends the saved latitude and
	 * longitude.
	 */
	String orderCol = "4";
	protected int areaPosition;
	private String title;
	private TextView titleText;
	TextView cityText;
	TextView sortText;
	TextView distanceText;
	TextView topLineText;
	com.hr.adapter.GroupBuyAdapter groupBuyAdapter;
	XListView groupListView;
	PopupWindow popupWindow;
	ListView orderListView;
	private boolean showGoHome;
	private int screenWidth;
	private int screenHeight;
	private ListView firstListView;
	private ListView secondListView;
	com.hr.adapter.SecondSortAdapter secondSortAdapter;
	com.hr.adapter.SortAdapter2 sortAdapter;
	com.hr.adapter.AreadAdapter areaAdapter;
	com.hr.adapter.SecondAreadAdapter secondAreaAdapter;
	String shopTypeId = "-1";
	String secondCatId = "-1";
	String sqId = "-1";
	private View goHomeButton;
	private com.hr.util.ImageLoaderHelper storageUtil;
	FinalBitmap bitmapUtils;
	protected int lastPosition;
	ArrayList<Sort> sortList = new ArrayList<Sort>();
	ArrayList<SecondSort> secondSortList = new ArrayList<SecondSort>();
	ArrayList<Aread> areaList = new ArrayList<Aread>();
	ArrayList<SecondAread> secondAreaList = new ArrayList<SecondAread>();
	ArrayList<GroupBuy> groupBuyList = new ArrayList<GroupBuy>();
	/**
	 * Page number sent as "pageNo", starting at 1, with a fixed page size of 10.
	 */
	int pageNo = 1;
	Context context;
	Handler handler = new GroupBuyHandler(this);
	protected int sortIndex = 0;
	/**
	 * -1 means no sub-category is chosen; onCreate fills it from the "sort2position" extra.
	 */
	protected int secondSortPosition = -1;
	protected int secondAreaPosition = -1;
	private LinearLayout loadingLayout;
	private DisplayMetrics displayMetrics = new DisplayMetrics();
	private ImageView distanceArrow;
	private ImageView distanceIcon;
	private ImageView cityIcon;
	private ImageView cityArrow;
	private ImageView sortIcon;
	private ImageView sortArrow;
	private ImageView searchButton;
	private ImageView favoriteButton;

	private static final int MSG_SHOP_TYPE_LOAD = 2000;
	protected static final int MSG_UNUSED_3000 = 3000;
	protected static final int MSG_UNUSED_1000 = 1000;
	private static final int MSG_AREA_LOAD = 4000;
	protected Banner banner;
	/**
	 * 1000 * 60 * 60 * 24 = 86,400,000 ms, one day.
	 */
	long cacheDuration = 1000 * 60 * 60 * 24;
	/**
	 * While true, initOrderList labels the distance tab with the first order option.
	 */
	boolean defaultOrder = true;
	/**
	 * While true, every list request recomputes areaId from location settings instead of keeping a
	 * chosen area.
	 */
	boolean useLocationArea = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_groupbuy);
		ActivityStack.getInstance().push(this);
		context = this;
		initScreenSize();
		shopId = getIntent().getStringExtra("shopid");
		parentSortId = getIntent().getStringExtra("sort2parentid");
		secondSortPosition=getIntent().getIntExtra("sort2position", -1);
		// The starting area selection comes from MainActivity's static index, not from the intent.
		areaPosition=MainActivity.selectedAreaIndex;
		title = getIntent().getStringExtra("titlename");
		showGoHome = getIntent().getBooleanExtra("ishaveGoHome", true);
		storageUtil = new ImageLoaderHelper();
		// bitmapUtils is only created when storage is mounted and otherwise stays null.
		if (storageUtil.isStorageMounted()) {
			bitmapUtils = storageUtil.initImageLoader(context);
		} else {
			Toast.makeText(context, "SD卡不存在", Toast.LENGTH_SHORT).show();
		}
		initViews();
		// An empty cached category string triggers a network fetch. With a cache, the categories
		// are parsed first so shopTypeId is set before the region request goes out.
		if (PrefsUtil.get("shoptype", "").equals("")) {
			requestShopTypes();
		}else {
			initSortData();
			requestRegionData();
		}
	}

	protected void initSortData() {
		// Parses the cache only when the list is empty, so a second call does not add the
		// categories twice. The cache is expected to be an object with a "shoptype" array.
		if (sortList.size()<=0) {
			try {
				JSONObject jsonObject = new JSONObject(PrefsUtil.get("shoptype", ""));
				if (jsonObject.has("shoptype")) {
					JSONArray jsonArray = jsonObject.getJSONArray("shoptype");
					for (int i = 0; i < jsonArray.length(); i++) {
						sortList.add(new Sort(jsonArray.getJSONObject(i)));
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// With no categories, shopTypeId keeps its default "-1" and the sort tab text is left
		// unchanged.
		if (sortList.size()>0) {
			sortIndex = findSortPosition();
			// Without a sub-category, the parent's catid is used. Example: if parentSortId matches
			// index 2 and sort2position is 1, shopTypeId becomes the catid of the second entry in
			// sortList[2]'s sub-categories.
			if (secondSortPosition==-1) {
				secondSortList.addAll(sortList.get(sortIndex).getTwocats());
				shopTypeId =sortList.get(sortIndex).getCatid();
			}else {
				secondSortList.addAll(sortList.get(sortIndex).getTwocats());
				// If the parent has no sub-categories, shopTypeId is left as it was.
				if (secondSortList.size()>0) {
					shopTypeId = secondSortList.get(secondSortPosition).getCatid();
				}
			}
			sortText.setText(sortList.get(sortIndex).getCatname());
		}
	}

	final void requestRegionData() {
		// what 4000 marks an area load and is reset to 0 when offline, in which case no request is
		// sent.
		Message message = new Message();
		message.what = MSG_AREA_LOAD;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			message.what = 0;
		} else {
			RequestParams params = new RequestParams();
			params.put("agentid", "0");
			params.put("provinceid", PrefsUtil.get("provinceid", ""));
			params.put("cityid", PrefsUtil.get("cityid", ""));
			params.put("areaid", PrefsUtil.get("areaid", ""));
			RestClient.post(ApiConstants.getAreasApi, params, new AreaListResponseHandler(this, message));
		}
	}

	private void requestShopTypes() {
		// what 2000 marks a category load, and 0 when offline. The agent id comes from
		// preferences, unlike the region request, which sends "0".
		Message message = new Message();
		message.what = MSG_SHOP_TYPE_LOAD;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			message.what = 0;
		} else {
			RequestParams params = new RequestParams();
			params.put("agentid", PrefsUtil.get("agentid", ""));
			RestClient.post(ApiConstants.getCatsApi, params, new SortResponseHandler(this, message));
		}
	}

	final void requestGroupBuyList() {
		Message message = new Message();
		// what 1 marks a list page.
		message.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			message.what = 0;
		} else {
			RequestParams params = new RequestParams();
			params.put("shopid", shopId != null ? shopId : "-1");
			params.put("pageNo", "" + pageNo);
			params.put("pageSize", "10");
			params.put("shoptypeid", shopTypeId);
			params.put("ordercol", orderCol);
			// Only distance ordering ("1") sends coordinates; the defaults "36" and "112" are used
			// when none are saved.
			if (orderCol.equals("1")) {
				params.put("latitude", PrefsUtil.get("lat", "36"));
				params.put("longitude", PrefsUtil.get("lon", "112"));
			}
			params.put("secondcatid", secondCatId);
			params.put("sqid", sqId);
			// Compares the app's CITYID meta-data (default 11099) with the saved cityid (default
			// "11099"). When they match, the saved agent id (default "102") is sent, otherwise
			// "0". With neither set, both sides are "11099" and the agent id is sent.
			if (("" + DHotelApplication.getAppInfo().metaData.getInt("CITYID", 11099)).equals(PrefsUtil.get("cityid", "11099"))) {
				params.put("agentid", PrefsUtil.get("agentid", "102"));
			}else {
				params.put("agentid", "0");
			}
			// A specific area the user selected (not "0" or "-1") overrides the agent id with "0";
			// while the list follows the location, every page keeps the agent id.
			if (!useLocationArea&&!areaId.equals("0")&&!areaId.equals("-1")) {
				params.put("agentid", "0");
			}
			params.put("provinceid", PrefsUtil.get("provinceid", ""));
			params.put("cityid", PrefsUtil.get("cityid", ""));
            // Following location: if the app has no area id, or the city has changed, the saved
            // areaid is used; otherwise the AREAID meta-data is used, with -1 as the default. The
            // result is written back to the areaId field.
            if (useLocationArea) {
                if (DHotelApplication.hasNoAreaId()) {
                    areaId = PrefsUtil.get("areaid", "-1");
                } else {
                    if (AppUtils.isCityChanged()) {
                        areaId = PrefsUtil.get("areaid", "-1");
                    } else {
                        areaId = "" + DHotelApplication.getAppInfo().metaData.getInt("AREAID", -1);
                    }
                }
            }
            params.put("areaid", areaId);
			RestClient.post(ApiConstants.teamBuyListApi, params, new GroupBuyListResponseHandler(this, message));
		}
	}

	void initViews() {
		initTitleBar();
		loadingLayout = (LinearLayout) findViewById(R.id.theme_loading_layout);
		topLineText = (TextView) findViewById(R.id.topline);
		groupListView = (XListView) findViewById(R.id.group);
		// The banner layout is inflated here and its image and close clicks are wired to
		// listeners.
		initBanner();
		groupBuyAdapter = new com.hr.adapter.GroupBuyAdapter(context, groupBuyList);
		groupListView.setAdapter(groupBuyAdapter);
		groupListView.setOnItemClickListener(new GroupBuyItemClickListener(this));
		// Loading more stays off until onLoadComplete sees more than four items.
		groupListView.setPullLoadEnable(false);
		groupListView.setXListViewListener(new GroupBuyRefreshListener(this));
	      initFilterViews();
	      
	}

	private void initBanner() {
		bannerView = getLayoutInflater().inflate(R.layout.group_banner, null);
		bannerImage = (ImageView) bannerView.findViewById(R.id.banner);
		bannerCloseButton = (ImageView) bannerView.findViewById(R.id.close);
		bannerImage.setOnClickListener(new GroupBuyShareClickListener(this));
		bannerCloseButton.setOnClickListener(new GroupBuyBannerCloseListener(this));
	}

	private void initFilterViews() {
		sortText = (TextView) findViewById(R.id.allsort);
		sortIcon = (ImageView)findViewById(R.id.allsort1);
		sortArrow = (ImageView)findViewById(R.id.allsort2);
		cityText = (TextView) findViewById(R.id.allshi);
		cityIcon = (ImageView)findViewById(R.id.allshi1);
		cityArrow = (ImageView)findViewById(R.id.allshi2);
		distanceText = (TextView) findViewById(R.id.juli);
		distanceIcon = (ImageView)findViewById(R.id.juli1);
		distanceArrow = (ImageView)findViewById(R.id.juli2);
		// One two-list layout is shared by the sort and city tabs; showFilterPopup rebinds its two
		// lists for whichever tab opened it.
		View view2 = getLayoutInflater().inflate(R.layout.two_list, null);
		
		sortText.setOnClickListener(new GroupBuyFilterClickListener(this,view2));
		@SuppressWarnings("unused")
		String areaCode = "" + DHotelApplication.getAppInfo().metaData.getInt("AREAID", 0);
		cityText.setOnClickListener(new GroupBuyPopupClickListener(this,view2));
		// The distance tab uses its own listener rather than the shared two-list popup.
		distanceText.setOnClickListener(new GroupBuyTypeClickListener(this));
	}
	
	/**
	 * Resets all three tabs first so that only one tab is highlighted at a time; the other two
	 * highlighters work the same way.
	 */
	public void highlightSortTab() {
		resetFilterTabs();
		sortText.setTextColor(getResources().getColor(R.color.person_stylecolor));
		sortIcon.setImageResource(R.drawable.top_title1hover);
		sortArrow.setImageResource(R.drawable.topjiantouhover);
	}
	
	
	public void highlightCityTab() {
		resetFilterTabs();
		cityText.setTextColor(getResources().getColor(R.color.person_stylecolor));
		cityIcon.setImageResource(R.drawable.top_title2hover);
		cityArrow.setImageResource(R.drawable.topjiantouhover);
	}
	
	public void highlightDistanceTab() {
		resetFilterTabs();
		distanceText.setTextColor(getResources().getColor(R.color.person_stylecolor));
		distanceIcon.setImageResource(R.drawable.top_title3hover);
		distanceArrow.setImageResource(R.drawable.topjiantouhover);
	}
	
	/**
	 * Returns the text colour and both icons of every tab to their normal look.
	 */
	public void resetFilterTabs() {
		sortText.setTextColor(getResources().getColor(R.color.hui));
		sortIcon.setImageResource(R.drawable.top_title1);
		sortArrow.setImageResource(R.drawable.topjiantou);
		cityText.setTextColor(getResources().getColor(R.color.hui));
		cityIcon.setImageResource(R.drawable.top_title2);
		cityArrow.setImageResource(R.drawable.topjiantou);
		distanceText.setTextColor(getResources().getColor(R.color.hui));
		distanceIcon.setImageResource(R.drawable.top_title3);
		distanceArrow.setImageResource(R.drawable.topjiantou);
	}

	void initOrderList() {
		orderListView = new ListView(this);
		// A cache colour hint of 0 is transparent.
		orderListView.setCacheColorHint(0);
		orderListView.setDivider(null);
		orderListView.setSelector(R.drawable.btn_blockdown_selector);
		orderListView.setBackgroundResource(R.color.pop_backc_color);
		ArrayList<String> orderList = new ArrayList<String>();
		String[] orders = getResources().getStringArray(R.array.odercol);
		for (int i = 0; i < orders.length; i++) {
			orderList.add(orders[i]);
		}
		if (defaultOrder) {
			distanceText.setText(orderList.get(0));
		}
		final com.hr.adapter.SelectableTextAdapter orderAdapter = new com.hr.adapter.SelectableTextAdapter(this, orderList);
		orderListView.setAdapter(orderAdapter);
		orderListView.setOnItemClickListener(new GroupBuySortItemClickListener(this, orderAdapter, orderList));
		// If the saved areaid equals the AREAID meta-data (default 0), the city tab shows the
		// saved "changecity" text.
		if (PrefsUtil.get("areaid", "").equals("" + DHotelApplication.getAppInfo().metaData.getInt("AREAID", 0))) {
			cityText.setText(PrefsUtil.get("changecity", ""));
		}
	}

	/**
	 * Returns the index of the first category whose catid equals parentSortId, or 0 when there is
	 * no match, no parent id or no categories.
	 */
	private int findSortPosition() {
		if (sortList.size()>0&&parentSortId!=null) {
			for(int i=0;i<sortList.size();i++)
			{
				Sort sort = sortList.get(i);
				if (sort.getCatid().equals(parentSortId)) {
					return i;
				}
			}
			return 0;
		}
		return 0;
	}

	private void initTitleBar() {
		titleText = (TextView) findViewById(R.id.title_name);
		goHomeButton = (ImageView) findViewById(R.id.gohome_btn);
		// Home is hidden first and then shown only when the "ishaveGoHome" extra (default true)
		// allows it.
		goHomeButton.setVisibility(View.GONE);
		favoriteButton = (ImageView) findViewById(R.id.favirate);
		favoriteButton.setVisibility(View.GONE);
		// The share slot is reused as a search button with a search icon.
		searchButton = (ImageView) findViewById(R.id.share);
		searchButton.setImageResource(R.drawable.topsearch);
		searchButton.setOnClickListener(new GroupBuyShopsSearchClickListener(this));
		if (showGoHome) {
			goHomeButton.setVisibility(View.VISIBLE);
		}
		goHomeButton.setOnClickListener(new GroupBuyCloseListener(this));
		titleText.setText(title);
	}

	final void onLoadComplete() {
		groupListView.stopRefresh();
		groupListView.stopLoadMore();
		groupListView.setRefreshTime("刚刚");
		loadingLayout.setVisibility(View.GONE);
		// Example: a page of 10 items enables loading more, while 3 leaves it off. Nothing here
		// turns it off again.
		if (groupBuyList.size() > 4) {
			groupListView.setPullLoadEnable(true);
		}
	}

	/**
	 * type 1 binds categories and type 2 binds areas to the two lists, each with its saved
	 * selections. For any other type the lists keep their previous binding.
	 */
	public void showFilterPopup(View view,View view2,int type) {
		if (type==1) {
			firstListView = (ListView) view2.findViewById(R.id.list1);
			secondListView = (ListView) view2.findViewById(R.id.list2);
			sortAdapter = new com.hr.adapter.SortAdapter2(this, sortList);
			secondSortAdapter = new com.hr.adapter.SecondSortAdapter(
					this, secondSortList);
			firstListView.setAdapter(sortAdapter);
			firstListView.setOnItemClickListener(new GroupBuyCategoryItemClickListener(this));
			secondListView.setAdapter(secondSortAdapter);
			secondListView.setOnItemClickListener(new GroupBuySubCategoryItemClickListener(this));
			sortAdapter.setSelectedPosition(sortIndex);
			secondSortAdapter.setSelectedPosition(secondSortPosition);
		}else if (type==2) {
			firstListView = (ListView) view2.findViewById(R.id.list1);
			secondListView = (ListView) view2.findViewById(R.id.list2);
			areaAdapter = new com.hr.adapter.AreadAdapter(this, areaList);
			secondAreaAdapter = new com.hr.adapter.SecondAreadAdapter(this, secondAreaList);
			firstListView.setAdapter(areaAdapter);
			firstListView.setOnItemClickListener(new GroupBuyAreaItemClickListener(this));
			secondListView.setAdapter(secondAreaAdapter);
			secondListView.setOnItemClickListener(new GroupBuyTwoAreaItemClickListener(this));
			areaAdapter.setSelectedPosition(areaPosition);
			secondAreaAdapter.setSelectedPosition(secondAreaPosition);
		}
		
		// The popup is full screen width and 500 px shorter than the screen; for example, a 1920
		// px tall screen gives a 1420 px popup.
		popupWindow = new PopupWindow(view2, screenWidth, screenHeight-500, true);
		// A non-null background drawable lets touches outside the popup dismiss it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOnDismissListener(new GroupBuyPopupDismissListener(this));
		popupWindow.setFocusable(true);
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.showAsDropDown(view);
		popupWindow.update();
	}

	private void initScreenSize() {
		// Pixel sizes of the default display are used to size the filter popup.
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		screenWidth = displayMetrics.widthPixels;
		screenHeight = displayMetrics.heightPixels;
	}

}
