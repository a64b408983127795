/*
 * Click handler that only dismisses SureOrderActivity's loginDialog; the order screen and any
 * entered values stay as they are.
 */
package com.hr.order.activity;

import android.view.View;

class SureOrderDismissClickListener
    implements View.OnClickListener
{
    final SureOrderActivity activity;

    SureOrderDismissClickListener(SureOrderActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        this.activity.loginDialog.dismiss();
    }
}
