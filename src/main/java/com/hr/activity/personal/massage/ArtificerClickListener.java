/*
 * Handles taps in the artificer list of the second order step. It records the tapped artificer on
 * the app-wide order being built, toggles the adapter's single selection, and refreshes the list
 * so the check mark follows selectedId.
 */
package com.hr.activity.personal.massage;

import android.view.View;
import android.widget.AdapterView;

import com.hr.entity.personaltailor.Artificer;

class ArtificerClickListener implements AdapterView.OnItemClickListener {
    private final PlaceAnOrderActivity2 activity;

    ArtificerClickListener (PlaceAnOrderActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // List positions are two ahead of adapter indexes, so position 2 reads artificer 0, and
        // lastSelectedId holds that same adjusted index.
        Artificer artificer = activity.adapter.getArtificer(position-2);
        activity.adapter.lastSelectedId = position -2;
        // The order takes the tapped artificer even when this tap ends up clearing the selection.
        activity.app.orderSubmit.setArtificer(artificer);
        int checkedId = activity.adapter.selectedId;
        // Clicking the already checked artificer clears the selection
        if (checkedId == artificer.getId()) {
            activity.adapter.selectedId = -1;
            activity.adapter.notifyDataSetChanged();
        } else {
            activity.adapter.selectedId = artificer.getId();
            activity.adapter.notifyDataSetChanged();
        }
    }
}
