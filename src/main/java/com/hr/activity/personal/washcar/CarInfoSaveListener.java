/*
 * When checkInput passes, saves the edited car and returns its type, number and color with result
 * code 300, then stores the car and closes the screen.
 */
package com.hr.activity.personal.washcar;

import android.content.Intent;
import android.view.View;

class CarInfoSaveListener implements View.OnClickListener {

	private final EditCarInfoActivity activity;

	CarInfoSaveListener(EditCarInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.checkInput()) {
			Intent intent = new Intent();
			intent.putExtra("carType", activity.carTypeText.getText().toString());
			// The number joins the two fields with no separator, so "X" and "12345" give "X12345".
			intent.putExtra("carNumber", activity.addressText.getText().toString()
					+ activity.plateEdit.getText().toString());
			intent.putExtra("carColor", activity.colorText.getText().toString());
			activity.setResult(300, intent);
			activity.saveCarInfo();
			activity.finish();
		}
	}
}
