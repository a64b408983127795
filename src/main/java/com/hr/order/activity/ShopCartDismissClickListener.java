/*
 * Dismisses ShopCartctivity's confirmDialog when clicked, so the dialog must have been created on
 * the activity before this runs.
 */
package com.hr.order.activity;

import android.view.View;

class ShopCartDismissClickListener implements View.OnClickListener {
    final ShopCartctivity activity;

    ShopCartDismissClickListener(ShopCartctivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
       activity.confirmDialog.dismiss();
    }
}
