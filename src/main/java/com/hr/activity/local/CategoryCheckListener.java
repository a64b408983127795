/*
 * Keeps PostEventsActivity.categoryId in step with the tag picked in the MultiLineRadioGroup.
 */
package com.hr.activity.local;

import com.hr.widgets.MultiLineRadioGroup;

class CategoryCheckListener implements MultiLineRadioGroup.CheckedChangeListener {
    final PostEventsActivity activity;

    CategoryCheckListener(PostEventsActivity posteventsactivity) {
        activity = posteventsactivity;
    }

    @Override
    public void onCheckedChanged(MultiLineRadioGroup multilineradiogroup, int i) {
        // Index i goes straight into eventList, so the group's items must be in eventList order,
        // as PostEventsHandler builds them.
        activity.categoryId = (new StringBuilder()).append("").append(activity.eventList.get(i).getId()).toString();
    }
}
