/*
 * Applies the choice from the delivery-method dialog: the selected index picks a label from the
 * howtoget string array, and that label is written into sendTimeText.
 */
package com.hr.order.activity;

import android.content.DialogInterface;

import com.jalmevex.huaibei.R;

class HowToGetDialogListener implements DialogInterface.OnClickListener {
    final GroupOrderActivity activity;
    final GroupOrderActivity.ShippingChoiceListener option;

    HowToGetDialogListener(GroupOrderActivity activity, GroupOrderActivity.ShippingChoiceListener option) {
        this.activity = activity;
        this.option = option;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The index comes from the ShippingChoiceListener, not from which, and must stay within
        // the array; e.g. index 1 shows the array's second entry.
        int selectedIndex = option.getSelectedIndex();
        String sValue = activity.getResources()
                .getStringArray(R.array.howtoget)[selectedIndex];
        activity.sendTimeText.setText(sValue);
    }
}
