/*
 * Dialog button handler for choosing a delivery method. It reads the choice held by
 * DeliveryChoiceListener, shows that entry's label from the howtoget string array, and records the
 * choice as shippingTimeType.
 */
package com.hr.order.activity;

import android.content.DialogInterface;

import com.jalmevex.huaibei.R;

class SureOrderDeliveryDialogListener
    implements DialogInterface.OnClickListener
{
    final SureOrderActivity activity;
    final SureOrderActivity.DeliveryChoiceListener choiceListener;

    SureOrderDeliveryDialogListener(SureOrderActivity activity, SureOrderActivity.DeliveryChoiceListener choiceListener)
    {
        this.activity = activity;
        this.choiceListener = choiceListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        int selected = this.choiceListener.getSelected();
        String text = this.activity.getResources().getStringArray(R.array.howtoget)[selected];
        // shippingTimeType is one-based: array index 0 is stored as 1, index 1 as 2.
        this.activity.shippingTimeType = (1 + selected);
        this.activity.sendTimeView.setText(text);
    }
}
