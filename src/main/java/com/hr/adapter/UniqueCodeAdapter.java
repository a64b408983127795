/*
 * Lists unique coupon codes with a numbered title, the code and a status text chosen from the
 * boxed isused value. It inflates the same row layout as MyCouponAdapter, reuses rows through
 * UniqueCodeHolder and pads row numbers the same way.
 */
package com.hr.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hr.entity.UniquecodeList;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

public class UniqueCodeAdapter extends BaseAdapter {
	Activity activity;
	ArrayList<UniquecodeList> codes = new ArrayList<UniquecodeList>();
	public UniqueCodeAdapter(Activity activity,ArrayList<UniquecodeList> codes){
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
	UniqueCodeHolder holder = null;
	@Override
	public View getView(final int index, View convertView, ViewGroup parent) {
		View view = convertView;
		final UniqueCodeHolder viewHolder;
		if (view == null) {
			view = activity.getLayoutInflater().inflate(R.layout.mygroupbuy_detail_coupontable_item,null);
			viewHolder = new UniqueCodeHolder(view);
			view.setTag(viewHolder);
		}else {
			viewHolder = (UniqueCodeHolder) view.getTag();
		}
		UniquecodeList code = (UniquecodeList) getItem(index);
		viewHolder.titleView.setText("券码："+formatIndex(index+1));
		viewHolder.numberView.setText(code.getUniquecode());

		// Statuses 0 to 4 read 未使用, 已使用, 退款中, 退款完成 and 已过期; the value is unboxed for each
		// comparison, and any other number leaves the status text as it was.
		if (code.getIsused().intValue()==0) {
			viewHolder.statusView.setText("未使用");
		}else if (code.getIsused().intValue()==1) {
			viewHolder.statusView.setText("已使用");
		}else if (code.getIsused().intValue()==2) {
			viewHolder.statusView.setText("退款中");
		}else if (code.getIsused().intValue()==3) {
			viewHolder.statusView.setText("退款完成");
		}else if (code.getIsused().intValue()==4) {
			viewHolder.statusView.setText("已过期");
		}
		return view;
	}
	/**
	 * Zero-pads one-digit numbers: row index 0 becomes "01", index 9 becomes "10".
	 */
	private String formatIndex(int index){
		return String.valueOf(index).length()>1?String.valueOf(index):"0"+index;
	}
	public class UniqueCodeHolder{
		TextView titleView;
		TextView numberView;
		TextView statusView;
		UniqueCodeHolder(View view){
			titleView = (TextView) view.findViewById(R.id.title);
			numberView = (TextView) view.findViewById(R.id.number);
			// The status text goes into the view with id price.
			statusView = (TextView) view.findViewById(R.id.price);
		}
	}
}
