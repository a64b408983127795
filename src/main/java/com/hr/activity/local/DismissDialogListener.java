/*
 * Dismisses the dialog whose button was clicked, for any button index i, and does nothing else.
 */
package com.hr.activity.local;

import android.content.DialogInterface;

class DismissDialogListener implements android.content.DialogInterface.OnClickListener {
    final PostEventsActivity activity;

    DismissDialogListener(PostEventsActivity posteventsactivity) {
        activity = posteventsactivity;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
    }
}
