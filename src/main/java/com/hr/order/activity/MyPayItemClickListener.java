/*
 * Opens MyPayDetailsActivity for the tapped payment, passing the whole MyPayEntity as the
 * "payInfo" extra that the details screen reads its status from.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hr.entity.MyPayEntity;

/**
 * 订单点击事件监听器
 * 
 */
class MyPayItemClickListener implements AdapterView.OnItemClickListener {
	final MyPayActivity activity;
	
	MyPayItemClickListener(MyPayActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		// The adapter index is the list position minus one, so position 1 gives item 0.
		MyPayEntity payEntity = (MyPayEntity) activity.payAdapter
				.getItem(position-1);
		Intent intent = new Intent();
		intent.putExtra("payInfo", payEntity);
		intent.setClass(activity, MyPayDetailsActivity.class);
		activity.startActivity(intent);
	}

}
