/*
 * Opens the custom flash-sale entry at the tapped position. Linktotype 1 opens its URL, and
 * linktotype 2 shows its HTML text in FuWenBenActivity under the entry title.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hr.entity.QiangGouZdyEntity;
import com.hr.util.AppUtils;

/**
 * Clicking listener for custom flash sale item
 * 
 */
class CustomFlashItemClickListener implements AdapterView.OnItemClickListener {
	final MainActivity activity;
	
	CustomFlashItemClickListener(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes qiangGouList directly, so the list must match the adapter rows one to
		// one.
		QiangGouZdyEntity entity = (QiangGouZdyEntity) activity.qiangGouList.get(position);
		if (entity.getLinktotype() == 1) {
			// Opentype 0 opens the URL in the titled in-app page and 1 in the browser. Other
			// opentype or linktotype values do nothing.
			if (entity.getCustomhrefopentype() == 0) {
				AppUtils.openUrlWithTitle(entity.getCustomhrefurl(),
						entity.getTitle(), activity.context);
			} else if (entity.getCustomhrefopentype() == 1) {
				AppUtils.openBrowser(entity.getCustomhrefurl(), activity.context);
			}
		} else if (entity.getLinktotype() == 2) {
			String htmltext = entity.getHtmltext();
			Intent intent = new Intent(activity.context,
					FuWenBenActivity.class);
			intent.putExtra("str", htmltext);
			intent.putExtra("titlename", entity.getTitle());
			activity.startActivity(intent);
		}
	}

}
