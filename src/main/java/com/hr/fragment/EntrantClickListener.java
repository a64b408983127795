/*
 * Opens EntrantActivity for the fragment's activity id when any registrant in the strip is tapped;
 * the tapped position is not read, so every item leads to the same screen.
 */
package com.hr.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hr.activity.local.EntrantActivity;

class EntrantClickListener implements AdapterView.OnItemClickListener{
	final MessageDetailFragment owner;

	EntrantClickListener(MessageDetailFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		Intent intent = new Intent(owner.getActivity(), EntrantActivity.class);
		intent.putExtra("activitiesid", owner.activityId);
		owner.startActivity(intent);
	
	}
}
