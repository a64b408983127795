/*
 * Lists a caller-supplied set of coupons, one row per coupon. getView reuses the rows the list
 * hands back: it finds the four text views once per new row, keeps them in a ViewHolder stored as
 * the row's tag, then fills them from the coupon at that position.
 */
package com.hr.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hr.entity.MyCouponEntity;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

public class CouponAdapter extends BaseAdapter {
	Context context;
	Activity activity;
	/**
	 * This is the list the caller passed in, held by reference rather than copied, so getCount,
	 * getItem and getView always read its current contents.
	 */
	private ArrayList<MyCouponEntity> coupons;
	
	public CouponAdapter(Activity activity,ArrayList<MyCouponEntity> items){
		this.coupons = items;
		this.activity = activity;
	}
	
	public int getCount() {
	  return coupons.size();
	}
	public Object getItem(int position) {
	  return coupons.get(position);
	}
	public long getItemId(int position) {
	  return position;
	}
	public View getView(int position, View convertView, ViewGroup parent) {
	
		ViewHolder holder = null;
		
		if(convertView==null)
		{
			convertView=activity.getLayoutInflater().inflate(R.layout.list_my_coupon_item, null);
			holder = new ViewHolder(convertView);
			// Storing the holder as the tag lets a recycled row skip the findViewById lookups. The
			// else branch depends on every new row having been tagged here.
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		
		
		MyCouponEntity coupon = coupons.get(position);
		
		holder.shopNameView.setText(coupon.getShopname());
		// The price gets a ￥： prefix, the time shows as begin至end and the limit as 满X使用, so a
		// limit of 100 reads 满100使用.
		holder.priceView.setText("￥："+coupon.getPrice());
		holder.timeView.setText(coupon.getBegintime() +"至"+ coupon.getEndtime());
		holder.limitView.setText("满"+coupon.getLimituse()+"使用");
		
		return convertView;
	}
	
	public class ViewHolder{
		TextView shopNameView;
		TextView priceView;
		TextView timeView;
		TextView limitView;
		public ViewHolder(View view) {
			shopNameView = (TextView) view.findViewById(R.id.coupon_shop_name);
			priceView = (TextView) view.findViewById(R.id.coupon_rmb);
			timeView = (TextView) view.findViewById(R.id.coupon_time);
			limitView = (TextView) view.findViewById(R.id.coupon_limit);
		}
	}
}
