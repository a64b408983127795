/*
 * Finishes EntrantActivity when cancel is clicked; nothing else is cleared or saved.
 */
package com.hr.activity.local;

import android.view.View;

class EntrantCancelListener implements View.OnClickListener {

    final EntrantActivity activity;

    EntrantCancelListener(EntrantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
