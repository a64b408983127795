/*
 * Opens LoginActivity from the order screen with type "SHOPCARD". Before starting it, the current
 * ActivityStack size is stored in DHotelApplication.pendingCount, counted while this screen is
 * still on the stack.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;

import com.hr.DHotelApplication;
import com.hr.util.ActivityStack;

class SureOrderLoginClickListener
    implements View.OnClickListener
{
    final SureOrderActivity activity;

    SureOrderLoginClickListener(SureOrderActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(this.activity, LoginActivity.class);
        DHotelApplication.pendingCount = ActivityStack.activities.size();
        intent.putExtra("type", "SHOPCARD");
        this.activity.startActivity(intent);
    }
}
