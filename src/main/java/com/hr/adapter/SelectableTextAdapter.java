/*
 * Shows a list of strings in which the row at the selected position is drawn in person_stylecolor
 * and every other row in group_pop_color. setSelectedPosition stores the new index and calls
 * notifyDataSetChanged, so the visible rows rebind and pick up the colour change.
 */
package com.hr.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmevex.huaibei.R;

import java.util.ArrayList;

public class SelectableTextAdapter extends BaseAdapter {
	
	Context context;
	Activity activity;
	private ArrayList<String> items;
	/**
	 * Starts at 0, so the first row is highlighted until another position is set; a value outside
	 * the list highlights no row.
	 */
	private int selectedPosition;
	
	
	public void setSelectedPosition(int position) {
		selectedPosition = position;
		notifyDataSetChanged();
	}

	public SelectableTextAdapter(Activity activity, ArrayList<String> items) {
		this.items = items;
		this.activity=activity;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		SelectableTextHolder holder;
		if (view == null) {
			LayoutInflater inflater = this.activity.getLayoutInflater();
			view = inflater.inflate(R.layout.list_item, null);
			holder = new SelectableTextHolder(view);
			view.setTag(holder);
		} else {
			holder = (SelectableTextHolder) view.getTag();
		}

		String item = items.get(position);

		// Both branches set a colour because a recycled row may still carry the highlight from
		// another position.
		if (selectedPosition == position) {
			holder.textView.setTextColor(activity.getResources().getColor(R.color.person_stylecolor));
		} else {
			holder.textView.setTextColor(activity.getResources().getColor(R.color.group_pop_color));
		}
		holder.textView.setText(item);
		
		// The divider background is set on every bind, whatever the position.
		holder.lineView.setBackgroundResource(R.drawable.fj_line);
		return view;
	}

	public class SelectableTextHolder {
		TextView textView;
		ImageView lineView;

		public SelectableTextHolder(View view) {
			textView = (TextView) view.findViewById(R.id.listview_textview);
			lineView = (ImageView) view.findViewById(R.id.line);
		}
	}
}
