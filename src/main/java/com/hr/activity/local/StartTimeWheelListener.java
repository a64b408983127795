/*
 * Keeps the hour wheel from going earlier than the stored hour when the year, month and day wheels
 * sit on the stored date.
 */
package com.hr.activity.local;

import com.hr.wheelview.OnWheelChangedListener;
import com.hr.wheelview.WheelView;

class StartTimeWheelListener implements OnWheelChangedListener {
    final PostEventsActivity activity;
    final int baseYear;
    final WheelView dayWheel;
    final int day;
    final int hour;
    final WheelView hourWheel;
    final WheelView monthWheel;
    final int month;
    final WheelView yearWheel;

    /**
     * month and hour are 0-based wheel indices while day is 1-based, matching the comparisons in
     * onChanged.
     */
    StartTimeWheelListener(PostEventsActivity posteventsactivity, WheelView wheelview, int i, WheelView wheelview1, int j, WheelView wheelview2, int k, 
            int l, WheelView wheelview3) {
        activity = posteventsactivity;
        yearWheel = wheelview;
        baseYear = i;
        monthWheel = wheelview1;
        month = j;
        dayWheel = wheelview2;
        day = k;
        hour = l;
        hourWheel = wheelview3;
    }

    @Override
    public void onChanged(WheelView wheelview, int i, int j) {
        // On today's date the hour cannot go back before the current hour
        if (yearWheel.getCurrentItem() + baseYear == baseYear && monthWheel.getCurrentItem() == month && dayWheel.getCurrentItem() + 1 == day && j < hour) {
            // With stored hour 14, turning to index 8 on that date jumps back to 14.
            hourWheel.setCurrentItem(hour);
        }
    }
}
