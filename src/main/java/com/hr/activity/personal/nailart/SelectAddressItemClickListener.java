/*
 * Handles a tap on an address row. When the screen was opened with no_select_address, the tap only
 * shows a hint toast. Otherwise the tapped address is marked as selected and returned to the
 * caller with result code 200: the address goes under "data" and its index under "flagposition",
 * and the activity then finishes.
 */
package com.hr.activity.personal.nailart;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hr.entity.personaltailor.Address;
import com.hr.util.AppUtils;

class SelectAddressItemClickListener implements AdapterView.OnItemClickListener {
    final SelectAddressActivity activity;

    SelectAddressItemClickListener(final SelectAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view,
                            final int position, final long id) {
        final boolean noSelectAddr = activity.getIntent().
                getBooleanExtra("no_select_address", false);
        if (noSelectAddr) {
            //不需选择地址,点击无效
            AppUtils.showToast(activity, "长按可修改删除");
        } else {
            if (activity.addressAdapter != null) {
                // position - 1 converts the list position to the adapter index; for example, the
                // row at position 3 is address 2.
                activity.addressAdapter.selectedPosition = position - 1;
                activity.addressAdapter.notifyDataSetChanged();
                final Address address =
                        activity.addressAdapter.getAddress2(position - 1);
                final Intent intent = new Intent();
                intent.putExtra("data", address);
                intent.putExtra("flagposition", position - 1);
                activity.setResult(200, intent);
                activity.finish();
            }
        }
    }

}
