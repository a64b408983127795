/*
 * Guards tab switches in TabHostActivity and keeps selectedTab as the last tab actually shown, so
 * a blocked switch can return to it.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.widget.TabHost;

import com.hr.util.PrefsUtil;

class TabHostTabChangeListener
    implements TabHost.OnTabChangeListener
{
    final TabHostActivity activity;

    TabHostTabChangeListener(TabHostActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onTabChanged(String tabId)
    {
        // tab "2" needs a logged-in user for these industries; stay on the previous tab and ask for login
        if ((tabId.equals("2")) && ((this.activity.industryId == 1) || (this.activity.industryId == 2) || (this.activity.industryId == 4)) && (!PrefsUtil.isLoggedIn()))
        {
            // Switching back before starting LoginActivity undoes the change; the login result
            // comes back under request code 300.
            this.activity.tabHost.setCurrentTab(this.activity.selectedTab);
            Intent intent = new Intent();
            intent.putExtra("type", "no");
            intent.setClass(this.activity, LoginActivity.class);
            this.activity.startActivityForResult(intent, 300);
        }
        // This runs in both cases, so after a blocked switch selectedTab holds the restored tab
        // rather than "2".
        this.activity.selectedTab = this.activity.tabHost.getCurrentTab();
    }
}
