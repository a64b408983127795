/*
 * Opens the tapped hot-buy item. Custom items open a URL or an HTML page the way the custom flash
 * entries do. Other items open GroupBuyDetailActivity with the item's id and shop id as strings.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hr.entity.HotBuy;
import com.hr.util.AppUtils;

/**
 * click listener for hot buy
 * 
 */
class HotBuyItemClickListener implements AdapterView.OnItemClickListener {
	final MainActivity activity;
	
	HotBuyItemClickListener(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Rows are offset by two from hotBuys, so row 2 maps to index 0 and row 5 to index 3.
		position = position - 2;
		HotBuy entity = activity.hotBuys.get(position);
		if (activity.hotBuys.get(position).getIscustom() == 1) {
			if (entity.getLinktotype() == 1) {
				if (entity.getCustomhrefopentype() == 0) {
					AppUtils.openUrlWithTitle(entity.getCustomhrefurl(),
							entity.getCustomtitle(), activity.context);
				} else if (entity.getCustomhrefopentype() == 1) {
					AppUtils.openBrowser(entity.getCustomhrefurl(), activity.context);
				}
			} else if (entity.getLinktotype() == 2) {
				String htmltext = entity.getHtmltext();
				Intent intent = new Intent(activity.context,
						FuWenBenActivity.class);
				intent.putExtra("str", htmltext);
				intent.putExtra("titlename", entity.getCustomtitle());
				activity.startActivity(intent);
			}

		} else if (activity.hotBuys.size() > 1
				&& position != activity.hotBuys.size() - 1) {
			Intent intent = new Intent();
			intent.setClass(activity.context,
					GroupBuyDetailActivity.class).putExtra("buyId",
					"" + activity.hotBuys.get(position).getId())
					.putExtra("shopid", "" + activity.hotBuys.get(position).getShopid());
			activity.startActivity(intent);
		}

	}

}
