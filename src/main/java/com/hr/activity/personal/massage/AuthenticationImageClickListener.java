/*
 * Opens the image viewer on any click, passing the AuthenticationActivity's imageUrls list wrapped
 * in an otherwise empty MomentsEntity.
 */
package com.hr.activity.personal.massage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.hr.order.activity.ImageShowActivity;
import com.hr.entity.MomentsEntity;

class AuthenticationImageClickListener implements View.OnClickListener {
    final AuthenticationActivity activity;

    AuthenticationImageClickListener(AuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        MomentsEntity entity = new MomentsEntity();
        entity.setImgs(activity.imageUrls);
        // The entity travels two levels deep, under "MomentsEntity" inside a Bundle stored as the
        // "mBundle" extra, so a receiver must unwrap both keys.
        bundle.putSerializable("MomentsEntity", entity);
        intent.putExtra("mBundle", bundle);
        intent.setClass(activity, ImageShowActivity.class);
        activity.startActivity(intent);
    }
}
