/*
 * Opens the full-screen image viewer with all of the detail's images and their notes.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.hr.entity.MomentsEntity;

class ImageShowClickListener implements View.OnClickListener {
    final GroupBuyDetailActivity activity;

    ImageShowClickListener(GroupBuyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent();
        Bundle mBundle = new Bundle();
        // The URL and note lists are wrapped in a MomentsEntity and passed as a Serializable
        // inside a Bundle under mBundle, so the viewer must read these same keys.
        MomentsEntity model = new MomentsEntity();
        model.setImgs(activity.imageUrls);
        model.setImgNotes(activity.imageNotes);
        mBundle.putSerializable("MomentsEntity", model);
        i.putExtra("mBundle", mBundle);
        i.setClass(activity.context, ImageShowActivity.class);
        activity.startActivity(i);
    }
}
