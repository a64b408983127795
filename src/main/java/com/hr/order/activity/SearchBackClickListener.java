/*
 * Calls finish on ShopsSearchActivity when the back view is clicked.
 */
package com.hr.order.activity;

import android.view.View;

class SearchBackClickListener implements View.OnClickListener {
    final ShopsSearchActivity activity;

    SearchBackClickListener(ShopsSearchActivity shopssearchactivity) {
        activity = shopssearchactivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
