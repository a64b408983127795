/*
 * When a category is picked, closes the dropdown and replaces the content of local_framelayout
 * with a LocalActivitiesFragment filtered by that category.
 */
package com.hr.activity.local;

import android.support.v4.app.FragmentTransaction;

import com.jalmevex.huaibei.R;

import com.hr.fragment.LocalActivitiesFragment;

class TypePopupSelectListener implements TypeSelectorView.OnTypeSelectedListener {
	final TypePopupHandler handler;
	TypePopupSelectListener(TypePopupHandler typePopupHandler) {
		this.handler = typePopupHandler;
	}

	@Override
	public void onTypeSelected(String type) {
		this.handler.activity.dropdownWindow.dismiss();
		FragmentTransaction fr = handler.activity.getSupportFragmentManager().beginTransaction();
		// The type string must be a decimal integer, because Integer.parseInt throws
		// NumberFormatException for anything else.
		fr.replace(R.id.local_framelayout, LocalActivitiesFragment.newInstance("", 4, Integer.parseInt(type)));
		fr.commit();
	}
}
