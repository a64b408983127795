/*
 * Handles a tap in the area grid. It records the position in MainActivity's static
 * selectedAreaIndex, highlights it, shows and saves the area name and id, reloads the home data
 * and closes the popup.
 */
package com.hr.order.activity;

import android.view.View;
import android.widget.AdapterView;

import com.hr.util.PrefsUtil;

/**
 * 说明:地区列表条目点击事件
 */
class AreaItemClickListener implements AdapterView.OnItemClickListener {
    AreaItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    final private MainActivity activity;

    /**
     * A tap arriving while the area list is empty is ignored.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // 校验
        if (activity.areas.size() > 0) {
            // 选中
            MainActivity.selectedAreaIndex = position;
            activity.areaAdapter.setSelectedPosition(MainActivity.selectedAreaIndex);
            activity.cityText.setText(activity.areas.get(position).getCname());
            PrefsUtil.put("changecity", activity.areas.get(position).getCname());
            // The id is saved as text, so a cid of 5 is stored as "5".
            PrefsUtil.put("areaid", String.valueOf(activity.areas.get(position).getCid()));
            activity.loadHomeData();
            if (activity.areaPopup != null) {
                activity.areaPopup.dismiss();
            }
        }
    }
}
