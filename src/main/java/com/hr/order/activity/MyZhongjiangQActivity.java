/*
 * Shows the user's prize coupons under three tabs, each tied to a status value sent to the server.
 * onCreate calls requestCoupons before initViews, so the first request goes out for status 1
 * before any view is looked up. A tap on a tab other than the current one does four things: it
 * recolours the tabs, shows the loading layout, empties couponList, and re-requests with that
 * tab's status. Responses go to MyZhongjiangQJsonCallback, or, with no network, a what=0 message
 * goes to MyZhongjiangQHandler. List item taps go to MyZhongjiangQItemClickListener.
 */
package com.hr.order.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.hr.adapter.CouponAdapter2;
import com.hr.base.BaseActivity;
import com.hr.entity.ZhongJiangQuanEntity;
import com.hr.net.RestClient;
import com.hr.util.ActivityStack;
import com.hr.util.AppUtils;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.hr.widgets.XListView;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

public class MyZhongjiangQActivity extends BaseActivity implements
		View.OnClickListener {

	public static final int CODE_GROUP_BUY = 500;
	public static final int CODE_SHANGJIA = 499;
	public static final int CODE_SHANGPIN = 498;
	public static final int CODE_DEFAULT = 497;

	private TextView titleText;
	private ImageView homeButton;

	private LinearLayout groupBuyTab;
	private LinearLayout shangjiaTab;
	private LinearLayout shangpinTab;

	private TextView groupBuyText;
	private TextView shangjiaText;
	private TextView shangpinText;

	ArrayList<ZhongJiangQuanEntity> couponList = new ArrayList<ZhongJiangQuanEntity>();
	XListView listView;
	CouponAdapter2 adapter;

	LinearLayout loadingLayout;

	Handler handler = new MyZhongjiangQHandler(this);
	/**
	 * Holds the literal "MyShouCangActivity".
	 */
	protected String TAG = "MyShouCangActivity";

	/**
	 * currentTab picks the highlighted tab and currentStatus the status parameter. Both start at
	 * 1, matching the group-buy text highlighted in initViews. Each tab sets them to the same
	 * number: group buy 1, shangjia 2, shangpin 3.
	 */
	private int currentTab = 1;
	private int currentStatus = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_zhongjiangquan);
		ActivityStack.getInstance().push(this);
		
		// The request is sent before initViews, so loadingLayout and listView are still unassigned
		// when it starts.
		requestCoupons();
		initViews();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	public void initViews() {
		initTitleBar();
		loadingLayout = (LinearLayout) findViewById(R.id.theme_loading_layout);
		listView = (XListView) findViewById(R.id.my_shoucang);
		listView.addHeaderView(LayoutInflater.from(this).inflate(
				R.layout.my_zhongjiangquan_header, null));
		groupBuyTab = (LinearLayout) findViewById(R.id.group_buy);
		shangjiaTab = (LinearLayout) findViewById(R.id.shangjia);
		shangpinTab = (LinearLayout) findViewById(R.id.shangpin);
		groupBuyText = (TextView) findViewById(R.id.group_buy_text);
		shangjiaText = (TextView) findViewById(R.id.shangjia_text);
		shangpinText = (TextView) findViewById(R.id.shangpin_text);
		// The first tab is highlighted by hand because currentTab already starts at 1 and its
		// click case would do nothing.
		groupBuyText.setTextColor(getResources().getColor(
				R.color.person_stylecolor));
		groupBuyTab.setOnClickListener(this);
		shangjiaTab.setOnClickListener(this);
		shangpinTab.setOnClickListener(this);
		
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		listView.setOnItemClickListener(new MyZhongjiangQItemClickListener(this));
		
		super.initViews();
	}

	private void initTitleBar() {
		titleText = (TextView) findViewById(R.id.title_name);
		titleText.setText("我的中奖券");
		homeButton = (ImageView) findViewById(R.id.gohome_btn);
		homeButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.gohome_btn:
			this.finish();
			break;
		case R.id.group_buy:
			// Tapping the tab that is already current does nothing and sends no request.
			if (1 != currentTab) {
				currentTab = 1;
				resetTabColors();
				groupBuyText.setTextColor(getResources().getColor(
						R.color.person_stylecolor));
				loadingLayout.setVisibility(View.VISIBLE);
				currentStatus = 1;
				// couponList is empty from here until the new response arrives, so it holds
				// nothing from the previous status.
				couponList.clear();
				requestCoupons();
			}
			break;
		case R.id.shangjia:
			if (2 != currentTab) {
				currentTab = 2;
				resetTabColors();
				shangjiaText.setTextColor(getResources().getColor(
						R.color.person_stylecolor));
				loadingLayout.setVisibility(View.VISIBLE);
				couponList.clear();
				currentStatus = 2;
				requestCoupons();

			}
			break;
		case R.id.shangpin:
			if (3 != currentTab) {
				currentTab = 3;
				loadingLayout.setVisibility(View.VISIBLE);
				resetTabColors();
				shangpinText.setTextColor(getResources().getColor(
						R.color.person_stylecolor));
				loadingLayout.setVisibility(View.VISIBLE);
				couponList.clear();
				currentStatus = 3;
				requestCoupons();
			}
			break;
		}
	}

	/**
	 * All three labels go back to the plain colour; each tab case then highlights its own label
	 * afterwards.
	 */
	private void resetTabColors() {
		groupBuyText.setTextColor(getResources()
				.getColor(R.color.tab_text));
		shangjiaText.setTextColor(getResources()
				.getColor(R.color.tab_text));
		shangpinText.setTextColor(getResources()
				.getColor(R.color.tab_text));

	}

	public void requestCoupons() {
		AppUtils.initDeviceInfo();

		Message message = new Message();
		message.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			message.what = 0;
			handler.sendMessage(message);
		} else {
			RequestParams params = new RequestParams();
			params.put("userid", PrefsUtil.getUserId());
			// The status is sent as text, so 2 becomes "2".
			params.put("status", "" + currentStatus);
			// The endpoint is passed by its literal name. The callback receives the activity and
			// the what=1 message.
			RestClient.post("findUserCouponList", params,
					new MyZhongjiangQJsonCallback(this, message));
		}
	}
}
