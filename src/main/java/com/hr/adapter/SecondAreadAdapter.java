/*
 * Lists SecondAread names in group_twolist_item rows. The row at selectedPosition is coloured with
 * the accent colour and the others with group_pop_color. setSelectedPosition changes the index and
 * triggers a redraw through notifyDataSetChanged. Rows reuse a ViewHolder kept in the view's tag.
 */
package com.hr.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hr.entity.SecondAread;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

public class SecondAreadAdapter extends BaseAdapter {
	/**
	 * The first row is highlighted until another index is set; an out-of-range index highlights
	 * nothing.
	 */
	int selectedPosition = 0;
	Activity activity;
	Context context;
	private ArrayList<SecondAread> items;

	/**
	 * The list is kept by reference, so outside changes to it appear after the next
	 * notifyDataSetChanged.
	 */
	public SecondAreadAdapter(Activity activity, ArrayList<SecondAread> areas) {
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
		final SecondAread aread = items.get(i);
		// Both colours are assigned explicitly, so a recycled row cannot keep the highlight from
		// its earlier position.
		if (selectedPosition == i) {
			vh.label.setTextColor(activity.getResources().getColor(R.color.person_stylecolor));
		} else {
			vh.label.setTextColor(activity.getResources().getColor(R.color.group_pop_color));
		}
		vh.label.setText(aread.getName());
		// The same divider drawable is reapplied on each bind.
		vh.divider.setBackgroundResource(R.drawable.fj_line);

		return view;
	}

	/**
	 * Looks up the label and divider once per inflated row.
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
