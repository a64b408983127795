/*
 * Opens the comment list for the loaded group-buy item, passing its id and a fixed product type.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;

class CommentEntryClickListener implements View.OnClickListener {
    final GroupBuyDetailActivity activity;

    CommentEntryClickListener(GroupBuyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Before the detail has loaded, taps do nothing.
        if (activity.groupBuyResponse != null && activity.groupBuyResponse.teamBuyDetail != null) {
            Intent intent = new Intent();
            // The id becomes a string by concatenation, e.g. id 42 becomes "42", and producttype
            // is always "3".
            intent.setClass(activity.context,
                    ConmentListActivity.class).putExtra("productid",
                    activity.groupBuyResponse.teamBuyDetail.getId() + "")
                    .putExtra("producttype", "3");
            activity.startActivity(intent);
        }
    }
}
