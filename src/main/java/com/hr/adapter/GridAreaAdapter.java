/*
 * Feeds a grid of Aread names (sortgridview_item). The selected cell gets the accent background
 * with white text; the other cells get a white background with tab_text text. setSelectedPosition
 * stores the index and refreshes the grid through notifyDataSetChanged. No cell starts selected.
 */
package com.hr.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hr.entity.Aread;
import com.jalmevex.huaibei.R;

import java.util.List;

public class GridAreaAdapter extends BaseAdapter {

	/**
	 * -1 matches no position, so no cell is highlighted until setSelectedPosition is called.
	 */
	private int selectedPosition = -1;
	private List<Aread> areas;
	Context context;

	public GridAreaAdapter(Context context, List<Aread> areas) {
		this.areas = areas;
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null list reports zero cells, so getView and getItem are never asked for a position.
		return areas != null ? areas.size() : 0;
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
		notifyDataSetChanged();
	}

	@Override
	public Object getItem(int position) {
		return areas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.sortgridview_item, null);
			mHolder = new ViewHolder(convertView);
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}
		// Each branch resets both background and text colour, since a recycled cell may still
		// carry the selected colours from another position.
		if (selectedPosition == position) {
			mHolder.labelView.setBackgroundColor(context.getResources().getColor(R.color.person_stylecolor));
			mHolder.labelView.setTextColor(context.getResources().getColor(R.color.white));
		} else {
			mHolder.labelView.setBackgroundColor(context.getResources().getColor(R.color.white));
			mHolder.labelView.setTextColor(context.getResources().getColor(R.color.tab_text));
		}
		
		// getItem returns Object, hence the cast back to Aread.
		Aread area = (Aread) getItem(position);
		mHolder.labelView.setText(area.getCname());

		return convertView;
	}

	class ViewHolder {
		TextView labelView;

		ViewHolder(View view) {
			labelView = (TextView) view.findViewById(R.id.tv);
		}
	}
}
