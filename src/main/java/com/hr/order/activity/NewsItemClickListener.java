/*
 * Opens CompanyNewsDetailActivity for a tapped news row, passing the title "详情" and the item's id
 * as extras.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hr.entity.ComPanyNews;

class NewsItemClickListener implements AdapterView.OnItemClickListener {
	final CompanyNewsActivity activity;

	NewsItemClickListener(CompanyNewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity.context, CompanyNewsDetailActivity.class);
		intent.putExtra("titlename", "详情");
		// the list's header view takes position 0
		ComPanyNews news = (ComPanyNews) activity.adapter.getItem(position - 1);
		// Example: a tap at position 3 reads adapter item 2. The numeric id is concatenated with
		// "" so it travels as a String extra.
		intent.putExtra("id", news.getId() + "");
		activity.startActivity(intent);
	}
}
