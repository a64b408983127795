/*
 * Acts on the item chosen in the long-press dialog built by SelectAddressItemLongClickListener,
 * using the address that listener stored in selectedAddress.
 */
package com.hr.activity.personal.nailart;

import android.content.DialogInterface;
import android.content.Intent;

class AddressEditDialogListener implements DialogInterface.OnClickListener {
    final SelectAddressItemLongClickListener parent;
    /**
     * The raw list-view position; the address index used on this screen is position - 1.
     */
    final int position;

    AddressEditDialogListener(final SelectAddressItemLongClickListener parent, final int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        switch (which) {
            // Item 0 opens AddAddressActivity with the chosen address under "updateAddress" for
            // editing, using request code 200.
            case 0: {
                final Intent intent = new Intent(parent.activity, AddAddressActivity.class);
                intent.putExtra("updateAddress", parent.selectedAddress);
                parent.activity.startActivityForResult(intent, 200);
                break;
            }
            case 1: {
                //删除
                parent.activity.deleteAddress(parent.selectedAddress.getId(), position - 1);
                break;
            }
        }
    }
}
