/*
 * Shows the user's coupons in a list without pull-to-refresh or load-more. There is a banner for
 * coupons about to expire that opens MyOverCouponActivity. initViews creates the empty coupon list
 * and posts the user id and token to the coupon API, with CouponListResponse handling the reply.
 * loadData then fills the banner text from expiringCount and binds or refreshes CouponAdapter.
 * Items are handled by CouponItemClickListener and messages by CouponHandler, both of which get
 * this activity.
 */
package com.hr.order.activity;

import android.content.Intent;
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

/**
 * 我的优惠劵
 * 
 */
public class MyCouponActivity extends BaseActivity implements View.OnClickListener {

	String TAG = "MyCouponActivity";
    private TextView titleView;// 标题
    private ImageView backButton;// 返回
	private TextView overNumView;// 即将到期优惠券数
	private XListView couponList;// 优惠券列表
	private LinearLayout overLayout;// 即将到期提示布局
	ArrayList<MyCouponEntity> coupons;// 所有的优惠券信息
	/**
	 * Held as a string and compared with "0" in loadData, so it must stay the plain count text.
	 */
	String expiringCount = "0";// 即将到期优惠券数量
	private CouponAdapter couponAdapter;// 优惠券适配器
	LinearLayout loadingLayout;// 加载布局
	Handler handler = new CouponHandler(this);

	/**
	 * 初始化
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_coupon);
		ActivityStack.getInstance().push(this);
		initViews();
	}

	/**
	 * 初始化
	 */
	@Override
	public void initViews() {
        initTitleBar();
		loadingLayout = (LinearLayout) findViewById(R.id.theme_loading_layout);// 初始化加载布局
		overNumView = (TextView) findViewById(R.id.over_num);
		overLayout = (LinearLayout) findViewById(R.id.layout_over);
		overLayout.setOnClickListener(this);
		couponList = (XListView) findViewById(R.id.list_my_coupon);// 优惠券列表
		// The list is created before the request goes out, so it already exists whenever the
		// response comes back.
		coupons = new ArrayList<MyCouponEntity>();// 初始化优惠券数据
		requestCoupons();
		couponList.setOnItemClickListener(new CouponItemClickListener(this));
		// Both pull actions are off, so requestCoupons runs only once per activity creation.
		couponList.setPullLoadEnable(false);// 去掉加载更多
		couponList.setPullRefreshEnable(false);// 去掉刷新
		super.initViews();
	}

    /**
	 * 初始化标题
	 */
    private void initTitleBar() {
        titleView=(TextView) findViewById(R.id.title_name);
        titleView.setText("我的优惠劵");

        backButton=(ImageView)findViewById(R.id.gohome_btn);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_over:
			Intent overIntent = new Intent();
			overIntent.setClass(this, MyOverCouponActivity.class);
			startActivity(overIntent);
			break;
            case R.id.gohome_btn:
                finish();
                break;
            default:
                break;
		}
	}

	/**
	 * 加载数据
	 */
	@Override
	public void loadData() {
		// Example: "3" shows a banner saying three coupons will expire soon. "0" hides the banner,
		// and nothing shown here makes it visible again.
		if (!expiringCount.equals("0")) {
			overNumView.setText("您有" + expiringCount + "张优惠劵即将到期");
		} else {
			overLayout.setVisibility(View.GONE);
		}
		// The adapter is built once over the coupons list. Later calls only notify it, so new data
		// must be written into that same list, not a new one.
		if (couponAdapter == null) {
			couponAdapter = new CouponAdapter(this, coupons);
			couponList.setAdapter(couponAdapter);
		} else {
			couponAdapter.notifyDataSetChanged();
		}
		super.loadData();
	}

	
	/**
	 * 请求网络的优惠券
	 */
	private void requestCoupons() {
		Message message = new Message();
		message.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			// Without a network, what is 0 and no request is made.
			message.what = 0;// 没有网络
		} else {
			// 请求数据
			RequestParams params = new RequestParams();// 请求参数
			params.put("userid", PrefsUtil.getUserId());
			params.put("token", PrefsUtil.getToken());
			RestClient.post(ApiConstants.couponsListApi, params, new CouponListResponse(this, message));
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
