/*
 * Item click handler that opens CarOrderDetailActivity for the tapped order, passing that order's
 * id as a string under "data".
 */
package com.hr.activity.personal.washcar;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class CarOrderItemClickListener implements AdapterView.OnItemClickListener {
	final CarOrderActivity activity;

	CarOrderItemClickListener(CarOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 is ignored, and other positions are shifted down by one: tapping position 3
		// reads data.get(2). The null and size checks stop the lookup when no list has been
		// loaded.
		if ((position > 0) && (activity.orderArrayListModel != null) && (activity.orderArrayListModel.data != null)
				&& (activity.orderArrayListModel.data.size() > 0)) {
			Intent intent = new Intent(activity, CarOrderDetailActivity.class);
			intent.putExtra("data", "" + activity.orderArrayListModel.data.get(position - 1).getId());
			activity.startActivity(intent);
		}
	}

}
