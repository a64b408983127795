/*
 * Keeps the minute wheel from going earlier than the stored minute when the year, month, day and
 * hour wheels all sit on the stored values.
 */
package com.hr.activity.local;

import com.hr.wheelview.OnWheelChangedListener;
import com.hr.wheelview.WheelView;

class EndTimeWheelListener implements OnWheelChangedListener {
    final PostEventsActivity activity;
    final int baseYear;
    final WheelView dayWheel;
    final int day;
    final WheelView hourWheel;
    final int hour;
    final WheelView minuteWheel;
    final int minute;
    final WheelView monthWheel;
    final int month;
    final WheelView yearWheel;

    /**
     * month, hour and minute must be 0-based wheel indices while day is 1-based, matching how
     * onChanged compares them.
     */
    EndTimeWheelListener(PostEventsActivity posteventsactivity, WheelView wheelview, int i, WheelView wheelview1, int j, WheelView wheelview2, int k, 
            WheelView wheelview3, int l, int i1, WheelView wheelview4) {
        activity = posteventsactivity;
        yearWheel = wheelview;
        baseYear = i;
        monthWheel = wheelview1;
        month = j;
        dayWheel = wheelview2;
        day = k;
        hourWheel = wheelview3;
        hour = l;
        minute = i1;
        minuteWheel = wheelview4;
    }

    @Override
    public void onChanged(WheelView wheelview, int i, int j) {
        // In the current hour the minute cannot go back before the current minute
        if (yearWheel.getCurrentItem() + baseYear == baseYear && monthWheel.getCurrentItem() == month && dayWheel.getCurrentItem() + 1 == day && hourWheel.getCurrentItem() == hour && j < minute) {
            // With stored minute 30, turning to index 10 on the stored date and hour jumps back to
            // 30; any other date or hour allows every minute.
            minuteWheel.setCurrentItem(minute);
        }
    }
}
