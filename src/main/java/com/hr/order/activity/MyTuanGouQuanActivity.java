/*
 * Lists the user's group-buy vouchers in a list with pull-to-refresh and load-more turned off.
 * initViews starts requestGroupBuys before it looks up and configures listView. That call posts
 * the user id to the group-buy list API with a MyTuanGouQuanJsonCallback, or, with no network,
 * sends a what=0 message to MyTuanGouQuanHandler. The home button closes the screen.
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
import com.hr.adapter.GroupBuyAdapter2;
import com.hr.base.BaseActivity;
import com.hr.entity.MyGroupBuyEntity;
import com.hr.net.ApiConstants;
import com.hr.net.RestClient;
import com.hr.util.ActivityStack;
import com.hr.util.AppUtils;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.hr.widgets.XListView;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

public class MyTuanGouQuanActivity extends BaseActivity implements
		View.OnClickListener {

	private TextView titleText;
	private ImageView homeButton;
	
	LinearLayout loadingLayout;

	ArrayList<MyGroupBuyEntity> dataList = new ArrayList<MyGroupBuyEntity>();
	XListView listView;
	GroupBuyAdapter2 adapter;
	
	protected String TAG = MyTuanGouQuanActivity.class.getSimpleName();


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_group_buy);
		ActivityStack.getInstance().push(this);
		initViews();
	}

	@Override
	public void initViews() {
		initTitleBar();
		loadingLayout = (LinearLayout) findViewById(R.id.theme_loading_layout);

		// The request starts before listView is assigned a few lines below.
		requestGroupBuys();
		listView = (XListView) findViewById(R.id.my_group_buy);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		
		super.initViews();
	}

	private void initTitleBar() {
		titleText = (TextView) findViewById(R.id.title_name);
		titleText.setText("我的团购券");
		homeButton = (ImageView) findViewById(R.id.gohome_btn);
		homeButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.gohome_btn:
			this.finish();
			break;
		}
	}
	
	/**
	 * Built at construction time, so it is ready when initViews triggers the first request.
	 */
	Handler handler = new MyTuanGouQuanHandler(this);
	
	public void requestGroupBuys() {
		// Runs on every request, before the network check.
		AppUtils.initDeviceInfo();

		Message message = new Message();
		// 1 is the default for a sent request; the offline branch replaces it with 0.
		message.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			message.what = 0;
			handler.sendMessage(message);
		} else {
			RequestParams params = new RequestParams();
			params.put("userid", PrefsUtil.getUserId());
			// The callback receives the activity and the prepared what=1 message.
			RestClient.post(ApiConstants.groupbuyListApi, params, new MyTuanGouQuanJsonCallback(this, message));
		}
	}

}
