/*
 * Closes the company introduction activity on click; this listener sets no result before
 * finishing.
 */
package com.hr.order.activity;

import android.view.View;

class IntroFinishListener implements View.OnClickListener {
    final CompanyIntroductionActivity activity;

    IntroFinishListener(CompanyIntroductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
