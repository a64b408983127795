package com.hr.activity.personal.massage;

import android.os.Handler;
import android.os.Message;

class PlaceAnOrder1Handler extends Handler {
    private final PlaceAnOrderActivity1 activity;

    PlaceAnOrder1Handler (PlaceAnOrderActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // Expects at least four keys as the four radio labels; fewer throws
        // IndexOutOfBoundsException. The grid starts on the value list of the checked tab.
        switch (msg.what) {
            case 1000:
                activity.startRadio.setText(activity.timeData.data.getKeys().get(0));
                activity.fjRadio.setText(activity.timeData.data.getKeys().get(1));
                activity.rmRadio.setText(activity.timeData.data.getKeys().get(2));
                activity.allRadio.setText(activity.timeData.data.getKeys().get(3));
                activity.timeGrid.setAdapter(activity.new TimeSlotAdapter(activity.timeData.data.getValues().get(activity.selectedIndex)));
                break;
            default:break;
        }
    }
}
