/*
 * Opens MyZhongjiangQDetailsActivity for a tapped list row, passing that row's
 * ZhongJiangQuanEntity as a serializable extra under the key data.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.hr.entity.ZhongJiangQuanEntity;

class MyZhongjiangQItemClickListener implements AdapterView.OnItemClickListener {

    final MyZhongjiangQActivity activity;


    MyZhongjiangQItemClickListener(MyZhongjiangQActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position,
            long arg3) {
        Intent intent = new Intent();
        Bundle b = new Bundle();
        // The item is read from the list's own adapter, so the cast holds only while that adapter
        // serves ZhongJiangQuanEntity items.
        b.putSerializable("data", (ZhongJiangQuanEntity) arg0
                .getAdapter().getItem(position));
        intent.putExtras(b);
        intent.setClass(this.activity,
                MyZhongjiangQDetailsActivity.class);
        this.activity.startActivity(intent);
    }
}
