/*
 * Builds the category dropdown once TypeListCallback reports success, and ignores every other
 * code, including 5.
 */
package com.hr.activity.local;

import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.PopupWindow;

class TypePopupHandler extends Handler {
	final LocalActivitiesActivity activity;
	TypePopupHandler(LocalActivitiesActivity localActivitiesActivity) {
		this.activity = localActivitiesActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1000:
			activity.listController = new TypeSelectorView(activity);
			// The width is half the screen minus 50 px, so a screen 1080 px wide gives 490, and
			// the height matches the parent. The list view is made from typeList.
			activity.dropdownWindow = new PopupWindow(activity.listController.createListView(activity.typeList), (activity.screenWidth / 2) - 50, ViewGroup.LayoutParams.MATCH_PARENT, false);
			// Together with setOutsideTouchable, a background drawable lets touches outside the
			// window dismiss it.
			activity.dropdownWindow.setBackgroundDrawable(new BitmapDrawable());
			activity.dropdownWindow.setOutsideTouchable(true);
			activity.dropdownWindow.setFocusable(true);
			activity.listController.setOnItemclick(new TypePopupSelectListener(this));
			break;
		}

	}
}
