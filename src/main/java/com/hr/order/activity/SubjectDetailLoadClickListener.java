/*
 * Click handler that asks SubjectDetailAtivity to open its videoUrl, reading the field at click
 * time rather than at construction.
 */
package com.hr.order.activity;

import android.view.View;

class SubjectDetailLoadClickListener
    implements View.OnClickListener
{
    final SubjectDetailAtivity activity;

    SubjectDetailLoadClickListener(SubjectDetailAtivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        this.activity.openVideo(this.activity.videoUrl);
    }
}
