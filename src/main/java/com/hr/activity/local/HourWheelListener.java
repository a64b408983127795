/*
 * Snaps the day wheel forward when, in the first year and the stored month, the watched wheel's
 * new index falls below maxDay.
 */
package com.hr.activity.local;

import com.hr.wheelview.OnWheelChangedListener;
import com.hr.wheelview.WheelView;

class HourWheelListener implements OnWheelChangedListener {
    final PostEventsActivity activity;
    final int baseYear;
    final WheelView dayWheel;
    final int maxDay;
    final WheelView monthWheel;
    final int month;
    final WheelView yearWheel;

    HourWheelListener(PostEventsActivity posteventsactivity, WheelView wheelview, int i, WheelView wheelview1, int j, int k, WheelView wheelview2) {
        activity = posteventsactivity;
        yearWheel = wheelview;
        baseYear = i;
        monthWheel = wheelview1;
        month = j;
        maxDay = k;
        dayWheel = wheelview2;
    }

    @Override
    public void onChanged(WheelView wheelview, int i, int j) {
        if ((yearWheel.getCurrentItem() + baseYear == baseYear) && monthWheel.getCurrentItem() == month && j < maxDay) {
            // Index maxDay - 1 shows day maxDay, as day wheels are 0-based; with maxDay 15, an
            // index of 9 sets the day wheel to index 14.
            dayWheel.setCurrentItem(maxDay - 1);
        }
    }
}
