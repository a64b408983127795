/*
 * Lists SecondSort category names (catname) in group_twolist_item rows and highlights one row by
 * text colour. setSelectedPosition records the index and calls notifyDataSetChanged, so getView
 * recolours every visible row. A ViewHolder stored in each view's tag avoids repeated view
 * lookups.
 */
package com.hr.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hr.entity.SecondSort;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

public class SecondSortAdapter extends BaseAdapter {
	/**
	 * Starts at 0, so the first category is highlighted before any selection is made.
	 */
	int selectedPosition = 0;
	Activity activity;
	Context context;
	private ArrayList<SecondSort> items;

	/**
	 * The incoming list is stored as items without copying, so later edits to it change what the
	 * list shows.
	 */
	public SecondSortAdapter(Activity activity, ArrayList<SecondSort> areas) {
		this.items = areas;
		this.activity = activity;
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
		notifyDataSetChanged();
	}


	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int i) {
		return items.get(i);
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
		final SecondSort aread = items.get(i);
		// Setting the colour in both branches keeps recycled rows from showing a stale highlight.
		if (selectedPosition == i) {
			vh.label.setTextColor(activity.getResources().getColor(R.color.person_stylecolor));
		} else {
			vh.label.setTextColor(activity.getResources().getColor(R.color.group_pop_color));
		}
		vh.label.setText(aread.getCatname());
		// The divider background is identical for every row and is reset on each bind.
		vh.divider.setBackgroundResource(R.drawable.fj_line);

		return view;
	}

	/**
	 * Caches the label and divider found when the row was first inflated.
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
