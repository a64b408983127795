/*
 * Opens HuodongDetailsActivity for the tapped entry. The PreActionEntity at that adapter position
 * is passed as a Serializable extra under the key "huodong".
 */
package com.hr.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.hr.entity.PreActionEntity;

class HuodongItemClickListener implements AdapterView.OnItemClickListener {
    final ShopsNoWifiHuodongActivity activity;

    HuodongItemClickListener(ShopsNoWifiHuodongActivity shopsnowifihuodongactivity) {
        activity = shopsnowifihuodongactivity;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        Intent intent = new Intent();
        intent.setClass(activity, HuodongDetailsActivity.class);

        Bundle bundle = new Bundle();
        // The item is fetched through the AdapterView itself rather than by indexing a list, so no
        // position adjustment is made here. The cast requires the adapter to return
        // PreActionEntity items.
        PreActionEntity preactionentity = (PreActionEntity)adapterview.getItemAtPosition(i);
        bundle.putSerializable("huodong", preactionentity);
        intent.putExtras(bundle);

        activity.startActivity(intent);
    }
}
