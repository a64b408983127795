/*
 * Opens the detail screen for a tapped photographer. It passes the Artificer as a serializable
 * extra and records its index, so the fragment can store the returned copy in onActivityResult.
 */
package com.hr.photography;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.hr.activity.personal.photography.PhotographyerDetailActivity;
import com.hr.entity.personaltailor.Artificer;

class ArtificerItemClickListener implements OnItemClickListener {
	final ArtificerListFragment fragment;

	ArtificerItemClickListener(ArtificerListFragment artificerListFragment) {
		fragment = artificerListFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Taps before any page has loaded do nothing.
		if (fragment.result == null || fragment.result.data == null) {
			return;
		}
		// For example, the first data row arrives as position 1 and maps to index 0.
		fragment.selectedPosition = position - 1; // 减去第一行
		Artificer artificer = fragment.result.data.get(fragment.selectedPosition);
		Intent intent = new Intent(fragment.getActivity(), PhotographyerDetailActivity.class);
		intent.putExtra("artificer", artificer);
		fragment.startActivityForResult(intent, ArtificerListFragment.REQUEST_ARTIFICER);
	}
}
