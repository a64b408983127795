/*
 * Lists ZhongJiangQuanEntity entries in zhongjiangquan_list_item rows. Each row shows the shop
 * logo, shop name, code, expiry time and a state image chosen by the status string. Logos load
 * through a FinalBitmap from ImageLoaderHelper only when storage is mounted. Otherwise the
 * constructor shows a toast and rows show no logo. Rows are recycled through CouponHolder.
 */
package com.hr.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.hr.entity.ZhongJiangQuanEntity;
import com.hr.util.ImageLoaderHelper;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

import net.tsz.afinal.FinalBitmap;

/**
 * 我的奖券列表
 */
public class CouponAdapter2 extends BaseAdapter {

	private ArrayList<ZhongJiangQuanEntity> coupons;

	Context context;

	private ImageLoaderHelper sdHelper;
	/**
	 * Stays null when storage is not mounted, and getView checks for null before loading a logo.
	 */
	private FinalBitmap bitmapCache;
	Activity activity;

	public CouponAdapter2(Activity activity, ArrayList<ZhongJiangQuanEntity> list) {
		super();
		// Keeps the caller's list itself, so addCoupon changes the caller's list as well.
		this.coupons = list;
		this.activity = activity;
		this.sdHelper = new ImageLoaderHelper();
		if (sdHelper.isStorageMounted()) {
			bitmapCache = sdHelper.initImageLoader(activity);
		} else {
			Toast.makeText(activity, "sd卡不存在", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public int getCount() {
		return coupons.size();
	}

	@Override
	public Object getItem(int position) {
		return coupons.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Appends without notifying the view, so the caller must call notifyDataSetChanged before the
	 * new row shows.
	 */
	public void addCoupon(ZhongJiangQuanEntity entity) {
		coupons.add(entity);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		CouponHolder holder;
		if (view == null) {
			view = activity.getLayoutInflater().inflate(R.layout.zhongjiangquan_list_item, null);
			holder = new CouponHolder(view);
			view.setTag(holder);
		} else {
			holder = (CouponHolder) view.getTag();
		}

		ZhongJiangQuanEntity entity = coupons.get(position);
		// An empty logo string skips loading. In that case the logo left by a recycled view is
		// cleared.
		if (bitmapCache != null && !"".equals(entity.getLogo())) {
			bitmapCache.display(holder.shopImage, entity.getLogo());
		} else {
			holder.shopImage.setImageDrawable(null);
		}
		holder.shopName.setText(entity.getShopname());
		holder.code.setText(entity.getCode());
		// The expiry value is shown as given, after a fixed label.
		holder.expireView.setText("过期时间：" + entity.getExpire());

		// getStatus() must not be null, because equals is called on it.
		if (entity.getStatus().equals("1")) {
			// 未使用
			holder.stateImage.setImageResource(R.drawable.wsy_btn);
		}
		if (entity.getStatus().equals("2")) {
			// 已使用
			holder.stateImage.setImageResource(R.drawable.ysy_btn);
		}
		if (entity.getStatus().equals("3")) {
			// 已过期
			holder.stateImage.setImageResource(R.drawable.ygq);
		}

		return view;
	}

	/**
	 * Holds the five views found once in each inflated row.
	 */
	public class CouponHolder {
		ImageView shopImage;
		TextView shopName;
		TextView code;
		TextView expireView;
		ImageView stateImage;

		public CouponHolder(View view) {
			shopImage = (ImageView) view.findViewById(R.id.shops_img);
			shopName = (TextView) view.findViewById(R.id.shop_name);
			code = (TextView) view.findViewById(R.id.code);
			expireView = (TextView) view.findViewById(R.id.guoqi_time);
			stateImage = (ImageView) view.findViewById(R.id.state);
		}
	}

}
