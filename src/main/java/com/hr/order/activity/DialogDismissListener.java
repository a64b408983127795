/*
 * Click handler that closes the alert dialog it was built with; the stored activity reference is
 * not used in the click.
 */
package com.hr.order.activity;

import android.app.AlertDialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final MoreActivity activity;
    final AlertDialog dialog;

    DialogDismissListener(MoreActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
