/*
 * Reloads the parking place picker's data when message 1000 arrives; other codes are ignored.
 */
package com.hr.activity.personal.washcar;

import android.os.Handler;
import android.os.Message;

class ParkPlaceHandler extends Handler {

	private final EditCarParkPlaceActivity activity;

	ParkPlaceHandler(EditCarParkPlaceActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {		
		super.handleMessage(msg);
		switch(msg.what){
		case 1000:
			activity.loadData();
			break;
		}
	}
}
