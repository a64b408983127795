/*
 * Opens the detail screen for a tapped collected meal, passing the project serialized under "data"
 * and asking for a result with request code 200.
 */
package com.hr.activity.personal.washcar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class ExtraValueMealCollectItemClickListener implements AdapterView.OnItemClickListener {

	private final ExtraValueMealCollectActivity activity;

	ExtraValueMealCollectItemClickListener(
			ExtraValueMealCollectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
		Intent intent = new Intent(activity, ExtraValueMealDetailActivity.class);
		Bundle b = new Bundle();
		// The position is shifted down by one before the lookup, so position 1 maps to project
		// index 0.
		b.putSerializable("data", activity.projectAdapter.getProject(position - 1));
		intent.putExtras(b);
		activity.startActivityForResult(intent, 200);
	}
}
