/*
 * Swaps two TabHost methods for the tests. addTab lets the Robolectric shadow record the spec,
 * then moves the indicator view into the TabWidget. setCurrentTab also passes the index to the
 * TabWidget. Both only act once the host has a TabWidget.
 */
package com.hr;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTabHost;

/**
 * Robolectric's TabHost keeps each tab's indicator in the TabHost itself and starts no tab content;
 * a real TabHost puts the indicator in its TabWidget, where TabHostActivity reaches it
 * (getTabWidget().getChildAt(2)). This one moves it there. Tests open a tab's screen from its
 * intent (shadowOf(tabHost).getCurrentTabSpec()). The TabWidget also learns the current tab, as from
 * a real TabHost, so that it can be drawn. Installed for every test by robolectric.properties.
 */
@Implements(TabHost.class)
public class TabHostShadow extends ShadowTabHost {

	@Override
	@Implementation
	protected void addTab(TabHost.TabSpec spec) {
		// The indicator and its params are read before super.addTab, because the TabHost replaces
		// the params.
		View indicator = Shadow.<ShadowTabSpec>extract(spec).getIndicatorAsView();
		ViewGroup.LayoutParams params = indicator == null ? null : indicator.getLayoutParams();
		super.addTab(spec);
		// Specs with a label-only indicator, and hosts without a TabWidget, keep Robolectric's
		// behaviour.
		if (indicator != null && getTabWidget() != null) {
			((ViewGroup) indicator.getParent()).removeView(indicator);
			// TabWidget.addView(View) keeps the indicator's own params and makes a touch on it select the tab;
			// the TabHost turned them into its own kind, so they are put back
			if (params != null) {
				indicator.setLayoutParams(params);
			}
			getTabWidget().addView(indicator);
		}
	}

	@Override
	@Implementation
	protected void setCurrentTab(int index) {
		super.setCurrentTab(index);
		if (getTabWidget() != null) {
			// Tells the TabWidget the current tab so it can draw the selected indicator.
			getTabWidget().setCurrentTab(index);
		}
	}
}
