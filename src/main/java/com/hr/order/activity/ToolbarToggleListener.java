/*
 * Shows or hides the viewer's top toolbar and bottom bar together on each tap.
 */
package com.hr.order.activity;

import android.view.View;

class ToolbarToggleListener implements View.OnClickListener {
    final ImageShowActivity activity;

    ToolbarToggleListener(ImageShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only the toolbar's state is checked and the bottom bar simply follows it; INVISIBLE
        // keeps both in the layout.
        if (activity.rl_toolbar.getVisibility() == View.VISIBLE) {
            activity.rl_toolbar.setVisibility(View.INVISIBLE);
            activity.rl_bottom.setVisibility(View.INVISIBLE);
        } else {
            activity.rl_toolbar.setVisibility(View.VISIBLE);
            activity.rl_bottom.setVisibility(View.VISIBLE);
        }
    }
}
