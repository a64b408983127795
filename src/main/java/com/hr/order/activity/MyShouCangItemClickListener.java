/*
 * Swaps the content of MyShouCangActivity's fragment container when a tab item is tapped, and
 * keeps the activity's tab adapter selection in step with the fragment shown.
 */
package com.hr.order.activity;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;

import com.hr.fragment.FavoriteFragment;
import com.hr.fragment.PersonalTailorFragment;
import com.jalmevex.huaibei.R;

class MyShouCangItemClickListener implements AdapterView.OnItemClickListener {

    final MyShouCangActivity activity;


    MyShouCangItemClickListener(MyShouCangActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

        // Tapping the tab that is already selected does nothing, so the current fragment is not
        // rebuilt.
        if(position != this.activity.tabAdapter.selectedIndex){
            this.activity.tabAdapter.setSelectedIndex(position);

            // Positions 0 to 2 each get a FavoriteFragment built for that index, and every
            // position from 3 up shares a PersonalTailorFragment.
            if (position < 3){
                FragmentTransaction transaction = this.activity.getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.fragment, FavoriteFragment.newInstance(position));
                transaction.commit();
            }else{
                FragmentTransaction transaction = this.activity.getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.fragment, PersonalTailorFragment.newInstance());
                transaction.commit();
            }
        }
    }
}
