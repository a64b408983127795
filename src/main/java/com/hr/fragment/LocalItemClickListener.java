/*
 * Opens the detail screen for a tapped local activity, passing the entity's id under
 * "activities_id". The adapter index is the list position minus one, so list position 1 opens the
 * adapter's first entry.
 */
package com.hr.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hr.activity.local.LocalActivitiesDetailsActivity;
import com.hr.entity.LocalEntity;

class LocalItemClickListener implements AdapterView.OnItemClickListener {
    final LocalActivitiesFragment fragment;

    LocalItemClickListener(LocalActivitiesFragment localActivitiesFragment) {
        this.fragment = localActivitiesFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        LocalEntity entity = this.fragment.adapter.getLocal(position - 1);
        Intent intent = new Intent(this.fragment.getActivity(), LocalActivitiesDetailsActivity.class);
        intent.putExtra("activities_id", entity.getId());
        this.fragment.startActivity(intent);
    }
}
