/*
 * Dialog button handler that carries out the confirmed order action by calling the adapter's
 * cancelOrDeleteOrder with the stored id and action type.
 */
package com.hr.activity.mypersonal;

import android.content.DialogInterface;

import com.hr.activity.mypersonal.MyNailArtOrderActivity.OrderAdapter;

class OrderActionDialogClickListener implements
        android.content.DialogInterface.OnClickListener {

    final OrderAdapter adapter;
    final Integer orderId;
    final int actionType;

    OrderActionDialogClickListener(OrderAdapter orderadapter, Integer integer,
            int i) {
        super();
        adapter = orderadapter;
        orderId = integer;
        actionType = i;
    }

    public void onClick(DialogInterface dialoginterface, int i) {
        // The index of the pressed dialog button is not used.
        adapter.cancelOrDeleteOrder(orderId.intValue(), actionType);
    }
}
