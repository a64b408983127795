/*
 * Toggles the project selected in MasseurDetailsActivity's adapter when a list row is tapped.
 * Tapping the selected project again clears the selection to -1.
 */
package com.hr.activity.personal.massage;

import android.view.View;
import android.widget.AdapterView;

class MasseurItemClickListener implements AdapterView.OnItemClickListener {
    final MasseurDetailsActivity activity;

    MasseurItemClickListener(MasseurDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Subtracting 2 turns the list position into the adapter's project index, so position 5
        // reads project 3, and that index is also stored as defaultSelectedId.
        Integer selectedId = activity.adapter.getProject(position - 2).getId();
        activity.adapter.defaultSelectedId = position - 2;
        if (activity.adapter.selectedId == selectedId.intValue()) {
            activity.adapter.selectedId = -1;
            activity.adapter.notifyDataSetChanged();
        } else {
            activity.adapter.selectedId = selectedId;
            activity.adapter.notifyDataSetChanged();
        }
    }
}
