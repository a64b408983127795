/*
 * Shows one shop's group-buy deals, with the shop's promotional activities appended below them.
 * onCreate sends two independent requests for the shop id from the intent, one for deals and one
 * for activities. Each request has its own callback and Message, and the two are not ordered
 * relative to each other. refreshList redraws the deal rows; showActivities turns activeList into
 * footer views with their own click handling. Either call hides the loading layout.
 */
package com.hr.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.hr.adapter.ActivityAdapter;
import com.hr.adapter.GroupBuyAdapter;
import com.hr.base.BaseActivity;
import com.hr.entity.GroupBuy;
import com.hr.entity.PreActionEntity;
import com.hr.net.ApiConstants;
import com.hr.net.RestClient;
import com.hr.util.ActivityStack;
import com.hr.util.NetworkUtil;
import com.umeng.analytics.MobclickAgent;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

/**
 * 商家团购：一个商家的团购列表，其后是商家优惠活动（"shopid"、"titleName"）。
 */
public class ShopGroupBuyActivity extends BaseActivity {

	Context context;
	private String shopId;
	private TextView titleView;
	private ImageView homeButton;
	private LinearLayout loadingLayout;
	private ListView listView;
	private GroupBuyAdapter groupBuyAdapter;
	// 列表上方浮动的分组标题
	TextView sectionTitle;
	ArrayList<GroupBuy> groupBuys = new ArrayList<GroupBuy>();
	ArrayList<PreActionEntity> activeList = new ArrayList<PreActionEntity>();
	int currentPage = 1;
	Handler handler = new GroupBuyHandler3(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shopgroupbuy);
		ActivityStack.getInstance().push(this);
		// Assigned before initViews because the adapter and the footer views are built with it.
		context = this;
		shopId = getIntent().getStringExtra("shopid");
		initViews();
		loadGroupBuys();
		loadActivities();
	}

	@Override
	public void initViews() {
		titleView = (TextView) findViewById(R.id.title_name);
		titleView.setText(getIntent().getStringExtra("titleName"));
		homeButton = (ImageView) findViewById(R.id.gohome_btn);
		homeButton.setVisibility(View.VISIBLE);
		homeButton.setOnClickListener(new GroupBuyBackClickListener(this));

		loadingLayout = (LinearLayout) findViewById(R.id.theme_loading_layout);
		sectionTitle = (TextView) findViewById(R.id.title1);
		sectionTitle.setText("商家团购");
		listView = (ListView) findViewById(R.id.listview);
		// The adapter wraps groupBuys itself, so notifyDataSetChanged in refreshList shows
		// whatever has been put into that list.
		groupBuyAdapter = new GroupBuyAdapter(context, groupBuys);
		listView.setAdapter(groupBuyAdapter);
		listView.setOnItemClickListener(new GroupBuyItemClickListener3(this));
		listView.setOnScrollListener(new GroupBuyScrollListener(this));
		super.initViews();
	}

	// 请求商家团购
	private void loadGroupBuys() {
		Message msg = new Message();
		msg.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			msg.what = 0;
		} else {
			RequestParams params = new RequestParams();
			params.put("shopid", shopId);
			// Both requests send the same page number, which starts at 1.
			params.put("pageNo", "" + currentPage);
			// A page size of 9999 asks for all items in one page.
			params.put("pageSize", "9999");
			RestClient.post(ApiConstants.teamBuyListApi, params,
					new GroupBuyListCallback(this, msg));
		}
	}

	// 请求商家优惠活动
	private void loadActivities() {
		Message msg = new Message();
		msg.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			msg.what = 0;
		} else {
			RequestParams params = new RequestParams();
			params.put("shopid", shopId);
			params.put("pageNo", "" + currentPage);
			params.put("pageSize", "9999");
			// menutype is sent only with the activity request.
			params.put("menutype", "1");
			RestClient.post(ApiConstants.getActiveListApi, params,
					new GroupBuyActiveCallback(this, msg));
		}
	}

	void refreshList() {
		groupBuyAdapter.notifyDataSetChanged();
		loadingLayout.setVisibility(View.GONE);
	}

	/**
	 * 团购之后接一行"商家优惠活动"标题，再接各活动行；点活动进入活动详情。
	 */
	void showActivities() {
		// With no activities, no footer is added, but the loading layout is still hidden below.
		if (activeList.size() > 0) {
			TextView activityTitle = new TextView(context);
			activityTitle.setText("商家优惠活动");
			// The title footer is added as not selectable, so taps on it do nothing.
			listView.addFooterView(activityTitle, null, false);
			ActivityAdapter activityAdapter = new ActivityAdapter(this, activeList);
			for (int i = 0; i < activeList.size(); i++) {
				final PreActionEntity entity = activeList.get(i);
				// Each row is built once through the adapter with no recycled view, so later
				// changes to activeList don't reach it. Calling this method again appends a second
				// set of footers.
				View row = activityAdapter.getView(i, null, listView);
				row.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Footer rows are not selectable, so the list's item click listener never
						// sees them and each row carries its own listener. The row's entity goes
						// as the "hd" extra.
						Intent intent = new Intent(context,
								ShopGroupBuyHuoDongDeatailActivity.class);
						intent.putExtra("hd", entity);
						startActivity(intent);
					}
				});
				listView.addFooterView(row, null, false);
			}
		}
		loadingLayout.setVisibility(View.GONE);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
