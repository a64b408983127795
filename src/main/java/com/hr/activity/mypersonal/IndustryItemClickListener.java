/*
 * Turns a tap on the industry list into opening MyNailArtOrderActivity for that industry, passing
 * its id as the int extra industryid.
 */
package com.hr.activity.mypersonal;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the order list of the tapped industry.
 */
class IndustryItemClickListener implements AdapterView.OnItemClickListener {

    final MyPersonalActivity activity;

    IndustryItemClickListener(MyPersonalActivity mypersonalactivity) {
        super();
        activity = mypersonalactivity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position 0 is the list header
        if (activity.industryResult != null && position > 0) {
            Intent intent = new Intent(activity, MyNailArtOrderActivity.class);
            // Subtracting 1 undoes the header offset: the first industry, data index 0, sits at
            // list position 1.
            intent.putExtra("industryid", activity.industryResult.data.get(position - 1).getId().intValue());
            activity.startActivity(intent);
        }
    }
}
