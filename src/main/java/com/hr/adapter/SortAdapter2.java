/*
 * Lists Sort category names in group_twolist_item rows and colours the selected row with the
 * accent colour. setSelectedPosition stores the new index and refreshes the list through
 * notifyDataSetChanged. Recycled rows reuse the ViewHolder kept in their tag.
 */
package com.hr.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hr.entity.Sort;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

public class SortAdapter2 extends BaseAdapter {
	/**
	 * Highlighted index, 0 at start. A value no row matches leaves every row in group_pop_color.
	 */
	int selectedPosition = 0;
	Activity activity;
	private ArrayList<Sort> sorts;

	/**
	 * Holds the caller's list directly; a null list makes getCount throw.
	 */
	public SortAdapter2(Activity activity, ArrayList<Sort> sorts) {
		this.sorts = sorts;
		this.activity = activity;
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
		notifyDataSetChanged();
	}


	@Override
	public int getCount() {
		return sorts.size();
	}

	@Override
	public Object getItem(int i) {
		return sorts.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		ViewHolder vh;
		if (view == null) {
			view = activity.getLayoutInflater().inflate(
					R.layout.group_twolist_item, null);
			vh = new ViewHolder(view);
			view.setTag(vh);
		} else {
			vh = (ViewHolder) view.getTag();
		}
		final Sort sort = sorts.get(i);
		// Each bind picks one of the two colours, so reused views are always recoloured for their
		// new position.
		if (selectedPosition == i) {
			vh.label.setTextColor(activity.getResources().getColor(R.color.person_stylecolor));
		} else {
			vh.label.setTextColor(activity.getResources().getColor(R.color.group_pop_color));
		}
		vh.label.setText(sort.getCatname());
		// Reapplies the same divider drawable on every bind.
		vh.divider.setBackgroundResource(R.drawable.fj_line);

		return view;
	}

	/**
	 * Holds the row's label and divider, found once at inflation.
	 */
	public class ViewHolder {

		TextView label;
		ImageView divider;

		public ViewHolder(View convertView) {
			label = (TextView) convertView.findViewById(R.id.listview_textview);
			divider = (ImageView) convertView.findViewById(R.id.line);
		}
	}

}
