/*
 * Passes every touch on its view to the activity's gestureDetector. It returns true, so the view
 * keeps getting the rest of the gesture, which the detector needs to recognise a fling.
 */
package com.hr.order.activity;

import android.view.MotionEvent;
import android.view.View;

class ShopDetailTouchListener implements View.OnTouchListener {

	final  NewShopDetailAcitivity   activity;

	ShopDetailTouchListener(NewShopDetailAcitivity activity){
		this.activity  =  activity;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.gestureDetector.onTouchEvent(event);
		return true;
	}
}
