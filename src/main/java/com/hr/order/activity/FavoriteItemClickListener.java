/*
 * Opens ShopsActivity for a tapped favourite, passing its shop id. When that id differs from the
 * stored shopid and the stored isWifiSates flag is 1, it also sets isconnect to false.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hr.entity.MyFavoriteEntity;
import com.hr.util.PrefsUtil;

class FavoriteItemClickListener implements AdapterView.OnItemClickListener {
	final MyFavoriteActivity activity;
	
	FavoriteItemClickListener(MyFavoriteActivity activity) {
		this.activity = activity;
	}

	@Override	
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The tapped row's own favourite, whichever page it came with (none for the header or footer).
		MyFavoriteEntity favorite = (MyFavoriteEntity) parent.getItemAtPosition(position);
		if(favorite != null) {
			Intent intent = new Intent();
			intent.putExtra("shopid",
					favorite.shopid);
			String str = PrefsUtil.getString("shopid", "");
			// Both branches start ShopsActivity; the only difference is the isconnect extra.
			if (!str.equals(favorite.shopid)
					&& PrefsUtil.getInt("isWifiSates", 0) == 1) {
				intent.putExtra("isconnect", false);
				intent.setClass(activity, ShopsActivity.class);
				activity.startActivity(intent);
			} else {
				intent.setClass(activity, ShopsActivity.class);
				activity.startActivity(intent);
			}
	   }
	}
}
