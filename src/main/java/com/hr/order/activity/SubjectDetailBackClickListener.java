/*
 * Back-button listener for SubjectDetailAtivity: any click finishes the activity, popping it off
 * the task's back stack.
 */
package com.hr.order.activity;

import android.view.View;

class SubjectDetailBackClickListener
    implements View.OnClickListener
{
    final SubjectDetailAtivity activity;

    SubjectDetailBackClickListener(SubjectDetailAtivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        this.activity.finish();
    }
}
