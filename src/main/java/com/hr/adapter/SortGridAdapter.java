/*
 * Shows SecondSort category names in a grid that starts with at most eight cells, where the eighth
 * shows "......" until it is clicked. getView attaches a SortItemClickListener to each cell. That
 * listener reads and writes items, allItems and expanded on this adapter directly: it either
 * expands items to every entry or starts NearbyActivity for the clicked entry.
 */
package com.hr.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hr.entity.SecondSort;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;
import java.util.List;

class SortGridAdapter extends BaseAdapter {

	/**
	 * -1 matches no position, so every cell draws with a white background and black text.
	 */
	private int selectedPosition = -1;
	private List<String> names;

	List<SecondSort> allItems;
	List<SecondSort> items = new ArrayList<>();
	Context context;
	private SortHolder holder;
	private int columns;

	boolean expanded = false;

	public SortGridAdapter(Context context, List<SecondSort> items) {
		super();
		allItems = items;
		if (allItems.size() > 12) {
			names = buildNames(allItems);
		}

		// More than seven entries keeps exactly the first eight. For example, 10 entries show
		// indexes 0 to 6 plus "......" at 7. Exactly eight entries still get the "......" cell,
		// and expanding then adds no new cells.
		if (allItems.size() > 7) {
			for (int i = 0; i < 8; i++) {
				this.items.add(allItems.get(i));
			}
		} else {
			this.items.addAll(allItems);
		}

		this.context = context;
	}

	private List<String> buildNames(List<SecondSort> items) {
		List<String> names = null;
		return names;
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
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
	public View getView(int position, View view, ViewGroup parent) {
		SortHolder holder;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.sortgridview_item, null);
			holder = new SortHolder(view);
			
			view.setTag(holder);
		} else {
			holder = (SortHolder)view.getTag();
		}

		if (selectedPosition == position) {
			holder.label
					.setBackgroundColor(context.getResources().getColor(
							R.color.person_stylecolor));
			holder.label.setTextColor(context.getResources().getColor(
					R.color.white));
		} else {
			holder.label.setBackgroundColor(context.getResources().getColor(
					R.color.white));
			holder.label.setTextColor(context.getResources().getColor(
					android.R.color.black));
		}

		// Position 7 is the eighth cell; once the grid is expanded it shows its real name.
		if (position == 7 && !expanded) {
			holder.label.setText("......");
		} else {
			holder.label.setText(((SecondSort) getItem(position)).getCatname());
		}

		// A new listener is made on every bind, capturing this cell's position.
		holder.label.setOnClickListener(new SortItemClickListener(this, position));

		return view;
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}
	
	class SortHolder {
		TextView label;
		
		SortHolder(View view) {
			label = (TextView) view.findViewById(R.id.tv);
		}
	}

}
