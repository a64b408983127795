/*
 * Opens the details screen for the tapped local activity, passing its id under the "activities_id"
 * extra.
 */
package com.hr.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hr.activity.local.LocalActivitiesDetailsActivity;

class LocalItemClickListener2 implements
		android.widget.AdapterView.OnItemClickListener {
	final LocalListFragment owner;

	LocalItemClickListener2(LocalListFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(owner.getActivity(),LocalActivitiesDetailsActivity.class);		
		// The list position is shifted down by one before the adapter lookup, so a tap at position
		// 1 reads adapter entry 0.
		intent.putExtra("activities_id", owner.adapter.getEntity(position - 1).getId());
		owner.startActivity(intent);
		
	}
	
	
}
