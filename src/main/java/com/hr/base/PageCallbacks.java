package com.hr.base;

/**
 * Two-step page setup: find and bind views first, then fill them with data.
 */
public interface PageCallbacks {

	public void initViews();

	public void loadData();
}
