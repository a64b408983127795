/*
 * Lists Aread names in group_twolist_item rows and marks one row as selected by its text colour.
 * setSelectedPosition stores the index and calls notifyDataSetChanged, so every visible row
 * recomputes its colour in getView. The first row starts selected.
 */
package com.hr.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hr.entity.Aread;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

public class AreadAdapter extends BaseAdapter {
	/**
	 * Index of the highlighted row. It starts at 0, and an index outside the list highlights no
	 * row.
	 */
	int selectedPosition = 0;
	Activity activity;
	private ArrayList<Aread> areas;

	public AreadAdapter(Activity activity, ArrayList<Aread> areas) {
		this.areas = areas;
		this.activity = activity;
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
		notifyDataSetChanged();
	}


	@Override
	public int getCount() {
		return areas.size();
	}

	@Override
	public Object getItem(int i) {
		return areas.get(i);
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
		final Aread aread = areas.get(i);
		// Both branches set a colour because a recycled row would otherwise keep the colour of the
		// position it showed before.
		if (selectedPosition == i) {
			vh.label.setTextColor(activity.getResources().getColor(R.color.person_stylecolor));
		} else {
			vh.label.setTextColor(activity.getResources().getColor(R.color.group_pop_color));
		}
		vh.label.setText(aread.getCname());
		// The divider is set on every bind, with the same drawable for every row.
		vh.divider.setBackgroundResource(R.drawable.fj_line);

		return view;
	}

	/**
	 * Holds the label and divider looked up once when the row is inflated.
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
