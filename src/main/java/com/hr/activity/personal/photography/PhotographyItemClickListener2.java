/*
 * Bound to one category position, a tap stores that category's id as the app's tab index and opens
 * PhotographyListActivity without extras, so the id travels only through app state.
 */
package com.hr.activity.personal.photography;

import android.content.Intent;
import android.view.View;

/** 单项点击监听 */
class PhotographyItemClickListener2 implements View.OnClickListener {
    final PhotographyActivity activity;
    /**
     * Fixed at construction, so each row needs its own listener instance.
     */
    final int position;
    PhotographyItemClickListener2(PhotographyActivity photographyActivity, int pos) {
        activity = photographyActivity;
        this.position = pos;
    }
    @Override
    public void onClick(View v) {
        activity.app.setTabIndex(activity.categories.get(position).getId().intValue());
        Intent intent = new Intent(activity.context, PhotographyListActivity.class);
        activity.startActivity(intent);
    }
}
