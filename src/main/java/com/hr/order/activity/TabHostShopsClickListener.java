/*
 * Opens ShopsActivity with the saved "shopid" preference, read at click time, as an extra; if none
 * has been saved, an empty string is passed.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;

import com.hr.util.PrefsUtil;

class TabHostShopsClickListener
    implements View.OnClickListener
{
    final TabHostActivity activity;

    TabHostShopsClickListener(TabHostActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(this.activity, ShopsActivity.class);
        intent.putExtra("shopid", PrefsUtil.get("shopid", ""));
        this.activity.startActivity(intent);
    }
}
