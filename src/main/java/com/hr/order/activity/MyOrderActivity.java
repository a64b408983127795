/*
 * Shows the signed-in user's orders in a pull-to-refresh list with two tabs, type "1" and type
 * "2", requesting one page at a time from the product-list endpoint. onCreate binds the views and
 * then calls loadOrders. Each tab click restyles the tabs, sets orderType, resets curPage to 1,
 * clears listAdapter and reloads. orderType and curPage are the request state shared by onClick
 * and loadOrders. The reply goes to MyOrderResponseHandler with this activity and a message, and
 * when offline that message is posted to handler instead.
 */
package com.hr.order.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.hr.adapter.MovieAdapter;
import com.hr.adapter.OrderListAdapter;
import com.hr.base.BaseActivity;
import com.hr.net.ApiConstants;
import com.hr.net.RestClient;
import com.hr.util.ActivityStack;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.hr.widgets.XListView;
import com.umeng.analytics.MobclickAgent;
import com.jalmevex.huaibei.R;

public class MyOrderActivity extends BaseActivity implements View.OnClickListener {

	public static String TAG = MyActivity.class.getSimpleName();

	private ImageView homeButton;
	private TextView titleView;

	MovieAdapter orderAdapter;
	OrderListAdapter listAdapter;

	Button monthInButton, monthOutButton;

	LinearLayout loadingLayout;

	XListView orderListView;
	/**
	 * Page number sent as curpage; it starts at 1 and is put back to 1 on every tab change.
	 */
	int curPage = 1;
	
	private ImageView promoImage;
	private TextView placeholderText;

	/**
	 * Sent as the type parameter: "1" for the left tab, which is selected at start, and "2" for
	 * the right tab.
	 */
	private String orderType = "1";
	
	/**
	 * Both objects are built with this activity at construction; the handler receives the offline
	 * message from loadOrders.
	 */
	Handler handler = new MyOrderHandler(this);
	Thread refreshThread = new MyOrderRefreshThread(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myorder);
		// Registers the activity on the shared activity stack before any view is bound.
		ActivityStack.getInstance().push(this);

		initViews();
		// Called after initViews so the views are already bound when the first reply or offline
		// message is handled.
		loadOrders();
	}

	@Override
	public void initViews() {

		initTitleBar();

		loadingLayout = (LinearLayout) findViewById(R.id.theme_loading_layout);

		monthInButton = (Button) findViewById(R.id.one_month_in);
		monthInButton.setOnClickListener(this);
		// The left tab starts with white text, matching the initial orderType "1".
		monthInButton.setTextColor(getResources().getColor(R.color.white));
		monthOutButton = (Button) findViewById(R.id.one_month_out);
		monthOutButton.setOnClickListener(this);

		// initialize order listview
		orderListView = (XListView) findViewById(R.id.list_my_order);

		orderAdapter = new MovieAdapter(this);
		orderListView.setAdapter(listAdapter);
		// These flags are set again below and the later calls win, so the list ends with
		// pull-to-refresh on and load-more off.
		orderListView.setPullLoadEnable(false);
		orderListView.setPullRefreshEnable(false);

		// set listener for order listview
		orderListView
				.setOnItemClickListener(new MyOrderItemClickListener(this));
		orderListView.setPullLoadEnable(false);
		orderListView.setPullRefreshEnable(true);
		// Pull-to-refresh gestures go to MyOrderRefreshListener, which is given this activity.
		orderListView
				.setXListViewListener(new MyOrderRefreshListener(this));
		
		promoImage = (ImageView) findViewById(R.id.hui);

		// Base setup runs last, after every view field here has been assigned.
		super.initViews();
	}

	private void initTitleBar() {
		titleView = (TextView) findViewById(R.id.title_name);
		titleView.setText("我的订单");
		homeButton = (ImageView) findViewById(R.id.gohome_btn);
		homeButton.setVisibility(View.VISIBLE);
		homeButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The two tab branches mirror each other: highlight their own background with white text,
		// give the other tab black text, set orderType, reset curPage to 1, clear listAdapter and
		// call loadOrders. The home button only closes the activity.
		switch (v.getId()) {
		case R.id.one_month_in:
			monthInButton.setBackgroundResource(R.drawable.nav_left_hover);
			monthOutButton.setBackgroundResource(R.drawable.nav_right);
			orderType = "1";
			curPage = 1;
			listAdapter = null;
			monthInButton.setTextColor(getResources().getColor(R.color.white));
			monthOutButton.setTextColor(getResources().getColor(
					android.R.color.black));
			loadOrders();
			break;
		case R.id.one_month_out:
			monthInButton.setBackgroundResource(R.drawable.nav_left);
			monthOutButton.setBackgroundResource(R.drawable.nav_right_hover);
			monthInButton.setTextColor(getResources().getColor(
					android.R.color.black));
			monthOutButton.setTextColor(getResources().getColor(R.color.white));
			orderType = "2";
			curPage = 1;
			listAdapter = null;
			loadOrders();
			break;
		case R.id.gohome_btn:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Ends both the refresh and load-more states of the list and sets the refresh label to the
	 * "just now" text.
	 */
	final void stopRefreshing() {
		orderListView.stopRefresh();
		orderListView.stopLoadMore();
		orderListView.setRefreshTime("刚刚");
	}

	/**
	 * Requests the current page of orders of the selected type.
	 */
	public void loadOrders() {
		// what starts at 1 and becomes 0 when no network is available. The offline branch sends
		// the message to handler; the online branch passes it on, to the response handler.
		Message msg = new Message();
		msg.what = 1;
		if (NetworkUtil.isNetworkAvailable(getApplicationContext()) == false) {
			msg.what = 0;
			handler.sendMessage(msg);
		} else {
			RequestParams params = new RequestParams();
			// Sends the stored user id and token, the 1-based page, the inherited pageSize and
			// orderType; for example, the first page of the right tab sends curpage "1" and type
			// "2".
			params.put("userid", PrefsUtil.getUserId());
			params.put("token", PrefsUtil.getToken());
			params.put("curpage", Integer.toString(curPage));
			params.put("pagesize", Integer.toString(pageSize));
			params.put("type", orderType);
			RestClient.post(ApiConstants.myProductListApi, params,
					new MyOrderResponseHandler(this, msg));
		}		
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
