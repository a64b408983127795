package com.hr.adapter;

import android.view.View;

import com.hr.entity.UniquecodeList;
import com.jalmevex.huaibei.R;

/**
 * Handles a click on one UniquecodeList row. It flips the item's check flag between "1" and "0"
 * and swaps the icon on the adapter's holder. It then calls notifyDataSetChanged, so the list
 * redraws from the updated flag.
 */
class CheckToggleListener implements View.OnClickListener {

	final CheckableListAdapter adapter;
	final UniquecodeList item;

	CheckToggleListener(CheckableListAdapter adapter,
			UniquecodeList item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// Any value other than "1" counts as unchecked and becomes "1"; a null flag throws here.
		if (item.getIscheck().equals("1")) {
			adapter.holder.checkIcon.setImageResource(R.drawable.check_no);
			item.setIscheck("0");
			adapter.notifyDataSetChanged();
		} else {
			adapter.holder.checkIcon.setImageResource(R.drawable.check_yes);
			item.setIscheck("1");
			adapter.notifyDataSetChanged();
		}
		
	}
}
