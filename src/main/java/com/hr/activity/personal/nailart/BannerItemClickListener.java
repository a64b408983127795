/*
 * Opens FavorableActivity for the tapped banner item in NailArtActivity and passes the matching
 * ProjectActivity from projectList as the "projectActivity" extra.
 */
package com.hr.activity.personal.nailart;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hr.entity.personaltailor.ProjectActivity;

class BannerItemClickListener implements AdapterView.OnItemClickListener {

    final NailArtActivity activity;

    BannerItemClickListener(NailArtActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	if (activity.projectList != null) {
	    // Position modulo list size maps a position past the list end back onto it, e.g. position
	    // 7 with 3 projects picks index 1.
	    ProjectActivity projectActivity = (ProjectActivity) activity.projectList.get(position
		    % activity.projectList.size());
	    if (null != projectActivity) {
		Intent intent = new Intent(activity, FavorableActivity.class);
		intent.putExtra("projectActivity", projectActivity);
		activity.startActivity(intent);
	    }
	}
    }
}
