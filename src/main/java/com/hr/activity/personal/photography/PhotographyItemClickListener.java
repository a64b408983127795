/*
 * Opens PhotographyDetailActivity for the clicked project, passing its id as a string extra named
 * projectid.
 */
package com.hr.activity.personal.photography;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class PhotographyItemClickListener implements AdapterView.OnItemClickListener {

	final PhotographyActivity activity;

	PhotographyItemClickListener(PhotographyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 进入详情界面
		Intent intent = new Intent(activity.context,
				PhotographyDetailActivity.class);
		// Position is shifted by 2 to index projects, so list position 2 maps to projects.get(0).
		intent.putExtra("projectid", "" + activity.projects.get(position - 2).getId());
		activity.startActivity(intent);
	}
}
