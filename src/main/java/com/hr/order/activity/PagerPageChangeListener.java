/*
 * Updates the viewer's caption bar for each selected page: the counter, the title and the
 * per-image note.
 */
package com.hr.order.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

class PagerPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final ImageShowActivity activity;

    PagerPageChangeListener(ImageShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int arg0) {
        // Positions wrap around the image list; e.g. with 4 images, page 6 gives index 2 and the
        // counter shows 3/4.
        int index = arg0 % activity.imageUrls.size();
        activity.tv_bottom_right.setText((index + 1) + "/"
                + activity.imageUrls.size());
        activity.tv_bottom_left.setText(activity.momentsEntity.getTitle());
        // With no notes the body text is hidden; INVISIBLE keeps its space in the layout.
        if (activity.imageNotes != null && activity.imageNotes.size() != 0) {
            activity.tv_bottom_body.setText(activity.imageNotes.get(index));
        } else {
            activity.tv_bottom_body.setVisibility(View.INVISIBLE);
        }
        super.onPageSelected(arg0);
    }
}
