/*
 * Opens the meal detail screen for a tapped list row, passing its project under "data" with
 * request code 200.
 */
package com.hr.activity.personal.washcar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class ExtraValueMealItemClickListener implements AdapterView.OnItemClickListener {

	private final ExtraValueMealActivity activity;

	ExtraValueMealItemClickListener(ExtraValueMealActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
		Intent intent = new Intent(activity, ExtraValueMealDetailActivity.class);
		Bundle b = new Bundle();
		// The position minus one is the adapter index, so position 1 gives project 0.
		b.putSerializable("data", activity.projectAdapter.getProject(position - 1));
		intent.putExtras(b);
		activity.startActivityForResult(intent, 200);
	}
}
