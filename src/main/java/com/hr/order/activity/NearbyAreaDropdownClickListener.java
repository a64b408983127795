/*
 * Opens NearbyActivity's area selection popup in mode 2, but only when the stored areaid
 * preference is 0 or -1, or AppUtils reports that the city changed.
 */
package com.hr.order.activity;

import android.view.View;

import com.hr.util.AppUtils;
import com.hr.util.PrefsUtil;

class NearbyAreaDropdownClickListener implements View.OnClickListener {

    final NearbyActivity activity;
    final View view;

    NearbyAreaDropdownClickListener(NearbyActivity activity, View view){
        this.activity = activity;
        this.view = view;

    }

    @Override
    public void onClick(View arg0) {
        // With any other stored areaid, the click does nothing.
        if (PrefsUtil.getString("areaid", "").equals("0")
                || PrefsUtil.getString("areaid", "").equals("-1")
                || AppUtils.isCityChanged()) {
            this.activity.selectCityTab();
            this.activity.showSelectPopup(
                    this.activity.topLineText, this.view, 2);
        }
    }
}
