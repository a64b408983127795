/*
 * A Runnable that requests a fresh layout of its FlingLayout each time it runs.
 */
package com.devsmart.android.ui;

class RelayoutRunnable implements Runnable {
	final FlingLayout view;
	RelayoutRunnable(FlingLayout view) {
		this.view = view;
	}
	
	public void run() {
		view.requestLayout();
	}
}
