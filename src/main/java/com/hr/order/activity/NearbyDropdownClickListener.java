/*
 * Click handler that selects the category tab in NearbyActivity and opens its selection popup in
 * mode 1, passing along the view given at construction.
 */
package com.hr.order.activity;

import android.view.View;

class NearbyDropdownClickListener implements View.OnClickListener {

    final NearbyActivity activity;
    final View view;

    NearbyDropdownClickListener(NearbyActivity activity, View view){
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View arg0) {

        this.activity.selectCategoryTab();
        this.activity.showSelectPopup(this.activity.topLineText,
                this.view, 1);
    }
}
