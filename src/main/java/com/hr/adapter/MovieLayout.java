/*
 * A horizontal LinearLayout that adds one child per MovieAdapter item at once rather than
 * recycling views, giving each child 10 px side padding and a MovieLayoutClickListener bound to
 * this layout.
 */
package com.hr.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class MovieLayout extends LinearLayout {

	@SuppressWarnings("unused")
	private Context context;
	private MovieAdapter adapter = null;

	public MovieLayout(Context context, AttributeSet set) {
		super(context, set);
		this.context = context;
	}

	/**
	 * Existing children are not removed, so a second call appends after the old ones.
	 */
	public void setAdapter(MovieAdapter adapter) {
		this.adapter = adapter;
		for (int i = 0; i < adapter.getCount(); i++) {
			adapter.getPath(i);
			View convertView = adapter.getView(i, null, null);
			convertView.setPadding(10, 0, 10, 0);
			convertView.setOnClickListener(new MovieLayoutClickListener(this));
			this.setOrientation(LinearLayout.HORIZONTAL);
			this.addView(convertView, new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		}
	}
}
