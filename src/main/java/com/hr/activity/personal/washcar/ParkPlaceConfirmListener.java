package com.hr.activity.personal.washcar;

import android.content.Intent;
import android.view.View;

import com.hr.entity.baidu.Location;
import com.hr.entity.baidu.Place;

/**
 * Confirm button; sends the chosen place back to the caller as a Place.
 */
class ParkPlaceConfirmListener implements View.OnClickListener {

	private final EditCarParkPlaceActivity activity;

	ParkPlaceConfirmListener(EditCarParkPlaceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// selectedPoi and its location are read without null checks, so checkPoiSelected must only pass
		// once a place is chosen.
		if (activity.checkPoiSelected()) {
			Intent intent = new Intent();
			activity.place = new Place();
			activity.place.setName(activity.selectedPoi.name);
			Location location = new Location();
			location.setLat(activity.selectedPoi.location.latitude);
			location.setLng(activity.selectedPoi.location.longitude);
			activity.place.setLocation(location);
			intent.putExtra("position", activity.place);
			// Result code 400 marks a picked place; the Place travels under the "position" extra.
			activity.setResult(400, intent);
			activity.finish();
		}
	}
}
