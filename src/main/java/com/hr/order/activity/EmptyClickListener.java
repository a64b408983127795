/*
 * Click handler that does nothing, so a view wired to it reacts to no tap.
 */
package com.hr.order.activity;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final GroupBuyDetailActivity activity;

    EmptyClickListener(GroupBuyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
