/*
 * Applies a choice from the sort-order popup. It highlights the row, shows the row's text, maps
 * the row to an orderCol value, reloads shops from page one and closes the popup.
 */
package com.hr.order.activity;

import android.view.View;
import android.widget.AdapterView;

import com.hr.adapter.SelectableTextAdapter;

import java.util.ArrayList;

/**
 * 排序列表点击监听器
 */
class NearbyOrderItemClickListener implements AdapterView.OnItemClickListener {

    final NearbyActivity activity;

    final SelectableTextAdapter adapter;

    final ArrayList list;

    NearbyOrderItemClickListener(NearbyActivity activity,
            SelectableTextAdapter adapter, ArrayList list) {
        this.activity = activity;
        this.adapter = adapter;
        this.list = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position,
            long id) {

        this.activity.secondAreaIndex = position;
        this.adapter
                .setSelectedPosition(this.activity.secondAreaIndex);
        // The cast assumes the list passed at construction holds Strings.
        this.activity.distanceText.setText(((String) this.list.get(position)).toString());
        // Row 0 maps to 4, row 4 maps to 5, and every other row maps to its own index; for
        // example, row 2 gives 2.
        if (position == 0){
            NearbyActivity.orderCol = "4";
        }else if (position == 4){
            NearbyActivity.orderCol = (position + 1)+"";
        }else{
            NearbyActivity.orderCol = position+"";
        }
        this.activity.pageNo = 1;
        this.activity.loadShops();
        this.activity.popupWindow.dismiss();
    }
}
