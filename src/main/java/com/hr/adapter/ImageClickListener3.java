/*
 * Opens the full-size viewer for the picture at a fixed position, reading the path from the
 * adapter's list when clicked.
 */
package com.hr.adapter;

import android.view.View;

class ImageClickListener3 implements View.OnClickListener {

	final ImagePreviewAdapter owner;
	final int position;
	ImageClickListener3(ImagePreviewAdapter owner, int position){
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		owner.openImage(owner.pics.get(position));

	}

}
