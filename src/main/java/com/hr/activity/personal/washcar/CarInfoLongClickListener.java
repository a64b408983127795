/*
 * Opens the delete dialog for the car row that was long-pressed.
 */
package com.hr.activity.personal.washcar;

import android.view.View;
import android.widget.AdapterView;

class CarInfoLongClickListener implements AdapterView.OnItemLongClickListener {

	private final EditCarInfoActivity activity;

	CarInfoLongClickListener(EditCarInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, final View view,
								   int position, long id) {
			activity.showDeleteDialog(position);
		// Returning false reports the long press as not consumed by this listener.
		return false;
	}
}
