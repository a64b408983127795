/*
 * Formats the date chosen in UserSetActivity's date picker as year-month-day, keeps the text in
 * selectedDate and shows it in birthdayView.
 */
package com.hr.order.activity;

import android.app.DatePickerDialog;
import android.util.Log;
import android.widget.DatePicker;

class UserSetDateListener
    implements DatePickerDialog.OnDateSetListener
{
    private String selectedDate;
    final UserSetActivity activity;

    UserSetDateListener(UserSetActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker picker, int year, int monthOfYear, int dayOfMonth)
    {
        StringBuilder builder = new StringBuilder();
        builder.append(UserSetActivity.padTwoDigits(year) + "-");
        // DatePicker months run from 0 to 11, so one is added before padTwoDigits: March arrives
        // as 2 and is passed as 3.
        builder.append(UserSetActivity.padTwoDigits(1 + monthOfYear) + "-");
        builder.append(UserSetActivity.padTwoDigits(dayOfMonth));
        this.selectedDate = builder.toString();
        Log.i("UserSetActivity", "1");
        if (this.selectedDate != null)
            this.activity.birthdayView.setText(this.selectedDate);
    }
}
