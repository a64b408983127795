/*
 * Drives the home screen: a pull-to-refresh list whose header holds an auto-flipping banner, paged
 * category grids, an optional private-category grid, a flash-sale block with a live countdown and
 * a subject grid, followed by hot-buy rows. onCreate wires the views, then either resolves the
 * located city through loadCityInfo or calls loadHomeData directly. Requests hand this activity to
 * their callback objects, and loadData rebuilds every header section from the shared lists and
 * flags. Stored preferences (city, area, province and agent ids, fast-buy mode, cached shop types)
 * are read throughout to build requests and pick branches. ScrollHandler flips banners on ticks
 * from a background Timer, and handler receives the one-second countdown messages.
 */
package com.hr.order.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.loopj.android.http.RequestParams;
import com.hr.DHotelApplication;
import com.hr.activity.local.LocalActivitiesActivity;
import com.hr.adapter.CategoryAdapter;
import com.hr.adapter.FastSaleAdapter;
import com.hr.adapter.GridAreaAdapter;
import com.hr.adapter.QiangGouAdapter;
import com.hr.adapter.SortAdapter;
import com.hr.adapter.SubjectAdapter;
import com.hr.base.BaseActivity;
import com.hr.entity.Aread;
import com.hr.entity.Categroy;
import com.hr.entity.FastSale;
import com.hr.entity.HotBuy;
import com.hr.entity.MainBanner;
import com.hr.entity.PersonCategroy;
import com.hr.entity.QiangGouZdyEntity;
import com.hr.entity.SecondSort;
import com.hr.entity.Sort;
import com.hr.entity.Subject;
import com.hr.net.ApiConstants;
import com.hr.net.RestClient;
import com.hr.util.ActivityStack;
import com.hr.util.AppUtils;
import com.hr.util.ImageLoaderHelper;
import com.hr.util.Logger;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.hr.widgets.FenleiPageControlView;
import com.hr.widgets.NoScrollGridView;
import com.hr.widgets.PageControlView;
import com.hr.widgets.ScrollLayout;
import com.hr.widgets.XListView;
import com.jalmevex.huaibei.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import net.tsz.afinal.FinalBitmap;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity {
	/**
	 * Initial delay and period, in milliseconds, of the banner Timer scheduled in initBanner, so
	 * the first flip comes 3 s after the header is built and then every 3 s.
	 */
	protected static final int REFRESH_INTERVAL_MS = 3000;
	protected static final int MSG_BANNER_SCROLL = 3001;
	protected static final int MSG_LOAD_DONE = 3002;
	/**
	 * what value for the one-second countdown ticks that startCountdown posts to handler;
	 * loadHomeData and onDestroy remove pending ones so an old countdown stops.
	 */
	private static final int MSG_COUNTDOWN = 1000;
	/**
	 * what value set on the message that requestAreaList hands to AreaListCallback; onDestroy also
	 * removes pending messages of this kind.
	 */
	private static final int MSG_REFRESH = 4000;
	/**
	 * Categories per ScrollLayout page; it is a float so loadData's division keeps the fraction,
	 * e.g. 17 categories give 17 / 8f = 2.125, rounded up to 3 pages, where integer division would
	 * give 2 and drop the last category.
	 */
	private static final float ITEMS_PER_PAGE = 8f;
	private ImageLoaderHelper sdCardHelper;
	/**
	 * Image loader for banners and hot-buy icons; it stays null when external storage is not
	 * mounted, and each display call in this class checks for null first.
	 */
	private FinalBitmap bitmapLoader;
	protected Context context;
	private XListView listView;
	private PageControlView bannerPageControl;
	ViewFlipper bannerFlipper;
	int currentBanner = 1;
	/**
	 * Index of the banner currently shown, mirrored into bannerPageControl by nextBanner and
	 * previousBanner and reset to 0 by onRestart.
	 */
	protected int bannerIndex = 0;
	Timer timer = new Timer(); // 计时器滚动图片
	TimerTask bannerTask = new BannerTimerTask(); // 计时器
	/**
	 * Banner entries as key/value maps; fillBannerImages reads the "showpic" key for each image
	 * URL, and the list size sets the dot count and whether the timer flips at all.
	 */
	List<Map<String, Object>> banners = new ArrayList<Map<String, Object>>();
	ArrayList<MainBanner> mainBanners = new ArrayList<MainBanner>();
	ArrayList<Categroy> categories = new ArrayList<Categroy>();
	protected ArrayList<Subject> subjects = new ArrayList<Subject>();
	ArrayList<FastSale> fastSales = new ArrayList<FastSale>();
	protected ArrayList<HotBuy> hotBuys = new ArrayList<HotBuy>();
	private DisplayMetrics displayMetrics = new DisplayMetrics();
	ArrayList<Aread> areas = new ArrayList<Aread>();
	// 0 hides the city text, any other value shows it
	int cityTextVisibility = 1;
	private LinearLayout fastSaleLayout;
	String TAG = "MainActivity";
	private LinearLayout fastSaleInfoLayout;
	private LinearLayout fastSaleEndLayout;
	private LinearLayout popupOverlayLayout;
	private TextView fastSaleStateText;
	private TextView distanceText;
	private TextView headerTitleText;
	private ImageView shakeImage;
	/**
	 * Shop category tree parsed lazily from the cached "shoptype" JSON by findTwoCatPosition and
	 * then reused; clearData does not empty it.
	 */
	ArrayList<Sort> shopSorts = new ArrayList<Sort>();
	ArrayList<SecondSort> secondSorts = new ArrayList<SecondSort>();
	protected ArrayList<PersonCategroy> privateCategories = new ArrayList<PersonCategroy>();

	private ScrollLayout scrollLayout;

	private ScrollHandler scrollHandler;

	private FenleiPageControlView fenleiPageControl;

	private ScrollPageHelper scrollPageHelper;

	private LinearLayout privateLayout;

	private GridView privateGrid;

	private LinearLayout privateTitleLayout;

	/**
	 * Set to 1 to show the private-category grid in loadData; clearData resets it to 0 so the grid
	 * stays hidden unless a new load sets it again.
	 */
	protected int privateFlag = 0;

	/**
	 * Set to 1 to show the shake image in loadData; clearData resets it to 0.
	 */
	protected int shakeFlag = 0;

	/**
	 * Items for the custom flash-sale mode used when the "fastbuy" preference is "1"; fastSales
	 * backs mode "0".
	 */
	ArrayList<QiangGouZdyEntity> qiangGouList = new ArrayList<QiangGouZdyEntity>();

	private GridView fastSaleGrid;

	private TextView fastBuyTitleText;

	/**
	 * Header title text; loadData applies it only when it is not blank, so an empty value keeps
	 * the existing title.
	 */
	protected String pageTitle;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		ActivityStack.getInstance().push(this);
		context = this;
		scrollPageHelper = new ScrollPageHelper();
		// screenWidth and screenHeight are read later by fillBannerImages and showAreaPopup, so
		// the display is measured first.
		initScreenSize();
		shakeImage = (ImageView) findViewById(R.id.yaoyiyao);
		// The shake entry starts hidden; loadData shows it only when shakeFlag is 1.
		shakeImage.setVisibility(View.GONE);
		ImageView shakeCancleImage = (ImageView) findViewById(R.id.yaoyiyao_cancel);
		shakeCancleImage.setOnClickListener(new HideYaoYiYaoClickListener(
				MainActivity.this));

		shakeImage.setOnClickListener(new YaoYiYaoClickListener(
				MainActivity.this));

		// initViews finds the views that loadData and the countdown later write to and starts the
		// banner timer, so it runs before either load request starts.
		initViews();
		// Location updates are stopped once the home screen opens; the rest of this block only
		// logs what the location step stored in preferences.
		if (DHotelApplication.locationClient != null) {
			DHotelApplication.locationClient.stop();
			Logger.logTestInfo(TAG, "首页关闭定位！输出定位信息------");

			if (!PrefsUtil.getString("locationcity", "").equals("")) {
				Logger.logTestInfo(TAG, "定位成功");
			} else {
				Logger.logTestInfo(TAG, "定位失败");
			}
			Logger.logTestInfo(TAG,
					"定位城市" + PrefsUtil.getString("locationcity", ""));
			Logger.logTestInfo(TAG,
					"定位区县" + PrefsUtil.getString("district", ""));
			Logger.logTestInfo(TAG,
					"打包切换城市" + PrefsUtil.getString("changecity", ""));
		}
		// A fresh location that differs from the chosen city first goes through loadCityInfo to
		// resolve ids; otherwise the stored ids are used directly. Clearing locationEnabled
		// afterwards makes later entries, such as onRestart, skip the city lookup.
		if (isLocationChanged() && DHotelApplication.locationEnabled) {
			loadCityInfo();
		} else {
			loadHomeData();
		}
		DHotelApplication.locationEnabled = false;
	}

	/**
	 * Binds the area list to the popup grid and highlights the entry matching the stored "areaid",
	 * keeping that index in the static selectedAreaIndex.
	 */
	protected void setupAreaGrid() {
		areaAdapter = new GridAreaAdapter(this, areas);
		areaGrid.setAdapter(areaAdapter);
		selectedAreaIndex = findSelectedAreaIndex();
		areaAdapter.setSelectedPosition(selectedAreaIndex);
	}

	/**
	 * Returns the position of the area whose cid equals the stored "areaid"; when nothing matches,
	 * including an empty stored id, it falls back to 0, the first area.
	 */
	private int findSelectedAreaIndex() {
		int index = 0;
		if (PrefsUtil.getString("areaid", "").equals(0)
				|| PrefsUtil.getString("areaid", "").equals(-1)) {
			return index;
		}

		for (int i = 0; i < areas.size(); i++) {
			if (areas.get(i).getCid()
					.equals(PrefsUtil.getString("areaid", ""))) {
				index = i;
				break;
			}
		}

		return index;
	}

	/**
	 * Splits remainingMillis into days, hours, minutes and seconds by subtracting each larger unit
	 * before dividing, and shows days folded into hours. For 90,061,000 ms: days 1, hours
	 * 3,661,000 / 3,600,000 = 1, minutes 61,000 / 60,000 = 1, seconds 1, so the hour text reads
	 * 25. It does not change remainingMillis itself.
	 */
	final void updateCountdown() {
		remainingDays = remainingMillis / (24 * 60 * 60 * 1000);
		remainingHours = (remainingMillis - (remainingDays * 24 * 60 * 60 * 1000))
				/ (60 * 60 * 1000);
		remainingMinutes = (remainingMillis
				- (remainingDays * 24 * 60 * 60 * 1000) - (remainingHours
				* 60 * 60 * 1000))
				/ (60 * 1000);
		remainingSeconds = (remainingMillis
				- (remainingDays * 24 * 60 * 60 * 1000)
				- (remainingHours * 60 * 60 * 1000) - (remainingMinutes * 60 * 1000)) / 1000;
		hourText.setText((remainingHours + remainingDays * 24) + "");
		minuteText.setText(remainingMinutes + "");
		secondText.setText(remainingSeconds + "");
	}

	/**
	 * Binds the banner views from the inflated header, routes touches on the flipper to the
	 * gesture listener and starts the repeating timer. scrollHandler is created here, on the main
	 * thread, before the timer can fire, so its messages run on that thread.
	 */
	private void initBanner(View view) {
		bannerFlipper = (ViewFlipper) view.findViewById(R.id.viewFlipper);
		bannerPageControl = (PageControlView) view
				.findViewById(R.id.list_line_pageControl);
		bannerPageControl.setImgs(R.drawable.circle_01, R.drawable.circle_02);
		bannerFlipper.setOnTouchListener(new GestureTouchListener(this));
		gestureDetector = new GestureDetector(new BannerGestureListener(this));
		scrollHandler = new ScrollHandler();
		// A TimerTask can be scheduled only once, so this must not run twice on the same
		// bannerTask.
		timer.schedule(bannerTask, REFRESH_INTERVAL_MS, REFRESH_INTERVAL_MS);
	}

	/**
	 * Advances the page-control dot after the flipper shows the next banner, wrapping to 0 past
	 * the end: with 3 banners, index 2 goes back to 0.
	 */
	final void nextBanner() {
		if (bannerIndex >= banners.size() - 1) {
			bannerIndex = 0;
			bannerPageControl.setCurrentPage(bannerIndex);
		} else {
			bannerIndex++;
			bannerPageControl.setCurrentPage(bannerIndex);
		}
	}

	/**
	 * Moves the dot back one banner, wrapping from 0 to the last index: with 3 banners, 0 becomes
	 * 2.
	 */
	final void previousBanner() {
		if (bannerIndex <= 0) {
			bannerIndex = (banners.size() - 1);
			bannerPageControl.setCurrentPage(bannerIndex);
		} else {
			bannerIndex--;
			bannerPageControl.setCurrentPage(bannerIndex);
		}
	}

	/**
	 * Builds the title bar, image loader and list; initHeader must run after listView is found
	 * because it adds the header to that list.
	 */
	@Override
	public void initViews() {
		super.initViews();
		initTitleBar();
		sdCardHelper = new ImageLoaderHelper();
		if (sdCardHelper.isStorageMounted()) {
			bitmapLoader = sdCardHelper.initImageLoader(context);
		} else {
			Toast.makeText(context, "SD卡不存在", Toast.LENGTH_SHORT).show();
		}

		listView = (XListView) findViewById(R.id.list_shops);
		initHeader();
		lineText = (TextView) findViewById(R.id.line);
		themeLoadingLayout = (LinearLayout) findViewById(R.id.theme_loading_layout);
		// Only pull-to-refresh is enabled; finishLoading stops both indicators after each load.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(new XListViewRefreshListener(
				MainActivity.this));
		listView.setOnScrollListener(new ListScrollListener(MainActivity.this));
		listView.setOnItemClickListener(new HotBuyItemClickListener(
				MainActivity.this));
		hotLayout = (LinearLayout) findViewById(R.id.linhot);
	}

	/**
	 * Inflates the header that holds the banner, category pages, private grid, flash-sale block
	 * and subjects, and adds it to the list. The header is added here, before loadData first sets
	 * the adapter, which older ListView versions require.
	 */
	private void initHeader() {
		View view = getLayoutInflater().inflate(R.layout.activity_main_header,
				null);
		initBanner(view);
		scrollLayout = (ScrollLayout) view.findViewById(R.id.ScrollLayoutTest);
		listView.addHeaderView(view);
		privateLayout = (LinearLayout) view.findViewById(R.id.linprivate);
		privateTitleLayout = (LinearLayout) view
				.findViewById(R.id.linprivate_title);
		fastSaleLayout = (LinearLayout) view.findViewById(R.id.linqinggou);
		fastSaleInfoLayout = (LinearLayout) view.findViewById(R.id.qg_info);
		fastSaleEndLayout = (LinearLayout) view.findViewById(R.id.linqghs);
		fastBuyTitleText = (TextView) view.findViewById(R.id.fast_buy_title);
		fastSaleStateText = (TextView) view.findViewById(R.id.qgstate);
		hourText = (TextView) view.findViewById(R.id.hour);
		minuteText = (TextView) view.findViewById(R.id.minute);
		secondText = (TextView) view.findViewById(R.id.second);
		distanceText = (TextView) view.findViewById(R.id.tv_juli);
		moreText = (TextView) view.findViewById(R.id.more);
		moreText.setOnClickListener(new FlashSaleButtonClickListener(this));
		subjectLayout = (LinearLayout) view.findViewById(R.id.linsubject);
		// This title view is looked up in the activity layout, not in the header; loadData writes
		// pageTitle into it.
		headerTitleText = (TextView) findViewById(R.id.textView2);
	}

	/**
	 * Tracks the category ScrollLayout: bindScrollLayout records how many pages it holds and
	 * installs the page-change listener. loadData calls it after rebuilding the pages so the count
	 * matches the new set.
	 */
	class ScrollPageHelper {
		private int childCount;

		void onScreenChanged(int curIndex) {
		}

		public void bindScrollLayout(ScrollLayout scrollLayout) {
			this.childCount = scrollLayout.getChildCount();
			scrollLayout
					.setOnScreenChangeListenerDataLoad(new ScrollLayoutPageListener(
							this));
		}
	}

	/**
	 * Returns the index, within the second-level list of the category whose id is sort2parentid,
	 * of the entry whose catid equals sort2position, or 0 when the parent or entry is missing. For
	 * twocats with catids "12" and "15", sort2position 15 gives 1. shopSorts is filled from the
	 * cached "shoptype" JSON on first use.
	 */
	protected int findTwoCatPosition(int sort2parentid, int sort2position) {
		if (shopSorts.size() <= 0) {
			try {
				JSONObject jSONObject = new JSONObject(PrefsUtil.getString(
						"shoptype", ""));
				if (jSONObject.has("shoptype")) {
					JSONArray sortList = jSONObject.getJSONArray("shoptype");
					for (int i = 0; i < sortList.length(); i++) {
						Sort sort = new Sort(sortList.getJSONObject(i));
						shopSorts.add(sort);
					}
				}

			} catch (JSONException e) {
				// Malformed or empty cached JSON leaves shopSorts empty, so the lookup below finds
				// nothing and the method returns 0.
				e.printStackTrace();
			}
		}

		Sort sort = findSortById(sort2parentid);
		if (sort != null && sort.getTwocats().size() > 0) {
			for (int i = 0; i < sort.getTwocats().size(); i++) {
				if (("" + sort2position).equals(sort.getTwocats().get(i)
						.getCatid())) {
					return i;
				}
			}
		}
		return 0;
	}

	/**
	 * Linear search comparing the id as text with each sort's catid; returns null when none
	 * matches or the list is empty.
	 */
	private Sort findSortById(int sort2parentid) {
		if (shopSorts.size() > 0) {
			for (int i = 0; i < shopSorts.size(); i++) {
				if (("" + sort2parentid).equals(shopSorts.get(i).getCatid())) {
					return shopSorts.get(i);
				}
			}
		}
		return null;
	}

	/**
	 * Fetches the shop category tree when it is not cached yet; ShopTypeCallback is given the
	 * tapped position and the message. With no network nothing is sent.
	 */
	private void loadCategoryDetail(final int position) {
		Message msg = new Message();
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			msg.what = 0;
		} else {
			RequestParams params = new RequestParams();
			RestClient.post(ApiConstants.getCatsApi, params,
					new ShopTypeCallback(this, position, msg));
		}
	}

	private void initTitleBar() {
		titleNameText = (TextView) findViewById(R.id.title_name);
		titleNameText.setText(getResources().getString(R.string.app_name));
		mapButton = (ImageView) findViewById(R.id.map);
		searchButton = (ImageView) findViewById(R.id.search_btn);

		cityText = (TextView) findViewById(R.id.city);
		mapButton.setOnClickListener(new MapClickListener(MainActivity.this));
		searchButton.setOnClickListener(new ShopSearchClickListener(
				MainActivity.this));
		cityText.setOnClickListener(new CityClickListener(MainActivity.this));

	}

	/**
	 * Shows the user-chosen city when one is set; otherwise rebuilds the city name map and looks
	 * up the name for the CITYNAME value in the app's manifest meta-data.
	 */
	private void updateCityText() {
		if (AppUtils.isCityChanged()) {
			cityText.setText(PrefsUtil.getString("changecity", ""));
			Logger.logTestInfo(TAG,
					"CHANGECITY--" + PrefsUtil.getString("changecity", ""));
		} else {
			if (DHotelApplication.cityCodes == null) {
				DHotelApplication.cityCodes = new HashMap<String, String>();
			}

			DHotelApplication.cityCodes = AppUtils.loadCityNameMap(context);
			cityText.setText(DHotelApplication.cityCodes.get(DHotelApplication
					.getAppInfo().metaData.getString("CITYNAME")));
		}
	}

	PopupWindow areaPopup;
	private GridView secondGrid;
	private GridView subjectGrid;
	private GridView areaGrid;
	private LinearLayout subjectLayout;
	private TextView titleNameText;
	TextView lineText;
	private LinearLayout themeLoadingLayout;
	private ImageView mapButton;
	private ImageView searchButton;
	TextView cityText;
	LinearLayout hotLayout;
	GridAreaAdapter areaAdapter;

	/**
	 * Starts the area-list request, binds the popup's views and listeners, then shows the popup
	 * below rootView at full screen width and full height.
	 */
	public void showAreaPopup(View rootView, View layout) {
		requestAreaList();
		areaGrid = (GridView) layout.findViewById(R.id.gridView1);
		popupOverlayLayout = (LinearLayout) layout.findViewById(R.id.linpop);
		popupOverlayLayout
				.setOnClickListener(new PopupDismissClickListener(this));
		areaGrid.setOnItemClickListener(new AreaItemClickListener(MainActivity.this));
		changeCityButton = (Button) layout.findViewById(R.id.change);
		loadingView = layout.findViewById(R.id.loading2);
		curCityText = (TextView) layout.findViewById(R.id.curcity);
		// The current-city line shows the located city, or a failure notice when location stored
		// nothing.
		if (!PrefsUtil.getString("locationcity", "").equals("")) {
			curCityText.setText("当前定位城市："
					+ PrefsUtil.getString("locationcity", ""));

		} else {
			curCityText.setText("定位失败");
		}
		changeCityButton.setOnClickListener(new CityListClickListener(
				MainActivity.this));
		// The last argument makes the popup focusable, so it takes key events such as Back while
		// open.
		areaPopup = new PopupWindow(layout, screenWidth,
				ViewGroup.LayoutParams.MATCH_PARENT, true);
		// A non-null background is set so that outside touches reach the popup and dismiss it on
		// platform versions that require one.
		areaPopup.setBackgroundDrawable(new BitmapDrawable());
		areaPopup.setOnDismissListener(new PopupDismissListener(this));
		areaPopup.setFocusable(true);
		areaPopup.setTouchable(true);
		areaPopup.setOutsideTouchable(true);
		areaPopup.showAsDropDown(rootView);
		areaPopup.update();
	}

	/**
	 * Requests the areas of the stored province and city with agentid "0"; the message marked
	 * MSG_REFRESH goes to AreaListCallback along with this activity. Without network no request is
	 * made.
	 */
	private void requestAreaList() {
		Message msg = new Message();
		msg.what = MSG_REFRESH;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			msg.what = 0;
		} else {
			RequestParams params = new RequestParams();
			params.put("agentid", "0");
			params.put("provinceid", PrefsUtil.getString("provinceid", ""));
			params.put("cityid", PrefsUtil.getString("cityid", ""));
			RestClient.post(ApiConstants.getAreasApi, params,
					new AreaListCallback(this, msg));
		}
	}

	/**
	 * Rebuilds the header from the shared lists and flags, then refreshes the hot-buy list. It
	 * relies on initViews having run. The private and subject sections, and the flash-sale block
	 * in either mode, are hidden when they have no items.
	 */
	@Override
	public void loadData() {
		super.loadData();
		// Old pages are removed first so repeated loads do not stack duplicate grids.
		scrollLayout.removeAllViews();
		int count = (int) Math.ceil(categories.size() / ITEMS_PER_PAGE);
		for (int i = 0; i < count; i++) {
			NoScrollGridView gridView = new NoScrollGridView(context);
			// Each page's adapter gets the full list and its page index i;
			// CategoryItemClickListener maps taps back with the same 8 items per page, so both
			// must agree on that size.
			gridView.setAdapter(new SortAdapter(context, categories, i));
			gridView.setNumColumns(4);
			gridView.setHorizontalSpacing(1);
			gridView.setVerticalSpacing(1);
			gridView.setSelector(new ColorDrawable(0));
			gridView.setOnItemClickListener(new CategoryItemClickListener());
			scrollLayout.addView(gridView);
		}
		fenleiPageControl = (FenleiPageControlView) findViewById(R.id.pageControl);
		fenleiPageControl.bindScrollLayout(scrollLayout);
		scrollPageHelper.bindScrollLayout(scrollLayout);
		// One page holds up to 8 categories, so the dots show only when there is a second page.
		if (categories.size() <= 8) {
			fenleiPageControl.setVisibility(View.GONE);
		} else {
			fenleiPageControl.setVisibility(View.VISIBLE);
		}

		if (shakeFlag == 1) {
			shakeImage.setVisibility(View.VISIBLE);
		} else {
			shakeImage.setVisibility(View.GONE);
		}

		// The private grid needs both the flag from the load and at least one item.
		if (privateFlag == 1) {
			if (privateCategories.size() > 0) {
				privateGrid = (GridView) findViewById(R.id.gridviewprivate);
				privateLayout.setVisibility(View.VISIBLE);
				privateTitleLayout.setVisibility(View.VISIBLE);
				privateGrid.setSelector(new ColorDrawable(0));
				privateGrid.setAdapter(new CategoryAdapter(context,
						privateCategories));
				privateGrid
						.setOnItemClickListener(new IndustryItemClickListener(
								MainActivity.this));
			} else {
				privateLayout.setVisibility(View.GONE);
				privateTitleLayout.setVisibility(View.GONE);
			}
		} else {
			privateLayout.setVisibility(View.GONE);
			privateTitleLayout.setVisibility(View.GONE);
		}

		// "fastbuy" "0" shows regular flash-sale items with the start/end countdown; "1" shows
		// custom items titled by the first entry, without state, countdown or "more" link. Any
		// other value leaves the block as it was.
		if (PrefsUtil.getString("fastbuy", "").equals("0")) {
			if (fastSales.size() > 0) {
				fastSaleLayout.setVisibility(View.VISIBLE);
				moreText.setVisibility(View.VISIBLE);
				fastSaleGrid = (GridView) findViewById(R.id.gridviewqianggou);
				fastSaleGrid.setAdapter(new FastSaleAdapter(context, fastSales));

				fastSaleGrid.setSelector(new ColorDrawable(0));
				fastSaleGrid
						.setOnItemClickListener(new FlashSaleItemClickListener(
								MainActivity.this));
				// Must run after fastSaleStartTime and fastSaleEndTime are set, since it parses
				// them to start the countdown.
				parseFastSaleTime();
			} else {
				fastSaleLayout.setVisibility(View.GONE);
			}

		} else if (PrefsUtil.getString("fastbuy", "").equals("1")) {
			if (qiangGouList.size() > 0) {
				fastBuyTitleText.setText(qiangGouList.get(0).getTitle());
				fastSaleLayout.setVisibility(View.VISIBLE);
				fastSaleStateText.setVisibility(View.GONE);
				fastSaleEndLayout.setVisibility(View.GONE);
				moreText.setVisibility(View.GONE);

				fastSaleGrid = (GridView) findViewById(R.id.gridviewqianggou);
				fastSaleGrid.setAdapter(new QiangGouAdapter(context,
						qiangGouList));

				fastSaleGrid.setSelector(new ColorDrawable(0));
				fastSaleGrid
						.setOnItemClickListener(new CustomFlashItemClickListener(
								MainActivity.this));
			} else {
				fastSaleLayout.setVisibility(View.GONE);
			}

		}
		if (subjects.size() > 0) {
			subjectLayout.setVisibility(View.VISIBLE);
			subjectGrid = (GridView) findViewById(R.id.gridviewsubject);
			subjectGrid.setSelector(new ColorDrawable(0));
			subjectGrid.setAdapter(new SubjectAdapter(context, subjects));
			subjectGrid.setOnItemClickListener(new SubjectItemClickListener(
					MainActivity.this));
		} else {
			subjectLayout.setVisibility(View.GONE);
		}

		// The adapter is created once and later only notified, because it reads hotBuys directly.
		if (hotBuyAdapter != null) {
			hotBuyAdapter.notifyDataSetChanged();
		} else {
			hotBuyAdapter = new HotBuyAdapter();
			listView.setAdapter(hotBuyAdapter);
		}
		if (cityTextVisibility == 0) {
			cityText.setVisibility(View.GONE);
		} else {
			cityText.setVisibility(View.VISIBLE);
		}
		// Loading indicators are cleared only after all sections are bound.
		themeLoadingLayout.setVisibility(View.GONE);
		finishLoading();
		if (StringUtils.isNotBlank(pageTitle)) {
			headerTitleText.setText(pageTitle);
		}
		updateCityText();
	}

	private SimpleDateFormat df;
	long remainingMillis;
	private long remainingDays;
	private long remainingHours;
	private long remainingMinutes;
	private long remainingSeconds;
	TextView minuteText;
	TextView hourText;
	TextView secondText;
	protected String fastSaleStartTime;
	protected String fastSaleEndTime;
	/**
	 * Parses the sale start time and starts the countdown; an empty start string skips it. It also
	 * sets df, which startCountdown reuses, so startCountdown must not run before this.
	 */
	private void parseFastSaleTime() {
		try {
			df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			if (!fastSaleStartTime.equals("")) {
				startCountdown(df.parse(fastSaleStartTime));
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Chooses a phase from the current time: before start it counts down to the start; after start
	 * with no end time it hides the end row; after the end it shows the ended state; otherwise it
	 * counts down to the end. Each counting phase posts MSG_COUNTDOWN to handler one second later.
	 * Any exception is swallowed, leaving the views as they were.
	 */
	private void startCountdown(Date startTime) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Now is formatted and parsed back at second precision, dropping milliseconds so the
		// difference is whole seconds: start 10:00:00 and now 09:58:30 give 90,000 ms, shown as 0
		// h 1 min 30 s.
		String nowDate = sdf.format(new Date());
		System.out.println("现在时间：" + nowDate);
		try {
			Date now = df.parse(nowDate);
			remainingMillis = startTime.getTime() - now.getTime();
			distanceText.setText("距离开始：");

			if (remainingMillis > 0) {
				remainingDays = remainingMillis / (24 * 60 * 60 * 1000);
				remainingHours = (remainingMillis - (remainingDays * 24 * 60
						* 60 * 1000)) / (60 * 60 * 1000);
				remainingMinutes = (remainingMillis
						- (remainingDays * 24 * 60 * 60 * 1000) - (remainingHours * 60 * 60 * 1000))
						/ (60 * 1000);
				remainingSeconds = (remainingMillis
						- (remainingDays * 24 * 60 * 60 * 1000)
						- (remainingHours * 60 * 60 * 1000) - (remainingMinutes * 60 * 1000)) / 1000;

				hourText.setText((remainingHours + remainingDays * 24) + "");
				minuteText.setText(remainingMinutes + "");
				secondText.setText(remainingSeconds + "");

				Logger.logTestInfo(TAG, "现在时间：diff " + remainingMillis);
				Logger.logTestInfo(TAG, remainingDays + "天" + remainingHours
						+ "小时" + remainingMinutes + "分" + remainingSeconds
						+ "秒");
				Message msg = handler.obtainMessage(MSG_COUNTDOWN);
				handler.sendMessageDelayed(msg, 1000);

			} else {
				// end stays null when no end time is given, which picks the branch that only hides
				// the end row.
				Date end = null;
				if(!fastSaleEndTime.equals("")){
					end = df.parse(fastSaleEndTime);
					
				}
				if ( end != null
						&& now.getTime() - end.getTime() > 0) {
					fastSaleStateText.setText("已结束");
					fastSaleEndLayout.setVisibility(View.GONE);
				} else if (end == null) {
					fastSaleEndLayout.setVisibility(View.GONE);
				} else {
					fastSaleStateText.setText("");
					fastSaleEndLayout.setVisibility(View.VISIBLE);
					distanceText.setText("距离结束：");
					remainingMillis = end.getTime() - now.getTime();
					// At exactly the end instant the difference is 0 and no tick is posted.
					if (remainingMillis > 0) {
						remainingDays = remainingMillis / (24 * 60 * 60 * 1000);
						remainingHours = (remainingMillis - (remainingDays * 24 * 60
								* 60 * 1000)) / (60 * 60 * 1000);
						remainingMinutes = (remainingMillis
								- (remainingDays * 24 * 60 * 60 * 1000) - (remainingHours * 60 * 60 * 1000))
								/ (60 * 1000);
						remainingSeconds = (remainingMillis
								- (remainingDays * 24 * 60 * 60 * 1000)
								- (remainingHours * 60 * 60 * 1000) - (remainingMinutes * 60 * 1000)) / 1000;

						hourText.setText((remainingHours + remainingDays * 24)
								+ "");
						minuteText.setText(remainingMinutes + "");
						secondText.setText(remainingSeconds + "");

						Logger.logTestInfo(TAG, "现在时间：diff "
								+ remainingMillis);
						Logger.logTestInfo(TAG, remainingDays + "天"
								+ remainingHours + "小时" + remainingMinutes
								+ "分" + remainingSeconds + "秒");
						Message msg = handler.obtainMessage(MSG_COUNTDOWN);
						handler.sendMessageDelayed(msg, 1000);
					}

				}

			}
		} catch (Exception e) {

		}
	}

	/**
	 * Requests the home data for the stored area, province and city. Pending handler messages,
	 * including countdown ticks, are removed first so a countdown from the previous load does not
	 * run beside the new one. A user-chosen city sends agentid "0" instead of the stored agent.
	 * IndexLoadCallback receives this activity and the message; without network nothing is sent.
	 */
	final void loadHomeData() {

		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
			handler.removeMessages(MSG_COUNTDOWN);
		}

		Message msg = new Message();
		msg.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			msg.what = 0;
		} else {
			RequestParams params = new RequestParams();
			if (AppUtils.isCityChanged()) {
				params.put("agentid", "0");
			} else {
				params.put("agentid", PrefsUtil.getString("agentid", ""));
			}
			params.put("areaid", PrefsUtil.getString("areaid", ""));
			params.put("systype", "2");
			params.put("provinceid", PrefsUtil.getString("provinceid", ""));
			params.put("cityid", PrefsUtil.getString("cityid", ""));
			RestClient.postWithBaseUrl(ApiConstants.appListApi, params,
					new IndexLoadCallback(this, msg));
		}
	}

	/**
	 * Resets the flags and empties the lists that loadData reads, so sections with no new data are
	 * hidden on the next rebuild; shopSorts, secondSorts and areas are kept.
	 */
	protected void clearData() {
		privateFlag = 0;
		shakeFlag = 0;
		mainBanners.clear();
		banners.clear();
		categories.clear();
		subjects.clear();
		fastSales.clear();
		hotBuys.clear();
		privateCategories.clear();
		qiangGouList.clear();
	}

	/**
	 * Rebuilds the banner images and the dots; a single banner hides the dots, and the dots
	 * restart at page 0.
	 */
	final void refreshBanner() {
		fillBannerImages();
		if (banners.size() == 1) {
			bannerPageControl.setVisibility(View.GONE);
		} else {
			bannerPageControl.setVisibility(View.VISIBLE);
		}
		bannerPageControl.setCount(banners.size());
		bannerPageControl.setCurrentPage(0);
	}

	/**
	 * Adds one full-width image per banner, one fifth of the screen tall (384 px on a 1920 px
	 * screen). An image view is added even when its URL is empty or no loader exists, so the
	 * flipper's child count matches the dot count.
	 */
	private void fillBannerImages() {
		bannerFlipper.removeAllViews();
		if (banners.size() > 0) {
			for (int i = 0; i < banners.size(); i++) {
				ImageView imageView = new ImageView(this);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth,
						screenHeight / 5);
				imageView.setLayoutParams(params);
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				if (bitmapLoader != null && !"".equals(banners.get(i).get("showpic"))) {
					bitmapLoader
							.display(imageView, banners.get(i).get("showpic") + "");
				}
				bannerFlipper.addView(imageView);
			}
		} else {
			bannerFlipper.removeAllViews();
		}
	}

	private void initScreenSize() {
		this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		screenWidth = displayMetrics.widthPixels;
		screenHeight = displayMetrics.heightPixels;
	}

	GestureDetector gestureDetector;
	private int screenWidth;
	private int screenHeight;
	HotBuyAdapter hotBuyAdapter;

	/**
	 * Ends both list indicators, stamps the refresh time, and shows a toast when the load brought
	 * no banners, categories, subjects, flash-sale items or hot buys.
	 */
	private void finishLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
		if (mainBanners.size() <= 0 && categories.size() <= 0
				&& subjects.size() <= 0 && fastSales.size() <= 0
				&& hotBuys.size() <= 0) {
			AppUtils.showToast(context, "该城市还没有数据！");
		}
	}

	private TextView moreText;

	/**
	 * Static, so the chosen area index is shared across instances; it is passed to NearbyActivity
	 * as "areadposition".
	 */
	public static int selectedAreaIndex = 0;

	private Button changeCityButton;
	View loadingView;
	private TextView curCityText;

	/**
	 * Returns 0 while the flash sale has not started and selectedAreaIndex otherwise. If either
	 * time fails to parse, the start stays 0, so now is never below it and selectedAreaIndex is
	 * returned.
	 */
	public int computeAreaIndex() {
		long now = 0;
		long fastSaleEndTimeMillis = 0;
		long fastSaleStarttimeMillis = 0;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		now = new Date().getTime();
		try {
			fastSaleEndTimeMillis = sdf.parse(fastSaleEndTime).getTime();
			fastSaleStarttimeMillis = sdf.parse(fastSaleStartTime).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}

		if (now < fastSaleStarttimeMillis) {
			return 0;
		} else {
			return selectedAreaIndex;
		}
	}

	/**
	 * Runs on the Timer's background thread, so it only posts message 0 to scrollHandler instead
	 * of touching views; it skips posting with one or no banners or once onDestroy has cleared the
	 * handler.
	 */
	class BannerTimerTask extends TimerTask {

		@Override
		public void run() {
			if (banners.size() > 1 && scrollHandler != null) {
				scrollHandler.sendEmptyMessage(0);
			}
		}
	}

	/**
	 * Flips the banner on the thread it was built on, the main thread via initBanner. Removing
	 * queued 0 messages first collapses ticks that piled up while that thread was busy, so several
	 * flips do not run back to back.
	 */
	class ScrollHandler extends Handler {
		public ScrollHandler() { // 注意创建handler对应的构造函数
		}

		public ScrollHandler(Looper L) { // 利用looper创建handler对应的构造函数
			super(L);
		}

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				scrollHandler.removeMessages(0);
				bannerFlipper.setInAnimation(getApplicationContext(),
						R.anim.push_left_in);
				bannerFlipper.setOutAnimation(getApplicationContext(),
						R.anim.push_left_out);
				// The flipper and the dots advance together; nextBanner keeps the dot index in
				// step with showNext.
				bannerFlipper.showNext();
				nextBanner();
			}
		}
	}

	private SortAdapter sortAdapter;

	/**
	 * Target for MSG_COUNTDOWN ticks, created with the activity instance; onDestroy can set it to
	 * null.
	 */
	Handler handler = new MainHandler(this);

	@Override
	protected void onRestart() {
		super.onRestart();
		Logger.logTestInfo(TAG,"onRestart");
		DHotelApplication.locationEnabled = false;
		updateCityText();
		bannerIndex = 0;
		loadHomeData();
	}

	@Override
	protected void onPause() {
		super.onPause();
		Logger.logTestInfo(TAG,"onPause");
	}

	/**
	 * Cancels the banner task and drops pending messages; this cleanup runs only when
	 * scrollHandler exists, which initBanner creates during onCreate. handler is nulled
	 * afterwards, so nothing may post to it after this point.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.logTestInfo(TAG,"onDestroy");
		if (scrollHandler != null) {
			bannerTask.cancel();
			bannerTask = null;
			scrollHandler.removeMessages(0);
			scrollHandler = null;
			handler.removeMessages(MSG_COUNTDOWN);
			handler.removeMessages(MSG_REFRESH);
			handler.removeMessages(3000);
			handler = null;
		}
	}

	protected String cityCode;

	/**
	 * Sends the located province, city and district names to the city-id lookup; CityInfoCallback
	 * receives this activity and the message. Without network no request is made.
	 */
	public void loadCityInfo() {
		Message msg = new Message();
		msg.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			msg.what = 0;
		} else {
			RequestParams params = new RequestParams();
			params.put("provinceName", PrefsUtil.getString("province", ""));
			params.put("cityName",
					PrefsUtil.getString("locationcity", ""));
			params.put("areaName", PrefsUtil.getString("district", ""));
			RestClient.post(ApiConstants.cityIdByNameApi, params,
					new CityInfoCallback(this, msg));
		}
	}

	protected boolean hasLocation;

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * True when a located city is stored and either it or the located district does not contain
	 * the chosen city name. An empty chosen city is contained in any string, so it yields false.
	 */
	public boolean isLocationChanged() {
		if (PrefsUtil.getString("locationcity", "") != null
				&& !PrefsUtil.getString("locationcity", "").equals("")
				&& (!PrefsUtil.getString("locationcity", "").contains(
						PrefsUtil.getString("changecity", ""))
						|| !PrefsUtil.getString("district", "").contains(
								PrefsUtil.getString("changecity", "")))) {
			return true;
		}
		return false;
	}

	/**
	 * Posts the stored longitude,latitude pair to the map service's coordinate-conversion
	 * endpoint; MapSearchCallback receives the category name to search with. Without network
	 * nothing is sent.
	 */
	void locateCategory(String catename) {
		Message msg = new Message();
		msg.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			msg.what = 0;
		} else {
			RequestParams params = new RequestParams();
			params.put("coords", PrefsUtil.getString("lon", "") + ","
					+ PrefsUtil.getString("lat", ""));
			params.put("from", "5");
			params.put("to", "6");
			params.put("ak", "YOUR_BAIDU_AK");
			RestClient.postRaw("http://api.map.baidu.com/geoconv/v1/", params,
					new MapSearchCallback(this, catename));
		}
	}

	/**
	 * Maps a tap on a category page to the full list and opens the target chosen by ctype: 2 a
	 * place search, 3 an HTML5 page, 4 local activities, 5 all sorts, 6 a custom link, anything
	 * else the nearby shop list.
	 */
	public class CategoryItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// ScrollLayout pages hold 8 categories each, so a grid-local position is shifted by
			// the page offset: page n adds 8 * n. Tapping the third
			// cell (position 2) on page 1 opens categories.get(10).
			if (scrollLayout.getCurIndex() > 0
					&& scrollLayout.getCurIndex() < 2) {
				position = position + 8;
			} else if (scrollLayout.getCurIndex() >= 2) {
				position = position + scrollLayout.getCurIndex() * 8;
			}
			Intent intent = new Intent();
			if (categories.get(position).getCtype() == 2) {
				intent.setClass(MainActivity.this, BaseLoadUrlActivity.class);
				intent.putExtra("titlename", categories.get(position)
						.getCategroyname());
				// Without a located city, the search page is opened for the chosen city name; with
				// one, locateCategory converts the coordinates first.
				if (PrefsUtil.getString("locationcity", "").equals("")) {
					intent.putExtra(
							"url",
							"http://api.map.baidu.com/place/search?query="
									+ categories.get(position).getCatename()
									+ "&" + "radius=1000" + "&" + "region="
									+ PrefsUtil.getString("changecity", "")
									+ "&&output=html&src=your_company|your_app");
					context.startActivity(intent);
				} else {
					locateCategory(categories.get(position).getCatename());
				}
			} else if (categories.get(position).getCtype() == 3) {
				intent.putExtra("url", categories.get(position).getUrl());
				intent.putExtra("titlename", "黄页");
				intent.setClass(MainActivity.this, LoadHtml5Activity.class);
				context.startActivity(intent);
			} else if (categories.get(position).getCtype() == 4) {
				intent.setClass(MainActivity.this, LocalActivitiesActivity.class);
				context.startActivity(intent);
			} else if (categories.get(position).getCtype() == 5) {
				intent.setClass(context, AllSortActivity.class);
				context.startActivity(intent);
			} else if (categories.get(position).getCtype() == 6) {
				// Open type 0 shows the link in-app with the category name as title, 1 uses the
				// browser; other values do nothing.
				if (categories.get(position).getCustomhrefopentype() == 0) {
					AppUtils.openUrlWithTitle(categories.get(position)
							.getCustomhrefurl(), categories.get(position)
							.getCategroyname(), context);
				} else if (categories.get(position).getCustomhrefopentype() == 1) {
					AppUtils.openBrowser(categories.get(position)
							.getCustomhrefurl(), context);
				}
			} else {
				// A category with a second-level id needs the cached shop tree to find that
				// entry's index; if the cache is empty the tree is fetched instead of opening the
				// list.
				if (categories.get(position).getSecondcatid() > 0) {
					if(PrefsUtil.getString("shoptype", "").equals("")){
						loadCategoryDetail(position);
					}else{
						intent.putExtra("sort2parentid",
								"" + categories.get(position).getFirstcatid());
						intent.putExtra(
								"sort2position",
								findTwoCatPosition(categories.get(position)
										.getFirstcatid(), categories.get(
										position).getSecondcatid()));
						intent.putExtra("titlename", categories.get(position)
								.getCategroyname());
						intent.putExtra("areadposition", selectedAreaIndex);
						intent.setClass(context, NearbyActivity.class);
						context.startActivity(intent);
					}
				} else {
					// A top-level category opens the list with sort2position -1, with no
					// second-level entry chosen.
					intent.setClass(context, NearbyActivity.class)
							.putExtra("sort2parentid",
									"" + categories.get(position).getFirstcatid())
							.putExtra("sort2position", -1)
							.putExtra("areadposition", selectedAreaIndex)
							.putExtra("titlename",
									categories.get(position).getCategroyname());
					context.startActivity(intent);
				}

			}
		}
	}

	/**
	 * Feeds the hot-buy rows straight from hotBuys, so loadData only needs notifyDataSetChanged
	 * after the list changes. The last position is drawn as the "more" row in place of its item.
	 */
	public class HotBuyAdapter extends BaseAdapter {
		final MainActivity activity = MainActivity.this;

		@Override
		public int getCount() {
			return hotBuys.size();
		}

		@Override
		public Object getItem(int position) {
			return hotBuys.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			HotBuyViewHolder holder;
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.list_group_item2, null);
				holder = new HotBuyViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (HotBuyViewHolder) convertView.getTag();
			}
			HotBuy hotBuy = hotBuys.get(position);
			if (position == (hotBuys.size() - 1)) {
				holder.moreText.setVisibility(View.VISIBLE);
				holder.contentLayout.setVisibility(View.GONE);
				holder.moreText.setOnClickListener(new SendBroadcastClickListener(this));
			} else {
				// Rows from convertView are reused. The iscustom 1 branch hides the price views,
				// and the iscustom 0 branch shows them again, so a recycled row does not keep
				// them hidden.
				if (hotBuy.getIscustom() == 0) {
					if (bitmapLoader != null) {
						// An item without pictures yields an empty URL, which skips the display
						// call.
						String picUrl = hotBuy.getPicList().size() > 0 ? hotBuy.getPicList().get(0) : "";
						if (!"".equals(picUrl)) {
							bitmapLoader.display(holder.iconImage, hotBuy.getPicList().get(0));
						}
					}
					// The sales count shows only when sell_isshow is "1"; a null flag hides it.
					if (hotBuy.getSell_isshow() != null && hotBuy.getSell_isshow().equals("1")) {
						holder.salesText.setText("已售" + hotBuy.getPurchasedcount());
						holder.salesText.setVisibility(View.VISIBLE);
					} else {
						holder.salesText.setVisibility(View.GONE);
					}
					holder.moreText.setVisibility(View.GONE);
					holder.contentLayout.setVisibility(View.VISIBLE);
					holder.titleText.setText(hotBuy.getTitle());
					holder.infoText.setText(hotBuy.getSubtitle());
					holder.priceText.setText(hotBuy.getPrice() + "");
					holder.oldPriceText.setText(hotBuy.getOriginalprice() + "元");
					// Strike-through marks the original price.
					holder.oldPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
					holder.priceText.setVisibility(View.VISIBLE);
					holder.oldPriceText.setVisibility(View.VISIBLE);
					holder.curPriceText.setVisibility(View.VISIBLE);
				} else if (hotBuy.getIscustom() == 1) {
					if (bitmapLoader != null) {
						if (!"".equals(hotBuy.getCustomShowpic().getPic())) {
							bitmapLoader.display(holder.iconImage, hotBuy.getCustomShowpic().getPic());
						}
					}
					holder.salesText.setVisibility(View.GONE);
					holder.moreText.setVisibility(View.GONE);
					holder.contentLayout.setVisibility(View.VISIBLE);
					holder.titleText.setText(hotBuy.getCustomtitle());
					holder.infoText.setText(hotBuy.getCustomintro());
					holder.priceText.setVisibility(View.GONE);
					holder.oldPriceText.setVisibility(View.GONE);
					holder.oldPriceText.setVisibility(View.GONE);
					holder.curPriceText.setVisibility(View.GONE);
				}
			}
			return convertView;
		}
	}

	/**
	 * Caches the row's child views so recycled rows skip findViewById.
	 */
	public class HotBuyViewHolder {
		TextView curPriceText;
		TextView salesText;
		TextView distanceText;
		TextView titleText;
		TextView infoText;
		TextView priceText;
		TextView oldPriceText;
		ImageView iconImage;
		TextView moreText;
		LinearLayout contentLayout;

		HotBuyViewHolder(View vi) {
			curPriceText = (TextView) vi.findViewById(R.id.curprice);
			salesText = (TextView) vi.findViewById(R.id.salenumber);
			distanceText = (TextView) vi.findViewById(R.id.juli);
			titleText = (TextView) vi.findViewById(R.id.title);
			infoText = (TextView) vi.findViewById(R.id.info);
			priceText = (TextView) vi.findViewById(R.id.price);
			oldPriceText = (TextView) vi.findViewById(R.id.oldprice);
			iconImage = (ImageView) vi.findViewById(R.id.icon);
			moreText = (TextView) vi.findViewById(R.id.more);
			contentLayout = (LinearLayout) vi.findViewById(R.id.content);
		}
	}

}
