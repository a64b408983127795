/*
 * Dialog button handler that closes the dialog it is attached to, whichever button is pressed, and
 * changes nothing else.
 */
package com.hr.order.activity;

import android.content.DialogInterface;

class UserSetDismissListener
    implements DialogInterface.OnClickListener
{
    final UserSetActivity activity;

    UserSetDismissListener(UserSetActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
