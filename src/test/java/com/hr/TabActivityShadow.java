/*
 * Swaps Robolectric's TabActivity.getTabHost() for one that returns the TabHost in the activity's
 * layout, so touches and the app reach the same widget.
 */
package com.hr;

import android.app.TabActivity;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowTabActivity;

/**
 * Robolectric's TabActivity hands out a TabHost of its own that is not on the screen, so a touch on a
 * tab reaches another TabHost than the one the app filled. This one hands out the TabHost of the
 * activity's layout, as a real TabActivity does. Installed for every test by robolectric.properties.
 */
@Implements(TabActivity.class)
public class TabActivityShadow extends ShadowTabActivity {

	@RealObject
	TabActivity activity;

	@Override
	@Implementation
	protected TabHost getTabHost() {
		TabHost shown = activity.findViewById(android.R.id.tabhost);
		// Falls back to Robolectric's own TabHost when the layout has no view with
		// android.R.id.tabhost.
		return shown != null ? shown : super.getTabHost();
	}
}
