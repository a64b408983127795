/*
 * Applies favourite-list results on the main thread. What 1000 carries a page of favourites that
 * either seeds a new adapter or is appended to the existing one; what 5 marks an error or a -1
 * reply. Both hide loading, and the pull-to-refresh is stopped after any message.
 */
package com.hr.order.activity;

import android.os.Handler;
import android.os.Message;

import com.hr.adapter.FavoriteAdapter;
import com.hr.entity.MyFavoriteEntity;

import java.util.ArrayList;
import java.util.Iterator;

class FavoriteHandler2 extends Handler {
    final MyFavoriteActivity activity;
    
    FavoriteHandler2(MyFavoriteActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1000:
                ArrayList<MyFavoriteEntity> arraylist = (ArrayList<MyFavoriteEntity>) message.obj;
                // A null adapter, which the refresh listener sets, means starting over: a fresh
                // adapter replaces the list contents.
                if (activity.favoriteAdapter == null) {
                	activity.favoriteAdapter = new FavoriteAdapter(activity, arraylist);
                	activity.listView.setAdapter(activity.favoriteAdapter);

                } else {
                    MyFavoriteEntity favorite;
                    // The loop's update clause adds each favourite after next() assigns it, so
                    // every element is appended in order.
                    for (Iterator<MyFavoriteEntity> i = arraylist.iterator(); i.hasNext(); activity.favoriteAdapter.addFavorite(favorite)) {
                    	favorite = i.next();
                    }

                    activity.favoriteAdapter.notifyDataSetChanged();
                }
                activity.loadingLayout.setVisibility(8);
                break;

            case 5:
            	activity.loadingLayout.setVisibility(8);
                break;
        }
        // Runs after the switch for any what, including values with no case.
        activity.stopRefreshing();
    }

}
