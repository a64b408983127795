/*
 * Applies the results of address requests to SelectAddressActivity. what 1000 with arg1 0 is a
 * fresh list load, which builds a new AddressAdapter from the activity's addresses. arg1 1 is a
 * delete, which removes index arg2 from the existing adapter. In both cases the loading view is
 * hidden, and the empty view is shown once no addresses remain.
 */
package com.hr.activity.personal.nailart;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.hr.adapter.AddressAdapter;
import com.hr.util.AppUtils;

class SelectAddressHandler extends Handler {
    final SelectAddressActivity activity;

    SelectAddressHandler(final SelectAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // 成功获取数据
            case 1000:
                // flagPosition from the launching intent preselects a row, and it is -1 when
                // absent.
                if (msg.arg1 == 0) {
                    activity.addressAdapter = new AddressAdapter(activity,
                            activity.getIntent().getBooleanExtra("no_select_address", false));
                    activity.addressAdapter.selectedPosition =
                            activity.getIntent().getIntExtra("flagPosition", -1);
                    activity.addressAdapter.setAddresses(activity.addresses);
                    activity.addressListView.setAdapter(activity.addressAdapter);
                } else {
                    // A delete result needs an adapter from an earlier list load; arg2 is the
                    // zero-based index to remove.
                    activity.addressAdapter.getAddresses().remove(msg.arg2);
                    activity.addressAdapter.notifyDataSetChanged();
                }
                activity.loadingLayout.setVisibility(View.GONE);
                if (activity.addressAdapter.getCount() == 0) {
                    activity.emptyView.setVisibility(View.VISIBLE);
                }
                break;
            // 没有网络
            case 0:
                activity.loadingLayout.setVisibility(View.GONE);
                AppUtils.showToast(activity, "请检查您的网络!");
                break;
            default:
                break;
        }
    }
}
