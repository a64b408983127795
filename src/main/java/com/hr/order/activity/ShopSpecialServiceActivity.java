/*
 * Shows the special services of one shop in a grid. onCreate takes the shop id from the "shopid"
 * extra, builds the grid around serviceList and then calls requestServices. requestServices posts
 * the query and hands the reply to SpecialServiceResponseHandler with this activity and a Message;
 * serviceList is the same list the adapter displays. Grid taps and the back button go to separate
 * listener classes that receive this activity.
 */
package com.hr.order.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.hr.adapter.SpecialServiceAdapter;
import com.hr.base.BaseActivity;
import com.hr.entity.SpecialService;
import com.hr.net.ApiConstants;
import com.hr.net.RestClient;
import com.hr.util.ActivityStack;
import com.hr.util.Logger;
import com.hr.util.NetworkUtil;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

/**
 * 商品特色服务
 */

public class ShopSpecialServiceActivity extends BaseActivity {
	private GridView gridView;
	protected BaseAdapter adapter;
	Context context;
	// 特色服务数组
	ArrayList<SpecialService> serviceList = new ArrayList<SpecialService>();
	String logTag = ShopSpecialServiceActivity.class.getSimpleName();
	Handler handler = new SpecialServiceHandler(this);
	// 页码默认是1
	protected int pageNo = 1;
	// 店铺ID
	private String shopId = "197";
	// 菜单类型，默认是2
	private String menuType = "2";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_special_service);
		ActivityStack.getInstance().push(this);
		context = this;
		// This always replaces the "197" default; if the extra is missing, shopId becomes null and
		// is then sent as the text "null".
		shopId = getIntent().getStringExtra("shopid");
		initViews();
		requestServices();
	}

	@Override
	public void initViews() {
		super.initViews();
		initTitle();
		gridView = (GridView) findViewById(R.id.mGv);
		adapter = new SpecialServiceAdapter(this, serviceList);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new SpecialServiceItemClickListener(this));
	}

	@Override
	public void loadData() {
		super.loadData();
	}

	private void initTitle() {
		((TextView) findViewById(R.id.title_name)).setText("特色服务");
		((ImageView) findViewById(R.id.gohome_btn)).setVisibility(View.VISIBLE);
		((ImageView) findViewById(R.id.gohome_btn)).setOnClickListener(new SpecialServiceBackClickListener(this));
	}

	/**
	 * 请求特色服务列表
	 */
	public void requestServices() {
		Message msg = new Message();
		// what is 1 when the request is posted and 0 when offline, in which case nothing is sent.
		msg.what = 1;

		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			msg.what = 0;
		} else {
			RequestParams params = new RequestParams();
			params.put("shopid", shopId + "");
			params.put("pageNo", "" + pageNo);
			// A page size of 9999 requests the whole list in one page, so pageNo stays at its
			// default of 1.
			params.put("pageSize", "9999");
			params.put("menutype", menuType);
			Logger.logTestInfo(logTag, "请求参数:" + params);

			RestClient.post(ApiConstants.getActiveListApi, params,
					new SpecialServiceResponseHandler(this, msg));
		}
	}
}
