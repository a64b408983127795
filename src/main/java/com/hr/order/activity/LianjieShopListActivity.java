/*
 * Shows a paged list of shops from the nearby-shop API in an XListView with pull-to-refresh and
 * load-more. On a worker thread, loadShops posts the Wi-Fi BSSID, agent, region, area, sort,
 * category and location fields with pageNo, and turns each element of the "shops" array into a
 * ShopEntity. On the main thread it then clears or extends shops, the list ShopListAdapter2
 * displays. A Message whose what code records the outcome goes to the handler afterwards. The
 * refresh and load-more listeners set pageNo to 1 or increment it before each reload.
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
import com.hr.adapter.ShopListAdapter2;
import com.hr.base.BaseActivity;
import com.hr.entity.ShopEntity;
import com.hr.net.ApiConstants;
import com.hr.net.HttpClient2;
import com.hr.net.HttpResponse2;
import com.hr.util.AppUtils;
import com.hr.util.ImageLoaderHelper;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LianjieShopListActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Static, so shared by all instances; sent as areaid.
	 */
	private static String areaId = "-1";
	/**
	 * Sent as ordercol on every request; location is sent whatever this value is.
	 */
	private static String orderCol = "4";
	/**
	 * shop list
	 */
	private XListView listView;
	private ImageView bannerImage;
	private FinalBitmap bitmapUtils;
	private ImageLoaderHelper sdHelper;
	
	ShopListAdapter2 listAdapter;

	LinearLayout loadingLayout;

	/**
	 * Page for the next request; 1 replaces the list and higher pages append.
	 */
	int pageNo = 1;

	/**
	 * Read from intent extras in onCreate; each is null when its extra is missing.
	 */
	private String shopTypeId , shopId; // 所属大商户类别
	private TextView titleText;
	private String secondSortId = "-1";
	private String sqId = "-1";
	private ImageView goHomeButton;
	private ArrayList<ShopEntity> shops = new ArrayList<ShopEntity>();
	/**
	 * Codes: 0 means no network, 1 means the load failed, 2 means first page replaced and 3 means
	 * later page appended. Unlike the group list, this does not load a banner image.
	 */
	private Handler handler = new LianjieShopListHandler(this);


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lianjie_nearby);
		shopTypeId = getIntent().getStringExtra("shoptypeid") ;
		// Sent as secondcatid; a missing extra replaces the "-1" default with null.
		secondSortId = getIntent().getStringExtra("secondsortid") ;
		shopId = getIntent().getStringExtra("shopid") ;
		initViews();
	}

	@Override
	public void initViews() {
		initTitleBar();
		// The load runs on a worker thread; the list and the handler are updated on the main
		// thread after initViews returns.
		loadShops();
		loadingLayout = (LinearLayout) findViewById(R.id.theme_loading_layout);

		listView = (XListView) findViewById(R.id.group);
		// The adapter shares the shops list, so loadShops changes what it shows.
		listAdapter = new ShopListAdapter2(this, shops);
	
		listView.setAdapter(listAdapter);
		
		sdHelper = new ImageLoaderHelper();
		if (sdHelper.isStorageMounted()) {
			bitmapUtils = sdHelper.initImageLoader(this);
		} else {
			Toast.makeText(this, "sd卡不存在", Toast.LENGTH_SHORT).show();
		}
		// Kept off until stopRefreshing finds more than 4 shops.
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(new IXListViewListener() {

			@Override
			public void onRefresh() {
				pageNo = 1;
				loadShops();
			}

			@Override
			public void onLoadMore() {
				pageNo += 1;
				loadShops();
			}
		});

		listView.setOnItemClickListener(new LianjieShopItemClickListener(this));
		super.initViews();
	}

	private void initTitleBar() {
		titleText = (TextView) findViewById(R.id.title_name);
		titleText.setText("商家");
		goHomeButton = (ImageView) findViewById(R.id.gohome_btn);
		goHomeButton.setVisibility(View.VISIBLE);
		goHomeButton.setOnClickListener(this);
	}

	/**
	 * Stops both list animations and hides the loading layout; load-more turns on once shops holds
	 * 5 or more entries and is never turned off here.
	 */
	final void stopRefreshing() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
		loadingLayout.setVisibility(View.GONE);
		
		if (shops.size() >4) {
			listView.setPullLoadEnable(true);
		}
	}

	final void loadShops() {
		// Starts at code 1, failure; a null response or any caught exception sends that value.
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
					String url = ApiConstants.apiBaseUrl + ApiConstants.myNearShopInitApi;
					try {
						HttpClient2 httpClient = new HttpClient2();
						HashMap<String, String> params = new HashMap<String, String>();
				
						// Colons are removed and letters upper-cased, so "0a:1b:2c:3d:4e:5f" is
						// sent as "0A1B2C3D4E5F".
						String localMacAddress = AppUtils.getWifiBssid(LianjieShopListActivity.this).replace(":", "");
						localMacAddress = localMacAddress.toUpperCase();
						params.put("devicemac", localMacAddress);
						// Sends the saved agentid (default "102") only when the CITYID meta-data,
						// default 11099, matches the saved cityid as text; any other city sends
						// "0".
						if((DHotelApplication.getAppInfo().metaData.getInt("CITYID" , 11099) + "" ).equals(PrefsUtil.getString("cityid" , "11099"))){
							params.put("agentid", PrefsUtil.getString("agentid", "102"));
						}
						else {	//其他城市 暂以0
							params.put("agentid", "0");
						}
						params.put("provinceid", PrefsUtil.getString("provinceid", ""));
						params.put("cityid", PrefsUtil.getString("cityid", ""));
						params.put("areaid", areaId);
						params.put("ordercol", orderCol); 
						params.put("shoptypeid", shopTypeId);
						params.put("pageNo", pageNo + "");
						params.put("pageSize", "10");
						params.put("secondcatid", secondSortId);
						params.put("sqid", sqId);
						// Saved coordinates, or "36" and "112" when none are stored.
						params.put("latitude", PrefsUtil.getString("lat" , "36"));
						params.put("longitude", PrefsUtil.getString("lon" , "112"));
						HttpResponse2 httpResponse = httpClient.post(url, params);
						if (httpResponse != null) {

							int statusCode = httpResponse.getResponseCode();
							Logger.logTestInfo("OrderActivity", httpResponse.getBody().toString());

							JSONObject object = new JSONObject(httpResponse.getBody().toString());
							// getJSONArray throws a JSONException when "shops" is absent, which is reported
							// as a failed load.
							JSONArray shopList = object.getJSONArray("shops");
							// Entities are built on the worker thread, and only the finished list
							// is handed to the main thread.
							final ArrayList<ShopEntity> entities = new ArrayList<ShopEntity>();

							for (int i = 0; i < shopList.length(); i++) {
								object = (JSONObject) shopList.opt(i);
								ShopEntity shopEntity = new ShopEntity(object);
								entities.add(shopEntity);
							}

							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									// Page 1 clears the old shops and uses code 2; later pages
									// keep them and use code 3. An empty result shows a "no data
									// for this city" toast on page 1, or "no more" after that.
									if (pageNo == 1) {
										shops.clear();
										msg.what = 2;
										if (entities.size() <= 0) {
											AppUtils.showToast(LianjieShopListActivity.this,"该城市暂无数据！");
										}
									} else {
										msg.what = 3;
										if (entities.size() <= 0) {
											AppUtils.showToast(LianjieShopListActivity.this,"没有更多了");
										}
									}
									shops.addAll(entities);
								}
							});

						}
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

	@Override
	public void onClick(View v) {
		// Only the home button is handled; it finishes the activity.
		switch (v.getId()) {
		case R.id.gohome_btn:
			finish();
			break;
		}
	}
}
