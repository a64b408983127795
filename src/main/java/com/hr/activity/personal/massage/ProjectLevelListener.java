/*
 * Recomputes the displayed price when a service level is chosen on the project details page. The
 * checked index picks an IndustryLevel, its id looks up the unit price in the project's price map,
 * and the total is the count field times that price.
 */
package com.hr.activity.personal.massage;

import com.hr.entity.personaltailor.IndustryLevel;
import com.hr.util.AppUtils;
import com.hr.widgets.MultiLineRadioGroup;

class ProjectLevelListener implements MultiLineRadioGroup.CheckedChangeListener {
    private final ProjectDetailsActivity activity;

    ProjectLevelListener (ProjectDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(MultiLineRadioGroup group, int checkedId) {
        if (activity.project != null) {
            if (activity.project.getMassageInfo() != null) {
                if (activity.project.getMassageInfo().getPrices() != null) {
                    // Example: a count of 3 with a looked-up price of 88.0 gives a totalPrice of
                    // 264.0. A level with no price entry counts as 0.0.
                    activity.unitPrice = activity.project.getMassageInfo().getPrices().get(((IndustryLevel) activity.project.getLevelList().get(checkedId)).getId());
                    // The count text must parse as an int, or parseInt throws.
                    int count = Integer.parseInt(activity.countText.getText().toString());
                    if (activity.unitPrice == null) {
                        activity.unitPrice = 0.0;
                    }
                    activity.totalPrice = count * activity.unitPrice;
                    activity.priceText.setText("价格: ￥" + AppUtils.formatPrice(activity.totalPrice));
                }
            }
        }
    }
}
