/*
 * Closes the call-confirmation dialog without dialing. It reaches ShopIntroActivity.progressDialog
 * through the parent ShopIntroCallClickListener that created it.
 */
package com.hr.order.activity;

import android.view.View;

class ShopIntroCallCancelClickListener implements View.OnClickListener {
    final ShopIntroCallClickListener parent;

    ShopIntroCallCancelClickListener(ShopIntroCallClickListener that) {
        this.parent = that;
    }

    @Override
    public void onClick(View v) {
        parent.activity.progressDialog.dismiss();
    }
}
