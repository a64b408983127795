/*
 * Shows a paged list of group-buy deals from the team-buy API in an XListView that supports
 * pull-to-refresh and pull-to-load-more. Each load runs on a worker thread: it posts the shop,
 * category, area, sort, location, agent and region fields with pageNo, then parses the "bannermap"
 * object into a Banner and a TeamBuyListModel. On the main thread it then replaces or extends
 * groupBuys, the list that GroupBuyAdapter shows. Afterwards a Message whose what code records the
 * outcome goes to the handler. The refresh listener resets pageNo to 1, and the load-more listener
 * increments it, before calling loadGroupBuys again.
 */
package com.hr.order.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hr.DHotelApplication;
import com.hr.adapter.GroupBuyAdapter;
import com.hr.base.BaseActivity;
import com.hr.data.TeamBuyListModel;
import com.hr.entity.Banner;
import com.hr.entity.GroupBuy;
import com.hr.net.ApiConstants;
import com.hr.net.HttpClient2;
import com.hr.net.HttpResponse2;
import com.hr.util.AppUtils;
import com.hr.util.ImageLoaderHelper;
import com.hr.util.JsonUtils;
import com.hr.util.Logger;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.hr.widgets.XListView;
import com.hr.widgets.XListView.IXListViewListener;
import com.jalmevex.huaibei.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import net.tsz.afinal.FinalBitmap;

import org.json.JSONException;
import org.json.JSONObject;

public class LianjieGroupListActivity extends BaseActivity implements View.OnClickListener {

	protected static final String TAG = "LianjieGroupListActivity" ;
	XListView listView;

	/**
	 * group buy list
	 */
	ArrayList<GroupBuy> groupBuys = new ArrayList<GroupBuy>();
	GroupBuyAdapter listAdapter;

	LinearLayout loadingLayout;

	FinalBitmap bitmapUtils;
	/**
	 * Static, so every instance of this activity shares the value; it is sent as areaid on each
	 * request.
	 */
	private static String areaId = "-1";
	/**
	 * Sent as ordercol; while it is "1" the request also carries latitude and longitude.
	 */
	private static String orderCol = "1";
	private String sortId = "-1";
	private String sqId = "-1";
	/**
	 * Message codes from the load methods: 0 means no network, 1 means the load failed, 2 means a
	 * first page was loaded and 3 means a later page was appended.
	 */
	private Handler handler = new LianjieGroupListHandler(this);

	private ImageView lianjieImage;
	protected Banner banner;

	 /**
	  * onCreate overwrites both fields from intent extras, replacing shopId's "-1" with null when
	  * the extra is missing; shopTypeId is sent as shopTypeId + "", so a missing value goes out as
	  * the text "null".
	  */
	 private String shopTypeId, shopId = "-1"; // 所属大商户类别
	private TextView titleText;
	private ImageLoaderHelper sdHelper;
	View bannerView;
	ImageView bannerImage;

	private ImageView goHomeButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lianjie_groupbuy);
		shopTypeId = getIntent().getStringExtra("shoptypeid");
		shopId = getIntent().getStringExtra("shopid");
		initViews();
	}

	/**
	 * Ends both list animations and hides the loading layout. Load-more is switched on once
	 * groupBuys holds more than 4 items, so a first page of 10 enables it and a page of 3 leaves
	 * it off; nothing here switches it back off.
	 */
	final void stopRefreshing() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
		loadingLayout.setVisibility(View.GONE);
		if(groupBuys.size() > 4){
			listView.setPullLoadEnable(true);
		}
	}

	/**
	 * Page asked for by the next load; 1 replaces the list, any higher page appends to it.
	 */
	int pageNo = 1;

	@Override
	public void initViews() {
		initTitleBar();
		// Starting the load before listView and listAdapter are assigned works because its results
		// reach the main thread as queued work, which runs only after onCreate returns.
		loadGroupBuys();
		loadingLayout = (LinearLayout) findViewById(R.id.theme_loading_layout);

		listView =  (XListView) findViewById(R.id.group);
		initBanner();

		// The adapter holds groupBuys itself, so the loads change its data by clearing and adding
		// to this same list.
		listAdapter = new GroupBuyAdapter(this, groupBuys);
		listView.setAdapter(listAdapter);

		sdHelper = new ImageLoaderHelper();
		// When storage is not mounted a toast is shown and bitmapUtils stays null.
		if (sdHelper.isStorageMounted()) {
			bitmapUtils = sdHelper.initImageLoader(this);
		} else {
			Toast.makeText(this, "sd卡不存在", Toast.LENGTH_SHORT).show();
		}
		lianjieImage = (ImageView) findViewById(R.id.lianjie_img);

		// Stays off until stopRefreshing sees more than 4 items, so a short first page offers no
		// load-more.
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(new IXListViewListener() {

			@Override
			public void onRefresh() {
				pageNo = 1;
				loadGroupBuys();
			}

			@Override
			public void onLoadMore() {
				pageNo += 1;
				loadGroupBuys();
			}
		});

		listView.setOnItemClickListener(new LianjieGroupItemClickListener(this));
		super.initViews();
	}
	/**
	 * Inflates the group_banner layout without a parent and keeps its banner ImageView in
	 * bannerImage.
	 */
	private void initBanner() {
		
		bannerView = this.getLayoutInflater().inflate(R.layout.group_banner,
				null);
		bannerImage = (ImageView) bannerView.findViewById(R.id.banner);

	}
	private void initTitleBar() {
		titleText = (TextView) findViewById(R.id.title_name);
		titleText.setText("团购");
		goHomeButton = (ImageView) findViewById(R.id.gohome_btn);
		goHomeButton.setVisibility(View.VISIBLE);
		goHomeButton.setOnClickListener(this);
	}

	/**
	 * Runs the HTTP post on a worker thread. The list is updated on the main thread, and the other UI
	 * updates are sent to the handler.
	 */
	final void loadGroupBuys() {
		// what starts at 1, the failure code; only the no-network branch and the main-thread
		// runnable change it, so a null response or a caught exception sends 1.
		final Message msg = new Message();
		msg.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			msg.what = 0;
			handler.sendMessage(msg);
		} else {
			// 网络请求在子线程中执行；列表与提示在界面线程中先行更新，handler 随后收到 msg
			new Thread(new Runnable() {
				@Override
				public void run() {
					String url = ApiConstants.apiBaseUrl + ApiConstants.teamBuyListApi;
					try {
						HttpClient2 httpClient = new HttpClient2();
						HashMap<String, String> params = new HashMap<String, String>();
						params.put("shopid", shopId);
						params.put("pageNo", pageNo + "");
						params.put("pageSize", "10");
						params.put("shoptypeid", shopTypeId + "");
						params.put("areaid", areaId);
						params.put("ordercol", orderCol);

						if (orderCol.equals("1")) {
						// Saved coordinates from preferences, or "36" and "112" when none are
						// stored.
						params.put("latitude", PrefsUtil.getString("lat" , "36"));
						params.put("longitude", PrefsUtil.getString("lon" , "112"));
						}

						params.put("sqid", sqId);
						// The app's CITYID meta-data (default 11099) is compared as text with the
						// saved cityid (default "11099"). If they match, the saved agentid
						// (default "102") is sent, otherwise "0". With neither value set, both
						// sides read "11099", so the saved or default agentid is used.
						if((DHotelApplication.getAppInfo().metaData.getInt("CITYID" , 11099) + "" ).equals(PrefsUtil.getString("cityid" , "11099"))){
							params.put("agentid", PrefsUtil.getString("agentid", "102"));
						}
						else {	//其他城市 暂以0
							params.put("agentid", "0");
						}
				
				
						// A missing province or city id is sent as an empty string.
						params.put("provinceid", PrefsUtil.getString("provinceid", ""));
						params.put("cityid", PrefsUtil.getString("cityid", ""));
				
						Logger.logTestInfo("LianjieGroupListActivity" , url + params.toString());
						HttpResponse2 httpResponse = httpClient.post(url, params);
						// A null response skips parsing and the list update, so msg keeps code 1.
						if (httpResponse != null) {

							int statusCode = httpResponse.getResponseCode();
							Logger.logTestInfo("OrderActivity", httpResponse
									.getBody().toString());
							JSONObject object = new JSONObject(httpResponse
									.getBody().toString());
							TeamBuyListModel parsedModel = null;
							// Without "bannermap", or when bannermap has no "teambuylist",
							// parsedModel stays null. The banner field is still replaced whenever
							// bannermap exists. The whole bannermap text is deserialized into
							// TeamBuyListModel.
							if (object.has("bannermap")) {
								JSONObject banner = object.getJSONObject("bannermap");
								LianjieGroupListActivity.this.banner = new Banner(banner);
								if(banner.has("teambuylist")){
								parsedModel = (TeamBuyListModel) JsonUtils
										.deserializeAsObject(
												banner.toString(),
												TeamBuyListModel.class);
								}
							}
					
					
							// Copied into a final local so the anonymous runnable can capture it.
							final TeamBuyListModel listModel = parsedModel;
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									// Page 1 clears the old items even when listModel is null, so
									// a response without list data empties the list and sends code
									// 2. An empty teamBuyList shows a "no data" toast on page 1
									// and a "no more" toast on later pages.
									if (pageNo == 1) {
										groupBuys.clear();
										msg.what = 2;
										if (listModel != null) {
											if (listModel.teamBuyList.size() <= 0) {
												AppUtils.showToast(LianjieGroupListActivity.this,"暂时没有团购数据");
											}
										}
									} else {
										msg.what = 3;
										if (listModel != null) {
											if (listModel.teamBuyList.size() <= 0) {
												AppUtils.showToast(LianjieGroupListActivity.this,"没有更多了");
											}
										}
									}
									if (listModel != null) {
										groupBuys.addAll(listModel.teamBuyList);
									}
								}
							});
						}
						handler.sendMessage(msg);
					} catch (IOException e) {
						e.printStackTrace();
						// On an I/O or JSON error, msg.what is still 1, which the handler reports as a failure.
						handler.sendMessage(msg);
					} catch (JSONException e) {
						e.printStackTrace();
						handler.sendMessage(msg);
					}
				}
			}).start();
	}}

	@Override
	public void onClick(View v) {
		// Only the home button is handled; it finishes this activity.
		switch (v.getId()) {
			case R.id.gohome_btn:
				finish();
				break;
		}
	}
}
