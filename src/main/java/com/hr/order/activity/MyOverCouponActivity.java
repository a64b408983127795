/*
 * Lists the user's coupons from the overdue-coupons endpoint in a list with both pull gestures
 * off. initViews creates an empty coupons list and requests the endpoint with the stored user id
 * and token, giving MyOverCouponResponseHandler this activity and a message. loadData binds the
 * coupons list to a CouponAdapter on its first call and afterwards only notifies the adapter, so
 * later changes must reach the adapter through that same list.
 */
package com.hr.order.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.hr.adapter.CouponAdapter;
import com.hr.base.BaseActivity;
import com.hr.entity.MyCouponEntity;
import com.hr.net.ApiConstants;
import com.hr.net.RestClient;
import com.hr.util.ActivityStack;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.hr.widgets.XListView;
import com.umeng.analytics.MobclickAgent;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

public class MyOverCouponActivity extends BaseActivity implements View.OnClickListener {
	
	LinearLayout loadingLayout;
	private TextView titleView;
	private ImageView homeButton;
	private XListView couponListView;
	private CouponAdapter couponAdapter;
	/**
	 * Created empty in initViews before the request is sent, then handed to the adapter in
	 * loadData.
	 */
	ArrayList<MyCouponEntity>coupons;
	String TAG = "MyCouponActivity";
	
	Handler handler = new MyOverCouponHandler(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_over_coupon);
		ActivityStack.getInstance().push(this);
		
		initViews();
	}
	
	@Override
	public void initViews() {
		initTitleBar();
		
		loadingLayout = (LinearLayout)findViewById(R.id.theme_loading_layout);
		couponListView = (XListView)findViewById(R.id.list_my_coupon);
		coupons = new ArrayList<MyCouponEntity>();
		
		// The request is sent midway through setup, before the item listener and pull flags below
		// are set.
		loadCoupons();
		
		couponListView.setOnItemClickListener(new MyOverCouponItemClickListener(this));
		couponListView.setPullLoadEnable(false);
		couponListView.setPullRefreshEnable(false);
		
		super.initViews();
	}

	private void initTitleBar() {
		titleView = (TextView) findViewById(R.id.title_name);
		titleView.setText("我的优惠劵");
		homeButton = (ImageView) findViewById(R.id.gohome_btn);
		homeButton.setVisibility(View.VISIBLE);
		homeButton.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.gohome_btn:
			finish();
			break;
		default:
			break;
		}
	}
	
	@Override
	public void loadData() {
		// On the first call the adapter is created and attached; on later calls the existing
		// adapter is told its data changed.
		if(couponAdapter == null) {
			couponAdapter = new CouponAdapter(this, coupons);
			couponListView.setAdapter(couponAdapter);
		} else {
			couponAdapter.notifyDataSetChanged();
		}
		
		super.loadData();
	}

	private void loadCoupons() {
		Message msg = new Message();
		// what is 1 for the request and becomes 0 when offline, in which case no request is made.
		msg.what = 1;
		if(NetworkUtil.isNetworkAvailable(getApplicationContext()) == false)
		{
			msg.what = 0;
		} else {
			RequestParams params = new RequestParams();
			params.put("userid",  PrefsUtil.getUserId());
			params.put("token", PrefsUtil.getToken());
			RestClient.post(ApiConstants.overdueCouponsListApi,
					params, new MyOverCouponResponseHandler(this, msg));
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
