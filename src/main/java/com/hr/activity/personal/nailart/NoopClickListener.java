/*
 * Click handler whose onClick does nothing, so clicks on the view it is set on are consumed
 * without effect.
 */
package com.hr.activity.personal.nailart;

import android.view.View;

class NoopClickListener implements View.OnClickListener {
    final WorksDetailActivity activity;

    NoopClickListener(final WorksDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        //无处理
    }
}
