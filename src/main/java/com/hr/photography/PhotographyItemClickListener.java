/*
 * Opens the work detail screen for a tapped row, passing the project id from the fragment's shared
 * projects list as a string extra.
 */
package com.hr.photography;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.hr.activity.personal.photography.PhotographyDetailActivity;

class PhotographyItemClickListener implements OnItemClickListener {

	final PhotographyListFragment fragment;

	PhotographyItemClickListener(PhotographyListFragment photographyListFragment) {
		fragment = photographyListFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		Intent intent = new Intent();
		intent.setClass(fragment.getActivity(), PhotographyDetailActivity.class);
		// Subtracting one skips the list header row, so position 1 reads projects.get(0).
		intent.putExtra("projectid", "" + fragment.projects.get(position - 1).getId());
		fragment.startActivity(intent);
	}
}
