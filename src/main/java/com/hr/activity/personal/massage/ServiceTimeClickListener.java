/*
 * Handles a tap on a time slot in the first order step. It stores the slot's time on the shared
 * order. For an open slot (status 0) it moves on to submission when the order type is 1, or to
 * artificer selection otherwise.
 */
package com.hr.activity.personal.massage;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hr.entity.personaltailor.ServiceTime;

class ServiceTimeClickListener implements AdapterView.OnItemClickListener {
    private final PlaceAnOrderActivity1 activity;

    ServiceTimeClickListener (PlaceAnOrderActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.timeData != null && activity.timeData.data != null) {
            // The slot comes from the value list of the currently selected tab, indexed by grid
            // position.
            ServiceTime serviceTime = activity.timeData.data.getValues().get(activity.selectedIndex).get(position);
            activity.app.orderSubmit.setTime(serviceTime.getServiceTime());
            // The time is saved before the status check. A tap on a slot with non-zero status
            // still overwrites the order's time, while the page stays put.
            if (serviceTime.getStatus() == 0) {
                if (activity.app.orderSubmit.getOrderType() == 1) {
                    Intent intent = new Intent(activity, OrderSubmitActivity.class);
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, PlaceAnOrderActivity2.class);
                    activity.startActivity(intent);
                }
            }
        }
    }
}
