/*
 * Applies the delivery choice from a dialog to the shopping cart. The selected index picks a label
 * from the howtoget string array, which is shown in sendTimeText. The same index sets
 * shippingTimeType, counted from one.
 */
package com.hr.order.activity;

import android.content.DialogInterface;

import com.jalmevex.huaibei.R;

class DeliveryDialogClickListener implements DialogInterface.OnClickListener {
    private final ShopCartctivity activity;
    private final ShopCartctivity.DeliveryChoiceListener deliveryOptions;

    DeliveryDialogClickListener(ShopCartctivity activity, ShopCartctivity.DeliveryChoiceListener deliveryOptions) {
        this.activity = activity;
        this.deliveryOptions = deliveryOptions;
    }

    @Override
    public void onClick(DialogInterface dialog, int choice) {
        // The dialog's own choice argument is ignored; the index comes from the
        // DeliveryChoiceListener that tracks the selection.
        int choiceIndex = deliveryOptions.getSelectedIndex();
        String sendTime = activity.getResources().getStringArray(R.array.howtoget)[choiceIndex];
        // Stored counting from one, so index 0 becomes type 1 and index 2 becomes type 3.
        activity.shippingTimeType = choiceIndex + 1;
        activity.sendTimeText.setText(sendTime);
    }
}
