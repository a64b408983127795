/*
 * Rebuilds the day wheel's range after the month wheel turns, first stopping the month from going
 * before the stored month in the first year.
 */
package com.hr.activity.local;

import com.hr.wheelview.NumericWheelAdapter;
import com.hr.wheelview.OnWheelChangedListener;
import com.hr.wheelview.WheelView;

import java.util.List;

class MonthWheelListener implements OnWheelChangedListener {
    final PostEventsActivity activity;
    final int baseYear;
    final WheelView dayWheel;
    final List longMonths;
    final int month;
    final WheelView monthWheel;
    final List shortMonths;
    final WheelView yearWheel;

    MonthWheelListener(PostEventsActivity posteventsactivity, WheelView wheelview, int i, int j, WheelView wheelview1, List list, WheelView wheelview2, List list1) {
        activity = posteventsactivity;
        yearWheel = wheelview;
        baseYear = i;
        month = j;
        monthWheel = wheelview1;
        longMonths = list;
        dayWheel = wheelview2;
        shortMonths = list1;
    }

    @Override
    public void onChanged(WheelView wheelview, int i, int j) {
        int monthNumber = j + 1;
        // In the first year an earlier index snaps to month; with month 5, picking index 2 moves
        // the wheel to 5 and looks up "6".
        if (yearWheel.getCurrentItem() + baseYear == baseYear && j < month) {
            // The day count below uses the snapped month, not the picked index.
            monthWheel.setCurrentItem(month);
            monthNumber = month + 1;
        }
        // As in DateWheelListener, the lists hold unpadded month numbers as strings, and a month
        // in neither list is taken as February.
        if (longMonths.contains(String.valueOf(monthNumber))) {
            dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
        } else
        if (shortMonths.contains(String.valueOf(monthNumber))) {
            dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
        } else
        if ((yearWheel.getCurrentItem() + baseYear) % 4 == 0 && (yearWheel.getCurrentItem() + baseYear) % 100 != 0 || (yearWheel.getCurrentItem() + baseYear) % 400 == 0) {
            // The leap test reads the year wheel itself, so February gets 28 days for 2100 and 29
            // for 2000.
            dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
            return;
        } else {
            dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
            return;
        }
    }
}
