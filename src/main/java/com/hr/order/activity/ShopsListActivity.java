/*
 * Shows a paged, pull-to-refresh list of products for one shop, with a sort popup, a sales-order
 * switch and a sliding category menu. loadShops and loadCategories each run an HTTP POST on a new
 * thread and add parsed items to shops or categories through runOnUiThread. Each then sends a
 * Message to handler whose what field reports success or failure. Both requests read the shared
 * fields shopId, catId, pageNo and orderType, so these must be set before a request starts.
 * loadData binds shops to the list adapter and turns categories into names for the sliding menu.
 */
package com.hr.order.activity;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hr.adapter.SelectableTextAdapter;
import com.hr.adapter.ShopListAdapter;
import com.hr.base.BaseActivity;
import com.hr.entity.NewShopEntity;
import com.hr.entity.OrderProductEntity;
import com.hr.net.ApiConstants;
import com.hr.net.HttpClient2;
import com.hr.net.HttpResponse2;
import com.hr.util.ActivityStack;
import com.hr.util.Logger;
import com.hr.widgets.XListView;
import com.slidingmenu.lib.SlidingMenu;
import com.jalmevex.huaibei.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles its own clicks for the back button, the category toggle and the two filter bars; list
 * items, paging and popup choices go to separate listener classes.
 */
public class ShopsListActivity extends BaseActivity implements View.OnClickListener {
	private ImageView backButton;
	private TextView titleView;
	private ImageView rightArrow, leftArrow;
	private TextView listTypeText;
	/**
	 * Names shown in the sliding menu; loadData appends to this list without clearing it, and
	 * onClick treats a non-empty list as categories already loaded.
	 */
	private ArrayList<String> categoryNames = new ArrayList<String>();
	private String shopId = "";
	protected String catId = "";
	private ListView menuListView, preferentialListView, sortListView;
	XListView listView;
	LinearLayout loadingLayout;
	/**
	 * Backing list of the shop adapter; loadShops fills it only on the UI thread, and it is
	 * cleared when switching to sales order.
	 */
	ArrayList<NewShopEntity> shops = new ArrayList<NewShopEntity>();
	private static final int NO_ORDER = 0;
	protected static final int DEFAULT_ORDER = 1;
	Handler handler = new ShopsListHandler(this);
	// 滑动菜单层
	SlidingMenu slidingMenu;
	/**
	 * Page sent with each product request, with 10 items per page; it is reset to 1 when the sales
	 * filter is chosen.
	 */
	protected int pageNo = 1;
	/**
	 * The value loadShops sends: DEFAULT_ORDER (1) at start and after the sort popup is opened, 4
	 * after the sales filter is chosen.
	 */
	protected int orderType = DEFAULT_ORDER;
	protected String logTag = "ShopsListActivity";
	// 弹出框
	PopupWindow popupWindow;
	/**
	 * Parsed category entries, which loadCategories adds on the UI thread.
	 */
	ArrayList<OrderProductEntity> categories = new ArrayList<OrderProductEntity>();
	// 排序和优惠
	private LinearLayout sortLayout, preferentialLayout;
	private TextView preferentialText;
	TextView sortText;
	ShopListAdapter shopAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shops_list);
		ActivityStack.getInstance().push(this);
		shopId = getIntent().getStringExtra("shopid");
		initViews();
	}

	@Override
	public void initViews() {
		initTitle();
		initSlidingMenu();
		// The first request starts before the list view is looked up; its thread touches only
		// shops, the request fields and handler, never a view.
		loadShops(orderType + "");

		loadingLayout = (LinearLayout) findViewById(R.id.theme_loading_layout);

		listView = (XListView) findViewById(R.id.shops_list);
		// The header is added before any adapter is set, which ListView requires on older Android
		// versions.
		listView.addHeaderView(LayoutInflater.from(this).inflate(
				R.layout.shops_list_header, null, false));
		// 初始化pop信息
		sortText = (TextView) findViewById(R.id.sort_type);
		preferentialText = (TextView) findViewById(R.id.preferential);
		sortLayout = (LinearLayout) findViewById(R.id.sort_quyu);
		preferentialLayout = (LinearLayout) findViewById(R.id.preferential_quyu);
		sortLayout.setOnClickListener(this);
		preferentialLayout.setOnClickListener(this);
		leftArrow = (ImageView) findViewById(R.id.img_left);
		rightArrow = (ImageView) findViewById(R.id.img_right);
		leftArrow.setImageResource(R.drawable.bottom_jiantou);
		rightArrow.setImageResource(R.drawable.bottom_jiantou);

		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setOnItemClickListener(new ShopListItemClickListener(this));
		listView.setXListViewListener(new ShopsListLoadListener(this));

		sortListView = new ListView(this);
		sortListView.setCacheColorHint(0);
		sortListView.setDivider(null);
		sortListView.setSelector(R.drawable.btn_blockdown_selector);
		sortListView.setBackgroundResource(R.color.pop_backc_color);
		// The three labels shown and the list passed to CategoryItemClickListener are the same
		// object; the first label is shown initially.
		ArrayList<String> sortList = new ArrayList<String>();
		sortList.add("默认排序");
		sortList.add("价格由高到低");
		sortList.add("价格由低到高");
		sortText.setText(sortList.get(0));
		SelectableTextAdapter sortAdapter = new SelectableTextAdapter(this,
				sortList);
		sortListView.setAdapter(sortAdapter);
		sortListView.setOnItemClickListener(new CategoryItemClickListener(this,
				sortList));

		preferentialListView = new ListView(this);
		preferentialListView.setCacheColorHint(0);
		preferentialListView.setDivider(null);
		preferentialListView.setSelector(R.drawable.btn_blockdown_selector);
		preferentialListView.setBackgroundResource(R.color.pop_backc_color);
		ArrayList<String> preferentialList = new ArrayList<String>();
		// Fills five entries with the same label; the bar shows the first.
		for (int i = 0; i < 5; i++) {
			preferentialList.add("销量优先");
		}
		preferentialText.setText(preferentialList.get(0));
		SelectableTextAdapter preferentialAdapter = new SelectableTextAdapter(
				this, preferentialList);
		preferentialListView.setAdapter(preferentialAdapter);
		// The base initViews runs last, after every view field here has been assigned.
		super.initViews();
	}

	/**
	 * 
	 * @brief 初始化slidingMenu
	 */
	private void initSlidingMenu() {
		// configure the SlidingMenu
		slidingMenu = new SlidingMenu(this);
		// The menu slides in from the right and opens only by a drag from the screen edge;
		// SLIDING_WINDOW attaches it to the whole window.
		slidingMenu.setMode(SlidingMenu.RIGHT);
		slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
		slidingMenu.setShadowWidthRes(R.dimen.shadow_width);
		slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		slidingMenu.setFadeEnabled(true);
		slidingMenu.setFadeDegree(0.35f);
		slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_WINDOW);
		slidingMenu.setMenu(R.layout.slide_menu);
		View slideMenuView = slidingMenu.getMenu();
		Button btnAll = (Button) slideMenuView.findViewById(R.id.all);
		menuListView = (ListView) slideMenuView.findViewById(R.id.listmenu);
		// The all button and the menu items go to FilterClickListener and
		// CategoryFilterItemClickListener, each given this activity.
		btnAll.setOnClickListener(new FilterClickListener(this));
		menuListView.setOnItemClickListener(new CategoryFilterItemClickListener(
				this));
	}

	/**
	 * 结束加载
	 */
	final void onLoadFinish() {
		// Ends both the pull-down and the load-more indicators, so it can follow either kind of
		// request, and sets the last-refresh label to 刚刚.
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}

	/**
	 * Must run after initViews, since it uses listView and menuListView. Each call builds a new
	 * adapter over shops and appends every category name again, so two calls with three categories
	 * leave six names.
	 */
	@Override
	public void loadData() {
		shopAdapter = new ShopListAdapter(this, shops);
		listView.setAdapter(shopAdapter);
		for (int i = 0; i < categories.size(); i++) {
			categoryNames.add(categories.get(i).getCategroyname());
		}
		menuListView.setAdapter(new SelectableTextAdapter(this, categoryNames));
		super.loadData();
		if (categoryNames.size() <= 0) {
		}
	}

	/**
	 * 
	 * @brief 初始化标题
	 */
	private void initTitle() {
		titleView = (TextView) findViewById(R.id.title_name);
		// The title comes from a non-blank "titleName" extra, else 商品列表; list_type_text is made
		// visible and routed to onClick to open the category menu.
		if (StringUtils.isNotBlank(getIntent().getStringExtra("titleName"))) {
			titleView.setText(getIntent().getStringExtra("titleName"));
		} else {
			titleView.setText("商品列表");
		}
		backButton = (ImageView) findViewById(R.id.gohome_btn);
		backButton.setOnClickListener(this);
		listTypeText = (TextView) findViewById(R.id.list_type_text);
		listTypeText.setVisibility(View.VISIBLE);
		listTypeText.setOnClickListener(this);
	}

	/**
	 * Shows lv in a full-width, wrap-height popup anchored below view; each call builds a new
	 * PopupWindow and stores it in popupWindow, replacing the earlier reference.
	 */
	public void showPopup(TextView view, ListView lv) {
		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();
		int width = display.getWidth();
		popupWindow = new PopupWindow(lv, width,
				LinearLayout.LayoutParams.WRAP_CONTENT, true);
		// A background drawable is set because on older Android versions a PopupWindow only closes
		// on outside touches and Back when it has one.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOnDismissListener(new PopupDismissListener2(this));
		popupWindow.setFocusable(true);
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		// 设置点击屏幕其他区域关闭Popup window
		popupWindow.showAsDropDown(view);
		popupWindow.update();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sort_quyu:
			// Opening the sort popup resets orderType to DEFAULT_ORDER but does not reload the
			// list itself.
			orderType = DEFAULT_ORDER;
			showPopup(sortText, sortListView);
			leftArrow.setImageResource(R.drawable.top_jiantou);
			rightArrow.setImageResource(R.drawable.bottom_jiantou);
			sortText.setTextColor(getResources().getColor(
					R.color.person_stylecolor));
			preferentialText.setTextColor(getResources().getColor(
					R.color.tab_text));
			break;
		case R.id.preferential_quyu:
			// Only a switch into sales order (4) reloads; a second tap while orderType is already
			// 4 does nothing. The reload starts at page 1 with an emptied shops list and shows the
			// loading layout.
			if (orderType != 4) {
				pageNo = 1;
				leftArrow.setImageResource(R.drawable.bottom_jiantou);
				rightArrow.setImageResource(R.drawable.top_jiantou);
				sortText.setTextColor(getResources().getColor(R.color.tab_text));
				preferentialText.setTextColor(getResources().getColor(
						R.color.person_stylecolor));
				orderType = 4;
				loadingLayout.setVisibility(View.VISIBLE);
				shops.clear();
				loadShops(orderType + "");
			}
			break;
		case R.id.gohome_btn:
			finish();
			break;
		case R.id.list_type_text:
			// The first tap only fetches categories; the menu opens on a later tap once
			// categoryNames is non-empty.
			if (categoryNames.size() > 0) {
				slidingMenu.toggle();
			} else {
				loadCategories();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 
	 * @brief 分页加载商品列表
	 * @param orderType
	 */
	public void loadShops(String orderType) {
		// what stays 0 if an IOException or JSONException is thrown and becomes 1 once the request
		// finishes without one, even when the response was null or had no product array.
		final Message msg = new Message();
		msg.what = 0;
		final String url = ApiConstants.apiBaseUrl + ApiConstants.getProductListByCatIdApi;
		// 网络请求在子线程中执行；列表在界面线程中先行更新，handler 随后收到 msg
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Map<String, String> itemMap = new HashMap<String, String>();
					itemMap.put("shopid", shopId);
					// The activity's orderType field is read when the thread runs, as are catId
					// and pageNo, so changes made before then are what get sent.
					itemMap.put("orderType", ShopsListActivity.this.orderType + "");
					itemMap.put("catid", catId);
					itemMap.put("pageNo", Integer.toString(pageNo));
					itemMap.put("pageSize", "10");
					Logger.logTestInfo("params", itemMap.toString());
					HttpResponse2 response = new HttpClient2().post(url, itemMap);
					Logger.logTestInfo("1111111111111111", "url=" + url.toString()
							+ "parms=" + itemMap.toString());
					if (null != response) {
						response.getResponseCode();
						Logger.logTestInfo("OrderActivity", response.getBody()
								.toString());
						JSONObject jb = new JSONObject(response.getBody().toString());
						/**
						 * 解析商品列表
						 */
						final JSONArray array = jb.optJSONArray("porductList");
						if (array != null) {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									// Each element is cast to JSONObject and wrapped in a
									// NewShopEntity; entries are appended, so a fresh first page
									// needs shops cleared beforehand.
									for (int i = 0; i < array.length(); i++) {
										NewShopEntity entity = new NewShopEntity(
												(JSONObject) array.opt(i));
										shops.add(entity);
									}
								}
							});
						}
					}
					msg.what = 1;
					handler.sendMessage(msg);
				} catch (IOException e) {
					e.printStackTrace();
					handler.sendMessage(msg);
				} catch (JSONException e) {
					e.printStackTrace();
					handler.sendMessage(msg);
				}
			}
		}).start();
	}

	/**
	 * 
	 * @brief 加载商品分类信息，异步
	 */
	public void loadCategories() {
		final Message msg = new Message();
		// 115 marks a failure or a null response; 114 marks any parsed response, even one whose
		// category array was empty or absent.
		msg.what = 115;
		final String url = ApiConstants.apiBaseUrl
				+ ApiConstants.productCategoryListApi;
		// 网络请求在子线程中执行；分类在界面线程中先行加入，handler 随后收到 msg
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Map<String, String> itemMap = new HashMap<String, String>();
					itemMap.put("shopid", shopId);
					HttpResponse2 response = new HttpClient2().post(url, itemMap);
					if (null != response) {
						response.getResponseCode();
						final JSONObject jb = new JSONObject(response.getBody().toString());
						final JSONArray array = jb.optJSONArray("porductCategoryList");
						// Categories are added only when the array has at least one entry, and
						// they are appended, so a repeat call adds duplicates.
						if (array != null && array.length() > 0) {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									for (int i = 0; i < array.length(); i++) {
										OrderProductEntity entity = new OrderProductEntity(
												(JSONObject) array.opt(i));
										categories.add(entity);
									}
								}
							});
						}
						msg.what = 114;
						Logger.logTestInfo("OrderActivity", jb.toString());
					}
					// On the normal path this is sent after the UI-thread task has been posted;
					// each catch block also sends it with what still at 115.
					handler.sendMessage(msg);
				} catch (IOException e) {
					e.printStackTrace();
					handler.sendMessage(msg);
				} catch (JSONException e) {
					e.printStackTrace();
					handler.sendMessage(msg);
				}
			}
		}).start();
	}
}
