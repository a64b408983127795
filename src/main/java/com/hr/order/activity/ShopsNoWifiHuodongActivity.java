/*
 * Shows the promotional activities of one shop, identified by the "shopid" extra, in a list
 * without pull gestures. initViews finds the views and calls loadData2, which either posts the
 * shop id to the coupon-action API with a CouponActionResponseHandler or, when offline, sends a
 * message with what 0 straight to the NoWifiHuodongHandler. Both paths carry the same Message
 * object, so what that handler or response handler does next depends on its what value. loadData
 * binds an ActivityAdapter over the preActions list held by this activity. onClick opens the
 * ordering or discount screen for the same shop id.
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
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.hr.adapter.ActivityAdapter;
import com.hr.base.BaseActivity;
import com.hr.entity.NoWifiShopInitEntity;
import com.hr.entity.PreActionEntity;
import com.hr.net.ApiConstants;
import com.hr.net.RestClient;
import com.hr.util.ActivityStack;
import com.hr.util.ImageLoaderHelper;
import com.hr.util.NetworkUtil;
import com.hr.widgets.XListView;
import com.umeng.analytics.MobclickAgent;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

import net.tsz.afinal.FinalBitmap;

public class ShopsNoWifiHuodongActivity extends BaseActivity implements View.OnClickListener{
	private TextView titleView;
	private ImageView homeButton;
	private FinalBitmap bitmapUtils;
	private ImageLoaderHelper sdCard;
	ImageView bannerImage;
	private String shopId;
	ArrayList<PreActionEntity> preActions = new ArrayList<PreActionEntity>();
	LinearLayout loadingLayout;
	private XListView shopList;
	protected NoWifiShopInitEntity shopInitEntity;
	/**
	 * Built with this activity, so the offline result of loadData2 is handled with access to its
	 * fields.
	 */
	Handler handler=new NoWifiHuodongHandler(this);
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.actvity_shops_nowifi_huodong);
		ActivityStack.getInstance().push(this);
		initViews();
	}
	@Override
	public void initViews() {
		initTitleBar();
		// May be null when the extra is absent; the null then goes into both the request and the
		// intents in onClick.
		shopId=getIntent().getStringExtra("shopid");
		sdCard = new ImageLoaderHelper();
		// bitmapUtils stays null when storage is not mounted, so any code that uses it must check
		// for null first.
		if (sdCard.isStorageMounted()) {
			bitmapUtils = sdCard
					.initImageLoader(ShopsNoWifiHuodongActivity.this);
		} else {
			Toast.makeText(ShopsNoWifiHuodongActivity.this, "sd卡不存在", Toast.LENGTH_SHORT).show();
		}
		loadingLayout=(LinearLayout)this.findViewById(R.id.theme_loading_layout);
		shopList = (XListView) this.findViewById(R.id.list_shops_nowifi);
		// The request starts before the item listener is set and before super.initViews runs, so
		// shopList must already be found here.
		loadData2();
		shopList.setOnItemClickListener(new HuodongItemClickListener(
				ShopsNoWifiHuodongActivity.this));

		super.initViews();
	}

	/**
	 * 加载数据
	 */
	@Override
	public void loadData() {
		// The adapter wraps the preActions field itself, not a copy, so the list it shows is the
		// one this activity holds.
		ActivityAdapter activityAdapter = new ActivityAdapter(
				ShopsNoWifiHuodongActivity.this, preActions);
		shopList.setAdapter(activityAdapter);	
		shopList.setPullLoadEnable(false);
    	shopList.setPullRefreshEnable(false);
	}


	private void initTitleBar() {

		titleView = (TextView) this.findViewById(R.id.title_name);
		titleView.setText("优惠活动");
		homeButton = (ImageView) this.findViewById(R.id.gohome_btn);
		homeButton.setVisibility(View.VISIBLE);
		homeButton.setOnClickListener(new CloseClickListener3(
				ShopsNoWifiHuodongActivity.this));

	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// Both cases pass the same shopid extra and differ only in the target activity; other view
		// ids do nothing.
		switch (v.getId()) {
		case R.id.seecai:
			intent.putExtra("shopid", shopId);
			intent.setClass(ShopsNoWifiHuodongActivity.this, ShopOrderActivity.class);
			startActivity(intent);
			break;
		case R.id.layout_zhe:
			intent.putExtra("shopid", shopId);
			intent.setClass(ShopsNoWifiHuodongActivity.this, FavorableActivity.class);
			startActivity(intent);
			break;
		}
	}
	//请求网络数据
	public void loadData2() {
		// what is 1 for a normal request and 0 when there is no network; in the offline case the
		// message is sent straight to the handler.
		Message message = new Message();
		message.what = 1;
		if (!NetworkUtil
				.isNetworkAvailable(getApplicationContext())) {
			message.what = 0;
			handler.sendMessage(message);
		} else {
			RequestParams params = new RequestParams();
			// The server key is "Shopid" with a capital S, unlike the lower-case intent extra
			// name.
			params.put("Shopid", shopId);
			RestClient.post(
					ApiConstants.getCouponActionApi,
					params, new CouponActionResponseHandler(this, message));

		}
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(ShopsNoWifiHuodongActivity.this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(ShopsNoWifiHuodongActivity.this);
	}

}
