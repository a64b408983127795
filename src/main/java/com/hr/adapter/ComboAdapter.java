/*
 * Shows a list of Combo entries as rows of a list widget, one row per entry. A new row view is
 * inflated only when no recycled view is passed in, and its three text views are looked up once,
 * stored in a ComboHolder and kept as the view's tag. Each row then shows the entry's title, its
 * count and unit, and its price.
 */
package com.hr.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hr.entity.Combo;
import com.hr.util.AppUtils;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

public class ComboAdapter extends BaseAdapter {
	Activity activity;
	ArrayList<Combo> combos = new ArrayList<Combo>();
	
	public ComboAdapter(Activity activity, ArrayList<Combo> combos) {
		this.combos = combos;
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return combos.size();
	}

	@Override
	public Object getItem(int position) {
		return combos.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Position doubles as the id, so ids shift when entries are added or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ComboHolder holder;
		if (view == null) {
			LayoutInflater inflater = activity.getLayoutInflater();
			view = inflater.inflate(R.layout.groupbuy_detail_table_item, null);
			holder = new ComboHolder(view);
			view.setTag(holder);
		} else {
			// A recycled view always carries the ComboHolder set when it was first inflated.
			holder = (ComboHolder) view.getTag();
		}
		
		Combo combo = (Combo) getItem(position);
		holder.titleView.setText(combo.getTitle());
		// the number in its unit (位 where the meal gives none), or 不限 for 0
		holder.numberView.setText(String.valueOf(combo.getNumber()).equals("0") ? "不限"
				: combo.getNumber() + (combo.getNum_unit() == null ? "位" : combo.getNum_unit()));
		// The price is turned into text and parsed back to a double before formatting, so a price
		// of 12.5 is passed on as 12.5 and shown with 元 appended.
		holder.priceView.setText(AppUtils.formatPrice(Double.parseDouble(combo.getPrice()+""))+"元");
		
		return view;
	}
	
	/**
	 * Looks up the row's three text views once so that rebinding a recycled row skips
	 * findViewById.
	 */
	public class ComboHolder {
		TextView titleView;
		TextView numberView;
		TextView priceView;
		ComboHolder(View v) {
			titleView = (TextView) v.findViewById(R.id.title);
			numberView = (TextView) v.findViewById(R.id.number);
			priceView = (TextView) v.findViewById(R.id.price);
		}
	}
}
