/*
 * Stores the activity's raw car-brand JSON in its database under the key car_type, as a Runnable
 * so the caller decides where it runs.
 */
package com.hr.activity.personal.washcar;

import com.hr.entity.DataBase;

class SaveCarTypeRunnable implements Runnable {
	final EditCarInfoActivity activity;

	SaveCarTypeRunnable(EditCarInfoActivity work) {
		activity = work;
	}

	@Override
	public void run() {
		DataBase data = new DataBase("car_type", activity.jsonData);
		activity.db.save(data);
	}
}
