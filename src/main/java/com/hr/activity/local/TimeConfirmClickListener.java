/*
 * Turns the five wheel positions into a "yyyy-MM-dd HH:mm" string when the time dialog is
 * confirmed, and writes it to the start or end field chosen by timePickerTarget before closing the
 * dialog.
 */
package com.hr.activity.local;

import android.view.View;

import com.hr.wheelview.WheelView;

import java.text.DecimalFormat;

class TimeConfirmClickListener implements View.OnClickListener {
    final PostEventsActivity activity;
    final int baseYear;
    final WheelView dayWheel;
    final WheelView hourWheel;
    final WheelView minuteWheel;
    final WheelView monthWheel;
    final WheelView yearWheel;

    TimeConfirmClickListener(PostEventsActivity posteventsactivity, WheelView wheelview, int i, WheelView wheelview1, WheelView wheelview2, WheelView wheelview3, WheelView wheelview4) {
        activity = posteventsactivity;
        yearWheel = wheelview;
        baseYear = i;
        monthWheel = wheelview1;
        dayWheel = wheelview2;
        hourWheel = wheelview3;
        minuteWheel = wheelview4;
    }

    @Override
    public void onClick(View view) {
        // Pads each part to two digits; with base year 2024, year index 1, month 0, day 4, hour 9
        // and minute 5 give "2025-01-05 09:05".
        DecimalFormat decimalformat = new DecimalFormat("00");
        // Target 1 sets categoryCode and the start view, 2 sets categoryName and the end view; any
        // other value changes neither but still closes the dialog.
        if (activity.timePickerTarget == 1) {
            PostEventsActivity posteventsactivity = activity;
            // Month and day add 1 because their wheels are 0-based, while hour and minute indices
            // are the values themselves.
            posteventsactivity.categoryCode = (new StringBuilder()).append(yearWheel.getCurrentItem() + baseYear).append("-").append(decimalformat.format(monthWheel.getCurrentItem() + 1)).append("-").append(decimalformat.format(dayWheel.getCurrentItem() + 1)).append(" ").append(decimalformat.format(hourWheel.getCurrentItem())).append(":").append(decimalformat.format(minuteWheel.getCurrentItem())).toString();
            activity.startTimeView.setText(activity.categoryCode);
        } else
        if (activity.timePickerTarget == 2) {
            PostEventsActivity posteventsactivity1 = activity;
            posteventsactivity1.categoryName = (new StringBuilder()).append(yearWheel.getCurrentItem() + baseYear).append("-").append(decimalformat.format(monthWheel.getCurrentItem() + 1)).append("-").append(decimalformat.format(dayWheel.getCurrentItem() + 1)).append(" ").append(decimalformat.format(hourWheel.getCurrentItem())).append(":").append(decimalformat.format(minuteWheel.getCurrentItem())).toString();
            activity.endTimeView.setText(activity.categoryName);
        }
        activity.timePickerDialog.dismiss();
    }
}
