/*
 * Opens NearbyActivity when the "all" entry of a category row is tapped. It passes a fixed title
 * under the titlename extra and starts the activity from the owning adapter's context.
 */
package com.hr.adapter;

import android.content.Intent;
import android.view.View;

import com.hr.order.activity.NearbyActivity;

class NearbyClickListener implements View.OnClickListener {

    final SortAdapter3 owner;

    NearbyClickListener(SortAdapter3 sortadapter3) {
        owner = sortadapter3;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("titlename", "商家");
        intent.setClass(owner.context, NearbyActivity.class);
        owner.context.startActivity(intent);
    }
}
