/*
 * Reuses a layout whose ids name photo buttons and relabels them as the two map choices. Both
 * share the caller's listener, which must tell them apart by view id, R.id.btn_take_photo or
 * R.id.btn_pick_photo.
 */
package com.hr.widgets;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.jalmevex.huaibei.R;

/**
 * 地图页底部弹出的导航选择菜单：第一个按钮百度地图，第二个高德地图，点击交给调用方的监听器。
 */
public class MenuPopupWindow extends PopupWindow {

	public MenuPopupWindow(Activity context, View.OnClickListener itemsOnClick) {
		super(View.inflate(context, R.layout.alert_popdialog, null),
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		View view = getContentView();
		Button baidu = (Button) view.findViewById(R.id.btn_take_photo);
		Button gaode = (Button) view.findViewById(R.id.btn_pick_photo);
		baidu.setText("百度地图");
		gaode.setText("高德地图");
		baidu.setOnClickListener(itemsOnClick);
		gaode.setOnClickListener(itemsOnClick);
		view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Cancel only dismisses; the caller's listener is not told.
				dismiss();
			}
		});
		// Colour 0 is fully transparent, so only the layout's own background shows.
		setBackgroundDrawable(new ColorDrawable(0));
	}
}
