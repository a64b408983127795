/*
 * Handles a pick from a string list in EditCarInfoActivity: the tapped string goes into
 * addressText, and the popup closes if it is showing.
 */
package com.hr.activity.personal.washcar;

import android.view.View;
import android.widget.AdapterView;

class ValueItemClickListener implements AdapterView.OnItemClickListener {
	final EditCarInfoActivity activity;
	final String[] items;

	ValueItemClickListener(EditCarInfoActivity work, String[] strings) {
		activity = work;
		items = strings;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes items directly, so items must match the list rows in order.
		activity.addressText.setText(items[position]);
		if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
			activity.popupWindow.dismiss();
		}
	}
}
