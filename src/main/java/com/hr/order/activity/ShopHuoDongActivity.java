/*
 * Shows a shop's menu of four tappable sections: promotions, features, WeChat and scratch card.
 * Each section gets its own listener object built with this activity. The title comes from the
 * "titlename" extra and the shop id from "shopid". A serialized ItemHD list under "data" relabels
 * the first two sections. Otherwise the layout's default text stays.
 */
package com.hr.order.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hr.base.BaseActivity;
import com.hr.entity.ItemHD;
import com.hr.util.ActivityStack;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

//商家项目列表页面
public class ShopHuoDongActivity extends BaseActivity {
	private View goHomeBtn;
	private TextView titleView;

	private LinearLayout huodongLayout, teseLayout, weixinLayout,
			guaguakaLayout;
	Context context;
	private String titleName;
	String shopId;
	private TextView hdText, teseText;
	/**
	 * Unchecked cast of the "data" extra; it is null when the extra is absent.
	 */
	ArrayList<ItemHD> dataList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shophuodong);
		ActivityStack.getInstance().push(this);
		this.titleName = getIntent().getStringExtra("titlename");
		this.shopId = getIntent().getStringExtra("shopid");
		dataList = (ArrayList<ItemHD>) getIntent().getSerializableExtra(
				"data");
		context = this;
		initViews();
	}

	@Override
	public void initViews() {
		super.initViews();
		initTitleBar();
		hdText = (TextView) findViewById(R.id.hdtext);
		teseText = (TextView) findViewById(R.id.tesetext);
		// Only a list of exactly two items relabels the sections: item 0 titles the promotion
		// entry and item 1 the feature entry. With one or three items, both keep the layout's
		// default text.
		if (dataList != null && dataList.size() > 0) {
			if (dataList.size() == 2) {
				hdText.setText(dataList.get(0).getTitle());
				teseText.setText(dataList.get(1).getTitle());
			}
		}
		huodongLayout = (LinearLayout) findViewById(R.id.huodong);
		teseLayout = (LinearLayout) findViewById(R.id.tese);
		weixinLayout = (LinearLayout) findViewById(R.id.weixin);
		guaguakaLayout = (LinearLayout) findViewById(R.id.guaguaka);
		// Each listener is given this activity, so the click handling lives outside this class.
		huodongLayout.setOnClickListener(new com.hr.order.activity.ShopHuoDongPromoClickListener(this));
		teseLayout.setOnClickListener(new com.hr.order.activity.ShopHuoDongServiceClickListener(this));
		weixinLayout.setOnClickListener(new com.hr.order.activity.ShopHuoDongWeixinClickListener(this));
		guaguakaLayout.setOnClickListener(new com.hr.order.activity.ShopHuoDongLuckyCardClickListener(this));
	}

	@Override
	public void loadData() {
		super.loadData();

	}

	private void initTitleBar() {
		titleView = (TextView) findViewById(R.id.title_name);
		titleView.setText(titleName);
		goHomeBtn = (ImageView) findViewById(R.id.gohome_btn);
		goHomeBtn.setVisibility(View.VISIBLE);
		// Back handling is delegated to a listener built with this activity.
		goHomeBtn.setOnClickListener(new com.hr.order.activity.ShopHuoDongBackClickListener(this));
	}

	
}
