package com.hr.base;

/**
 * Page setup: find and bind views first, then fill them with data once it has loaded.
 */
public interface PageCallbacks {

	public void initViews();

	public void loadData();

	public void updateViews();
}
