/*
 * Routes the result codes that NearbyActivity's JSON callbacks post into UI work on the main
 * thread. It overrides dispatchMessage instead of handleMessage, so a Runnable posted to it is not
 * run. Loaded shop types (code 1000) lead to the city shop load and the sort setup. Loaded areas
 * (code 3000) lead to the order popup and a shop load. Codes 2 and 3 refresh the shop list after
 * the first page or a later page.
 */
package com.hr.order.activity;

import android.os.Handler;
import android.os.Message;

import com.hr.util.AppUtils;

/**
 * 附近界面消息处理句柄
 */
class NearbyHandler extends Handler {

    final NearbyActivity activity;

    NearbyHandler(NearbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        switch (msg.what) {
            case 0:
                AppUtils.showToast(this.activity.context, "\u8bf7\u68c0\u67e5\u60a8\u7684\u7f51\u7edc!");
                break;
            case 1000:
                this.activity.loadCityShops();
                this.activity.initSortData();
                break;
            case 2000:
                AppUtils.showToast(this.activity.context, "\u8bf7\u68c0\u67e5\u60a8\u7684\u7f51\u7edc!");
                break;
            case 3000:
                // The bounds check stops a stale areaIndex or an empty list from throwing. In that
                // case the current area filter stays as it was, and the popup setup and shop load
                // still run.
                if (this.activity.areaList.size() > 0 && activity.areaIndex < this.activity.areaList.size()) {
                    this.activity.secondAreaList = this.activity.areaList.get(
                            this.activity.areaIndex).getTwoAreas();
                    this.activity.cityText.setText(this.activity.areaList.get(
                            activity.areaIndex).getCname());
                    NearbyActivity.areaId = this.activity.areaList.get(activity.areaIndex).getCid();
                }
                this.activity.initOrderPopup();
                this.activity.loadShops();
                break;
            case 4000:
                AppUtils.showToast(this.activity.context, "\u8bf7\u68c0\u67e5\u60a8\u7684\u7f51\u7edc!");
                break;
            // Codes 1 and 4 come from a failed shop request, on the first page and on a later page
            // respectively.
            case 1:
                AppUtils.showToast(this.activity.context, "\u83b7\u53d6\u5931\u8d25!");
                break;
            case 2:
                // shopAdapter may still be null if the list was never bound, and onLoadComplete
                // runs either way.
                if (this.activity.shopAdapter != null) {
                    this.activity.shopAdapter.notifyDataSetChanged();
                }
                this.activity.onLoadComplete();
                break;
            case 3:
                if (this.activity.shopAdapter != null) {
                    this.activity.shopAdapter.notifyDataSetChanged();
                }
                this.activity.onLoadComplete();
                break;
            case 4:
                AppUtils.showToast(this.activity.context, "\u83b7\u53d6\u5931\u8d25!");
                break;
        }
    }
}
