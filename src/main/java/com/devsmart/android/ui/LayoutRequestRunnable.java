/*
 * When run, asks the FlingLayout it was given for a new layout pass.
 */
package com.devsmart.android.ui;

class LayoutRequestRunnable implements Runnable {
	final FlingLayout view;
	LayoutRequestRunnable(FlingLayout view) {
		this.view = view;
	}

	public void run() {
		view.requestLayout();
	}
}
