/*
 * Searches nearby shops or group-buy offers by keyword and keeps a comma-separated search history
 * in preferences. Typing a keyword and pressing search calls search, which records a new keyword,
 * reloads the history list, and calls requestSearch to post the query to the shop-search API. The
 * response goes to ShopsSearchResponseHandler together with a Message whose what value marks a
 * first search or a load-more. loadData then switches from the history layout to the result list
 * and picks the shop or group-buy adapter from currentTabKeyword. The two tabs share shopList,
 * groupList and shopData, which are cleared before each tab switch.
 */
package com.hr.order.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.hr.adapter.GroupBuyAdapter;
import com.hr.adapter.KeywordHistoryAdapter;
import com.hr.adapter.ShopListAdapter2;
import com.hr.base.BaseActivity;
import com.hr.data.ShopListModel;
import com.hr.entity.GroupBuy;
import com.hr.entity.ShopEntity;
import com.hr.net.ApiConstants;
import com.hr.net.RestClient;
import com.hr.util.AppUtils;
import com.hr.util.ActivityStack;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.hr.widgets.XListView;
import com.umeng.analytics.MobclickAgent;
import com.jalmevex.huaibei.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * 商店搜索
 * 
 */
public class ShopsSearchActivity extends BaseActivity implements
		View.OnClickListener {
	protected final static String TAG = "ShopsSearchActivity";

	/**
	 * Codes placed in Message.what for the response handler: 501 for a first search, 504 for a
	 * load-more.
	 */
	private static final int MSG_SEARCH = 501;
	private static final int MSG_SEARCH_MORE = 504;
	protected static final int MSG_REQUEST_OK = 500;
	protected static final int MSG_REQUEST_FAILED = 503;
	ProgressDialog progressDialog;

	/**
	 * Each request asks for up to 100 results per page.
	 */
	private static final int PAGE_SIZE = 100;

	private TextView titleView;
	private ImageView homeButton;
	private Button searchButton;
	private Button clearButton;;
	private LinearLayout historyLayout;
	private LinearLayout resultLayout;
	AutoCompleteTextView searchInput;
	private XListView resultList;
	private ListView historyList;
	ShopListAdapter2 shopAdapter;
	protected ShopListModel shopData;
	protected ArrayList<ShopEntity> shopList = new ArrayList<ShopEntity>();
	/**
	 * Chooses MSG_SEARCH_MORE in requestSearch; stopRefresh sets it back to false.
	 */
	boolean isLoadingMore = false;
	TextView searchTextView;
	Context context;
	/**
	 * Holds the history keywords newest first, as built by loadHistory.
	 */
	String[] historyItems = new String[] {};
	Handler handler = new ShopsSearchHandler(this);
	String searchHistory;
	int page=1;
	private KeywordHistoryAdapter historyAdapter;
	private TextView groupTab;
	private TextView shopTab;
	/**
	 * The tab value sent as "searchtype": "1" for shops, "0" for group buys.
	 */
	String currentTabKeyword="1";
	private GroupBuyAdapter groupAdapter;
	ArrayList<GroupBuy> groupList=new ArrayList<GroupBuy>();
	/**
	 * Tracks the same tab as an int, 1 for shops and 2 for group buys, so that clicking the tab
	 * already shown does nothing.
	 */
	private int currentTab=1;  //默认是商户搜索
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acitivity_shops_search);
		ActivityStack.getInstance().push(this);
		context = this;
		initViews();

	}

	/**
	 * 加载搜索记录
	 */
	private void loadHistory() {
	
		// The stored value is a list of keywords, each followed by a comma, for example
		// "tea,noodle,".
		searchHistory = PrefsUtil.getPref("searhistoty","").toString();		
		if (searchHistory.length() > 0) {
		
			// String.split drops the trailing empty entry, so "tea,noodle," gives
			// ["tea","noodle"], which is reversed to ["noodle","tea"] so that the latest keyword
			// comes first.
			String[] tempArray = searchHistory.split(",");
			clearButton.setVisibility(View.VISIBLE);
			//数组最新加载
			historyItems = new String[tempArray.length];
			for (int i = 0; i < tempArray.length; i++) {
				historyItems[i] = tempArray[tempArray.length - 1 - i];
			}
		} else {
		    clearButton.setVisibility(View.GONE);
			historyItems = new String[] {};

		}
	
			// The adapter is rebuilt only when one already exists; on the first call from
			// initViews it is still null, and initViews creates it right after.
			if (historyAdapter != null) {
				historyAdapter = new KeywordHistoryAdapter(this, historyItems);
				historyList.setAdapter(historyAdapter);

			}

		

	}

	@Override
	public void initViews() {
		initTitleBar();
		searchInput = (AutoCompleteTextView) this
				.findViewById(R.id.autotv_searchresult);
		searchButton = (Button) this.findViewById(R.id.seach);
		clearButton = (Button) this.findViewById(R.id.clear);
		historyLayout = (LinearLayout) this.findViewById(R.id.linseach);
		
		//相关团购还是商家切换的tab按钮
		historyList = (ListView) this.findViewById(R.id.list);
        groupTab=(TextView)this.findViewById(R.id.group);
        shopTab=(TextView)this.findViewById(R.id.shop);
        groupTab.setOnClickListener(this);
        shopTab.setOnClickListener(this);
		// Must run after clearButton and historyList are found, because loadHistory changes both.
		loadHistory();
		//默认是搜索商家
		selectShopTab();
		historyAdapter = new KeywordHistoryAdapter(this, historyItems);
		historyList.setAdapter(historyAdapter);
	
		resultLayout = (LinearLayout) this.findViewById(R.id.seachdata);
		resultList = (XListView) this.findViewById(R.id.listdata);
		searchTextView = (TextView) this.findViewById(R.id.searchtext);
		searchButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		historyList.setOnItemClickListener(new SearchSuggestionClickListener(
				this));
		resultList.setPullLoadEnable(false);
		resultList.setPullRefreshEnable(false);
	}
	/**
	 * 初始化头部
	 */
	private void initTitleBar() {
		titleView = (TextView) this.findViewById(R.id.title_name);
		titleView.setText("搜索");
		homeButton = (ImageView) this.findViewById(R.id.gohome_btn);
		homeButton.setVisibility(View.VISIBLE);
		homeButton
				.setOnClickListener(new SearchBackClickListener(this));

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
//		关键字搜索
		case R.id.seach:
			// Both result lists are cleared so that the new search does not add to the old
			// results.
			shopList.clear();
			groupList.clear();
			search();
			break;
	   //移除历史记录
		case R.id.clear:
			// After the key is removed, loadHistory reads the default "" and hides the clear
			// button.
			PrefsUtil.removePref("searhistoty");
		    loadHistory();
			break;
		case R.id.shop:
			   // The keyword is switched by selectShopTab before search, so the request carries
			   // searchtype "1"; currentTab is set only after the request is sent.
			   if(currentTab!=1){
				   shopList.clear();
					if (shopData != null) {
						shopData.shops.clear();
					}
					groupList.clear();
				   selectShopTab();			
				   search();
				   currentTab=1;
			   }
			break;
   //相关团购		
		case R.id.group:
		   if(currentTab!=2){
			   shopList.clear();
			   groupList.clear();
				if (shopData != null) {
					shopData.shops.clear();
				}
			   selectGroupTab();
			   search();
               currentTab=2;			    
		   }	
			break;
		}
		
	}
	/**
	 * 选中相关团购的tab
	 */
	private void selectGroupTab() {
		currentTabKeyword="0";
        resetTabColors();
		groupTab.setTextColor(this.getResources().getColor(R.color.person_stylecolor));
	}
	/**
	 * 选中搜店的tab
	 */
	private void selectShopTab() {
		currentTabKeyword="1";
		resetTabColors();
		shopTab.setTextColor(this.getResources().getColor(R.color.person_stylecolor));
	}
   /**
    * 重置tab颜色
    */
	private void resetTabColors(){
    	groupTab.setTextColor(this.getResources().getColor(R.color.bgColor));
        shopTab.setTextColor(this.getResources().getColor(R.color.bgColor));
    	
    }
	/**
	 * 关键字搜索
	 */
	void search() {
		// Tells the adapters about the cleared lists, so old rows vanish before the new results
		// come back.
		if (shopAdapter != null) {
			shopAdapter.notifyDataSetChanged();
		}
		if (groupAdapter != null) {
			groupAdapter.notifyDataSetChanged();
		}
		if (searchInput.getText().toString().length() > 0) {
			String storedHistory = PrefsUtil.getPref("searhistoty", "");
			
			if (storedHistory.length() > 0) {
				// This is a substring test on the whole stored string, so a keyword found inside
				// an earlier one, such as "tea" after "green tea,", is not stored again but is
				// still searched.
				if (storedHistory.contains(searchInput.getText().toString())) {
					// 如果搜索记录中已经存在，不需要重新记录搜索记录
					requestSearch();

				} else {
					// Appends the new keyword and its comma at the end, so it becomes the first
					// item once loadHistory reverses the list.
					PrefsUtil.putPref("searhistoty", storedHistory + searchInput.getText().toString() + ",");
					loadHistory();
					requestSearch();
				}

			} else {
				// 如果搜索记录不存在，
				PrefsUtil.putPref("searhistoty", searchInput.getText().toString() + ",");
				loadHistory();
				requestSearch();
			}
		} else {

			AppUtils.showToast(context, "请输入搜索内容");
		}
	}

	/**
	 * 调用接口请求数据
	 */
	final void requestSearch() {
		AppUtils.hideKeyboard(this);
		//开始请求
		progressDialog=ProgressDialog.show(this, null, "搜索中...",true);
		progressDialog.setCancelable(true);
		Message message = new Message();
		// A what value of 504 tells the response handler to add to the loaded results, 501 to show
		// a first page.
		if (isLoadingMore) {
			message.what = MSG_SEARCH_MORE;
		} else {
			message.what = MSG_SEARCH;
		}
		// Offline, the dialog is closed and a toast is shown, and the message is not sent
		// anywhere.
		if (!NetworkUtil
				.isNetworkAvailable(getApplicationContext())) {
			message.what = 0;
			progressDialog.dismiss();
			AppUtils.showToast(context, "网络不可用，请检查网络连接");

		} else {
			RequestParams params=new RequestParams();
		
			params.put("provinceid", PrefsUtil.getPref("provinceid", ""));
			params.put("cityid", PrefsUtil.getPref("cityid", ""));
			params.put("areaid", PrefsUtil.getPref("areaid", "-1"));
			// Sends the connected Wi-Fi BSSID with its colons removed and in upper case.
			params.put("devicemac", AppUtils
					.getWifiBssid(context).replace(":", "")
							.toUpperCase());
						params.put("longitude", PrefsUtil.getPref("lon", ""));
			params.put("latitude", PrefsUtil.getPref("lat", ""));
			try {
				// The keyword is URL-encoded here; if the encoding throws, the request is sent
				// without a shopname.
				params.put("shopname",
						URLEncoder.encode(searchInput.getText().toString(),
								"utf-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			params.put("calltype", "2");
			params.put("pageNo", page+"");
			params.put("pageSize", PAGE_SIZE+"");
			// Tells the server whether to search shops or group buys, from the tab selected at the
			// time.
			params.put("searchtype", currentTabKeyword);
			
			
			
			RestClient.post( ApiConstants.nearShopSearchApi, params,new ShopsSearchResponseHandler(this, message));

		}

	}

	/**
	 * 加载数据
	 */
	@Override
	public void loadData() {
		super.loadData();
		resultLayout.setVisibility(View.VISIBLE);
		historyLayout.setVisibility(View.GONE);
		// Anything other than "1" is taken as the group-buy tab, with its own adapter, load
		// listener and item listener.
		if(currentTabKeyword.equals("1")){
		shopAdapter = new ShopListAdapter2(this, shopList);
		resultList.setAdapter(shopAdapter);
		resultList.setPullRefreshEnable(false);
		resultList.setXListViewListener(new ShopsSearchLoadListener(this));
		resultList.setOnItemClickListener(new ShopSearchItemClickListener(
				ShopsSearchActivity.this));
		}else{
			groupAdapter = new GroupBuyAdapter(ShopsSearchActivity.this, groupList);
			resultList.setAdapter(groupAdapter);
			resultList.setPullRefreshEnable(false);
			resultList.setXListViewListener(new ShopsSearchPullListener(this));
			resultList.setOnItemClickListener(new SearchGroupBuyItemClickListener(
					ShopsSearchActivity.this));
		}
	}

	/**
	 * 结束加载
	 */
	final void stopRefresh() {
		resultList.stopRefresh();
		resultList.stopLoadMore();
		resultList.setRefreshTime("刚刚");
		// Cleared here, so the next requestSearch counts as a first search unless a load-more sets
		// it again.
		isLoadingMore = false;

	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(ShopsSearchActivity.this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(ShopsSearchActivity.this);
	}

}
