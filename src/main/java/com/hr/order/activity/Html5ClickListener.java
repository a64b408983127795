/*
 * Launches LoadHtml5Activity with fixed titlename and url extras and isshowTitle set to false, so
 * the target screen is told to hide its title.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;

class Html5ClickListener implements View.OnClickListener {
    final ShopsActivity activity;
    Html5ClickListener(ShopsActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        Intent i = new Intent();
        i.putExtra("titlename", "");
        i.putExtra("isshowTitle", false);
        i.putExtra("url", "");
        i.setClass(activity.context, LoadHtml5Activity.class);
        activity.startActivity(i);
    }
}
