/*
 * Confirms deletion of one saved car: deletes the database rows with its car number, removes the
 * list entry at the stored index and refreshes the adapter.
 */
package com.hr.activity.personal.washcar;

import android.content.DialogInterface;

import com.hr.entity.CarInfo;

class CarInfoDeleteListener implements DialogInterface.OnClickListener {

	private final EditCarInfoActivity activity;
	private final int index;

	CarInfoDeleteListener(EditCarInfoActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// quotes in the car number are doubled so they stay inside the SQL literal
		activity.db.deleteByWhere(CarInfo.class,
				"carNumber=\"" + String.valueOf(activity.carInfos.get(index).getCarnumber()).replace("\"", "\"\"")
						+ "\"");
		// Removed only after the delete, because the delete reads its car number from this same
		// entry.
		activity.carInfos.remove(index);
		activity.carInfoAdapter.notifyDataSetChanged();
	}
}
