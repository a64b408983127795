/*
 * Handles clicks on SortGridAdapter cells. The collapsed eighth cell expands the grid in place.
 * Any other cell starts NearbyActivity with the entry's parent id, its position and a fixed title.
 */
package com.hr.adapter;

import android.content.Intent;
import android.view.View;

import com.hr.order.activity.NearbyActivity;
import com.hr.entity.SecondSort;

class SortItemClickListener implements View.OnClickListener {

	final SortGridAdapter adapter;
	final int position;

	SortItemClickListener(SortGridAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View arg0) {
		// 点击的为第八个，有"......"，且未展开更多时
		if (position == 7 && !adapter.expanded) {
			adapter.items.clear();
			adapter.items.addAll(adapter.allItems);
			adapter.expanded = true;
			adapter.notifyDataSetChanged();
		}else{
			Intent intent = new Intent();
			// Reads allItems by position, which lines up with items because items is always the
			// first entries of allItems or all of them.
			intent.putExtra("sort2parentid", adapter.allItems.get(position).getParentid());
			intent.putExtra("sort2position", position);
			intent.putExtra("titlename", "商家");
			intent.setClass(adapter.context, NearbyActivity.class);
			adapter.context.startActivity(intent);
		}
	}

}
