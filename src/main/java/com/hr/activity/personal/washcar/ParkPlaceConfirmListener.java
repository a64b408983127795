package com.hr.activity.personal.washcar;

import android.content.Intent;
import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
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
		// With no place picked (the place search found none), the typed place stands, without coordinates.
		if (activity.selectedPoi == null && activity.searchInput.getText().length() > 0) {
			activity.selectedPoi = new PoiInfo();
			activity.selectedPoi.name = activity.searchInput.getText().toString();
			activity.selectedPoi.location = new LatLng(0, 0);
		}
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
