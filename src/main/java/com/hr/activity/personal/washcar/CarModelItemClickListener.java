/*
 * Handles a tap on a car model row: it shows the model in a toast, appends it to the car type
 * text, and closes the activity's popup if it is showing.
 */
package com.hr.activity.personal.washcar;

import android.view.View;
import android.widget.AdapterView;

import com.hr.entity.personaltailor.CarsModel;
import com.hr.util.AppUtils;

class CarModelItemClickListener implements AdapterView.OnItemClickListener {
	final EditCarInfoActivity activity;

	CarModelItemClickListener(EditCarInfoActivity work) {
		activity = work;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		AppUtils.showToast(activity,
				((CarsModel) activity.carModelAdapter.getItem(position))
						.getModel());
		// The model is appended after a dash rather than replacing the text, so text "X" and model
		// "Y" give "X-Y".
		activity.carTypeText.setText(activity.carTypeText.getText().toString()
				+ "-"
				+ ((CarsModel) activity.carModelAdapter.getItem(position))
						.getModel());
		if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
			activity.popupWindow.dismiss();
		}
	}
}
