/*
 * Click handler that closes the owning SubjectActivity by finishing it, returning to the screen
 * beneath.
 */
package com.hr.order.activity;

import android.view.View;

class SubjectBackClickListener
    implements View.OnClickListener
{
    final SubjectActivity activity;

    SubjectBackClickListener(SubjectActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        this.activity.finish();
    }
}
