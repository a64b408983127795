/*
 * Lists a user's coupons with a numbered title, the code and a status text derived from the isused
 * value. getView reuses rows through CouponViewHolder, and formatIndex pads the 1-based row
 * number.
 */
package com.hr.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hr.entity.MyGroupBuyEntity;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

public class MyCouponAdapter extends BaseAdapter {
	Activity activity;
	ArrayList<MyGroupBuyEntity> coupons = new ArrayList<MyGroupBuyEntity>();
	public MyCouponAdapter(Activity activity,ArrayList<MyGroupBuyEntity> coupons){
		this.coupons = coupons;
		this.activity = activity;
	}
	@Override
	public int getCount() {
		return coupons.size();
	}
	@Override
	public Object getItem(int index) {
		return coupons.get(index);
	}
	@Override
	public long getItemId(int arg0) {
		return arg0;
	}
	CouponViewHolder holder = null;
	@Override
	public View getView(final int index, View convertView, ViewGroup parent) {
		View view = convertView;
		final CouponViewHolder viewHolder;
		if (view == null) {
			view = activity.getLayoutInflater().inflate(R.layout.mygroupbuy_detail_coupontable_item,null);
			viewHolder = new CouponViewHolder(view);
			view.setTag(viewHolder);
		}else {
			viewHolder = (CouponViewHolder) view.getTag();
		}
			MyGroupBuyEntity coupon = (MyGroupBuyEntity) getItem(index);
			viewHolder.titleView.setText("券码："+formatIndex(index+1));
			viewHolder.numberView.setText(coupon.getUniquecode());
			
			// Maps isused 0 to 4 onto 未使用, 已使用, 退款中, 退款完成 and 已过期; any other value leaves the
			// status text as the layout or an earlier bind set it.
			if (coupon.getIsused()==0) {
				viewHolder.statusView.setText("未使用");
			}else if (coupon.getIsused()==1) {
				viewHolder.statusView.setText("已使用");
			}else if (coupon.getIsused()==2) {
				viewHolder.statusView.setText("退款中");
			}else if (coupon.getIsused()==3) {
				viewHolder.statusView.setText("退款完成");
			}
			else if (coupon.getIsused()==4) {
				viewHolder.statusView.setText("已过期");
			}
		return view;
	}
	/**
	 * Pads single-digit numbers with a leading zero: 1 gives "01", while 12 and 100 stay as they
	 * are.
	 */
	private String formatIndex(int index){
		return String.valueOf(index).length()>1?String.valueOf(index):"0"+index;
	}
	/**
	 * The status text goes into the view with id price.
	 */
	public class CouponViewHolder{
		TextView titleView;
		TextView numberView;
		TextView statusView;
		CouponViewHolder(View view){
			titleView = (TextView) view.findViewById(R.id.title);
			numberView = (TextView) view.findViewById(R.id.number);
			statusView = (TextView) view.findViewById(R.id.price);
		}
	}
}
