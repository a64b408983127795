/*
 * Scrolls the city list to the section of the touched sidebar letter.
 */
package com.hr.activity.personal;

import android.widget.ListView;

import com.hr.sortlistview.SideBar;

class SideBarLetterListener implements SideBar.OnTouchingLetterChangedListener {
    final LocationCityActivity activity;

    SideBarLetterListener(LocationCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTouchingLetterChanged(String letter) {
        int i = this.activity.cityAdapter.getPositionForSection(letter.charAt(0));
        // -1 means no city in that section; otherwise the adapter index is shifted up by one to
        // get the list row, the reverse of the item click listener's shift.
        if (i != -1) {
            ListView listView = this.activity.cityListView;
            listView.setSelection(i + 1);
        }
    }
}
