/*
 * Shows a list of unique coupon codes, each row with a numbered title, the code text and a check
 * icon. getView inflates or reuses a row through CheckableCouponHolder, picks the icon from the
 * item's ischeck flag and attaches a CheckToggleListener built from this adapter and that row's
 * item, so click handling works on the same list entries the adapter displays.
 */
package com.hr.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hr.entity.UniquecodeList;
import com.hr.util.AppUtils;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

public class CheckableListAdapter extends BaseAdapter {
	Activity activity;
	ArrayList<UniquecodeList> codes = new ArrayList<UniquecodeList>();
	public CheckableListAdapter(Activity activity,ArrayList<UniquecodeList> codes){
		// The caller's list reference is kept as given, so entries changed by the caller show up
		// once the adapter is notified of the change.
		this.codes = codes;
		this.activity = activity;
	}
	@Override
	public int getCount() {
		return codes.size();
	}
	@Override
	public Object getItem(int index) {
		return codes.get(index);
	}
	@Override
	public long getItemId(int arg0) {
		return arg0;
	}
	/**
	 * Reassigned on every getView call, so after binding it only refers to the holder of the row
	 * bound last.
	 */
	CheckableCouponHolder holder = null;
	@Override
	public View getView(final int index, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = activity.getLayoutInflater().inflate(R.layout.mygroupbuy_detail_coupontable_item_checked,null);
			holder = new CheckableCouponHolder(view);
			view.setTag(holder);
		}else {
			holder = (CheckableCouponHolder) view.getTag();
		}
			UniquecodeList coupon = (UniquecodeList) getItem(index);
			// Only the string "1" counts as checked; any other value shows the unchecked icon.
			if (coupon.getIscheck().equals("1")) {
				holder.checkIcon.setImageResource(R.drawable.check_yes);
			}else {
				holder.checkIcon.setImageResource(R.drawable.check_no);
			}
			holder.titleView.setText("券码："+AppUtils.twoDigits(index+1));
			holder.numberView.setText(coupon.getUniquecode());
			
			// A fresh listener is set on each bind, replacing the one left on a recycled row so
			// the click targets the coupon now shown at this position.
			holder.checkContainer.setOnClickListener(new CheckToggleListener(this,coupon));
		return view;
	}
	public class CheckableCouponHolder{
		LinearLayout checkContainer;
		ImageView checkIcon;
		TextView titleView;
		TextView numberView;
		CheckableCouponHolder(View view){
			checkContainer = (LinearLayout) view.findViewById(R.id.coupon_check_lin);
			titleView = (TextView) view.findViewById(R.id.title);
			numberView = (TextView) view.findViewById(R.id.number);
			checkIcon = (ImageView) view.findViewById(R.id.coupon_check);
		}
	}

}
