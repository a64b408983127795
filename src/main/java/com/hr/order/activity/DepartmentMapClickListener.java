/*
 * Builds the "shop" extra for MapSingleShopActivity from the department's fields, or toasts that
 * the merchant's data is not maintained when no department has loaded.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;

import com.hr.entity.ShopEntity;
import com.hr.util.AppUtils;

/**
 * Opens the map screen for the department currently loaded into the activity, copying its fields
 * into a ShopEntity.
 */
class DepartmentMapClickListener implements View.OnClickListener {
	final ComPanyDepartmentDetailActivity activity;

	DepartmentMapClickListener(ComPanyDepartmentDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// department stays null until DepartmentDetailCallback parses a reply with "data", so a
		// click before then only toasts.
		if (activity.department != null) {
			Intent intent = new Intent(activity.context, MapSingleShopActivity.class);
			ShopEntity shop = new ShopEntity();
			// Concatenating with "" turns the shop id into a String, whatever its numeric type.
			shop.setShopid(activity.department.getShopid() + "");
			// A null address becomes ""; the other fields are passed through as the getters return
			// them.
			shop.setAddress(activity.department.getAddress() == null ? "" : activity.department.getAddress());
			shop.setShopname(activity.department.getDepname());
			shop.setTelephone(activity.department.getPhone());
			shop.setLatitude(activity.department.getLatitude());
			shop.setLongitude(activity.department.getLongitude());
			intent.putExtra("shop", shop);
			activity.context.startActivity(intent);
		} else {
			AppUtils.showToast(activity.context, "商家后台未维护");
		}
	}
}
