/*
 * Opens a two-item dialog when an address row is long-pressed. The pressed address is stored in
 * selectedAddress for AddressEditDialogListener, which carries out the chosen item.
 */
package com.hr.activity.personal.nailart;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.hr.entity.personaltailor.Address;

class SelectAddressItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final SelectAddressActivity activity;
    /**
     * Set on each long press while an adapter exists, and read by AddressEditDialogListener.
     */
    Address selectedAddress;

    SelectAddressItemLongClickListener(final SelectAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(final AdapterView<?> parent,
                                   final View view, final int position, final long id) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("请选择");
        if (activity.addressAdapter != null) {
            selectedAddress = activity.addressAdapter.getAddress2(position - 1);
        }
        final String[] intents = {"修改", "删除"};
        builder.setItems(intents, new AddressEditDialogListener(this, position));
        builder.setNegativeButton("取消", new CancelDialogListener(this));
        builder.show();
        // Returning true consumes the long press, so no item click follows it.
        return true;
    }
}
