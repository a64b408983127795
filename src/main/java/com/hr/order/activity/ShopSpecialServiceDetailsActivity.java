/*
 * Displays one special service passed in the "ss" Intent extra: its picture, title and memo text.
 * initViews reads the extra's fields directly, so the extra must be present or the first field
 * access throws. The picture is loaded through a FinalBitmap instance from ImageLoaderHelper only
 * when showpic holds non-blank text; otherwise the image view stays as laid out.
 */
package com.hr.order.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hr.base.BaseActivity;
import com.hr.entity.SpecialService;
import com.hr.util.ActivityStack;
import com.hr.util.ImageLoaderHelper;
import com.jalmevex.huaibei.R;

import net.tsz.afinal.FinalBitmap;

import org.apache.commons.lang3.StringUtils;

/**
 * 特色服务详情
 */

public class ShopSpecialServiceDetailsActivity extends BaseActivity {
	private ImageView picView;
	private TextView titleView;
	private TextView contentView;
	private Context context;
	private FinalBitmap bitmap;
	private ImageLoaderHelper bitmapHelper;

	private String logTag = ShopSpecialServiceDetailsActivity.class
			.getSimpleName();
	private SpecialService service;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_special_service_details);
		ActivityStack.getInstance().push(this);
		context = this;

		service = (SpecialService) getIntent().getSerializableExtra("ss");
		initViews();
	}

	@Override
	public void initViews() {
		super.initViews();
		initTitle();
		picView = (ImageView) findViewById(R.id.mIvShowpic);
		titleView = (TextView) findViewById(R.id.mTvTitle);
		contentView = (TextView) findViewById(R.id.mTvContent);
		if (StringUtils.isNotBlank(service.showpic)) {
			//获取图片加载实例
			bitmapHelper = new ImageLoaderHelper();
			bitmap = bitmapHelper.initImageLoader(context);
			bitmap.display(picView, service.showpic);
		}

		// Title and memo are set as they are; a null value leaves the TextView empty.
		titleView.setText(service.title);
		contentView.setText(service.memo);
	}

	@Override
	public void loadData() {
		super.loadData();
	}

	/**
	 * Sets a fixed title and shows the back button, whose listener receives this activity.
	 */
	private void initTitle() {
		((TextView) findViewById(R.id.title_name)).setText("特色服务详情");
		((ImageView) findViewById(R.id.gohome_btn)).setVisibility(View.VISIBLE);
		((ImageView) findViewById(R.id.gohome_btn))
				.setOnClickListener(new ServiceDetailsBackClickListener(this));
	}
}
