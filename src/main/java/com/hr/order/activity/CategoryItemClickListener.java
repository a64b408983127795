/*
 * Applies a sort choice from the popup list. It stores a one-based order type, shows the chosen
 * label, clears the shops, reloads from page 1 and then closes the popup.
 */
package com.hr.order.activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    final ArrayList categories;
    final ShopsListActivity activity;

    CategoryItemClickListener(ShopsListActivity shopslistactivity, ArrayList arraylist) {
        activity = shopslistactivity;
        categories = arraylist;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // Positions are zero-based but orderType is one-based. Tapping the first entry (i = 0)
        // sets orderType to 1, which loadShops receives as the string "1".
        activity.orderType = i + 1;
        activity.pageNo = 1;
        activity.loadingLayout.setVisibility(0);
        activity.sortText.setText(categories.get(i).toString());
        activity.shops.clear();
        activity.loadShops((new StringBuilder()).append("").append(activity.orderType).toString());
        activity.popupWindow.dismiss();
    }
}
