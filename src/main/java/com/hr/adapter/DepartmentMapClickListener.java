/*
 * Opens the single-shop map screen for a department row. At click time it gets the Department at
 * the stored position from the adapter. It copies the id, address (null becomes ""), name, phone
 * and coordinates into a new ShopEntity and passes that as the "shop" extra. A null item shows a
 * toast instead.
 */
package com.hr.adapter;

import android.content.Intent;
import android.view.View;

import com.hr.order.activity.MapSingleShopActivity;
import com.hr.entity.Department;
import com.hr.entity.ShopEntity;
import com.hr.util.AppUtils;

class DepartmentMapClickListener implements View.OnClickListener {
	final DepartmentAdapter adapter;
	final int position;
	
	DepartmentMapClickListener(DepartmentAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View view) {
		Department item = (Department) adapter.getItem(position);
		if (item != null) {
			Intent intent = new Intent(adapter.activity, MapSingleShopActivity.class);
			ShopEntity shop = new ShopEntity();
			shop.setShopid(""+item.getShopid());
			shop.setAddress(item.getAddress()==null ? "" : item.getAddress());
			shop.setShopname(item.getDepname());
			shop.setTelephone(item.getPhone());
			shop.setLatitude(item.getLatitude());
			shop.setLongitude(item.getLongitude());
			intent.putExtra("shop",shop);
			adapter.activity.startActivity(intent);
		} else {
			AppUtils.showToast(adapter.activity, "商家后台未维护");
		}
	}
}
