/*
 * Recomputes the day wheel's range whenever the watched wheel turns, and at the first year puts
 * the month, day, hour and minute wheels back to the stored values. The two lists hold the months
 * with 31 and 30 days, and a month found in neither is treated as February.
 */
package com.hr.activity.local;

import com.hr.wheelview.NumericWheelAdapter;
import com.hr.wheelview.OnWheelChangedListener;
import com.hr.wheelview.WheelView;

import java.util.List;

class DateWheelListener implements OnWheelChangedListener {
    final PostEventsActivity activity;
    final int baseYear;
    final WheelView dayWheel;
    final int day;
    final WheelView hourWheel;
    final int hour;
    final List longMonths;
    final WheelView minuteWheel;
    final int minute;
    final WheelView monthWheel;
    final int month;
    final List shortMonths;
    final WheelView yearWheel;

    DateWheelListener(PostEventsActivity posteventsactivity, int i, WheelView wheelview, WheelView wheelview1, int j, WheelView wheelview2, int k, 
            WheelView wheelview3, int l, WheelView wheelview4, int i1, List list, List list1) {
        activity = posteventsactivity;
        baseYear = i;
        yearWheel = wheelview;
        monthWheel = wheelview1;
        month = j;
        dayWheel = wheelview2;
        day = k;
        hourWheel = wheelview3;
        hour = l;
        minuteWheel = wheelview4;
        minute = i1;
        longMonths = list;
        shortMonths = list1;
    }

    @Override
    public void onChanged(WheelView wheelview, int i, int j) {
        // k is baseYear plus the new index j; only the leap-year test reads it, while the month
        // always comes from monthWheel.
        int k = baseYear + j;
        // Index 0 of the year wheel is baseYear; there day is restored as day - 1 because day is
        // 1-based while the wheels are 0-based.
        if (yearWheel.getCurrentItem() + baseYear == baseYear) {
            monthWheel.setCurrentItem(month);
            dayWheel.setCurrentItem(day - 1);
            hourWheel.setCurrentItem(hour);
            minuteWheel.setCurrentItem(minute);
        }
        // Day count of the selected month, February depending on leap years
        if (longMonths.contains(String.valueOf(monthWheel.getCurrentItem() + 1))) {
            // Lookups use String.valueOf(index + 1), so the lists must hold unpadded month numbers
            // as strings, such as "7" for index 6.
            dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
        } else
        if (shortMonths.contains(String.valueOf(monthWheel.getCurrentItem() + 1))) {
            dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
        } else
        if (k % 4 == 0 && k % 100 != 0 || k % 400 == 0) {
            // Gregorian rule on k: 2024 and 2000 give 29 days, while 1900 and 2023 give 28.
            dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
            return;
        } else {
            dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
            return;
        }
    }
}
