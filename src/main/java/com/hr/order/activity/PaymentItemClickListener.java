/*
 * Turns a tap on the payment list into a payment choice: it looks up the PaymentEntity behind the
 * row and passes it to onPaymentSelected.
 */
package com.hr.order.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.hr.entity.PaymentEntity;

class PaymentItemClickListener implements OnItemClickListener {
    private final SelectPaymentActivity activity;

    PaymentItemClickListener(SelectPaymentActivity activity) {
        this.activity = activity;
    }

    /**
     * 当某个item被点击时选择对应的付款方式.
     * @param adapterView adapter view.
     * @param view view.
     * @param postion position.
     * @param id item id.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int postion, long id) {
        // The adapter index is one less than the list position, so the row at position 1 maps to
        // adapter item 0.
        PaymentEntity entity = (PaymentEntity)activity.paymentAdapter.getItem(postion - 1);
        activity.onPaymentSelected(entity);
    }

}
