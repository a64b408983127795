/*
 * Receives the old and new item indexes, not the shown values.
 */
package com.hr.wheelview;

/**
 * Told when the current item of a WheelView changes.
 */
public interface OnWheelChangedListener {
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
