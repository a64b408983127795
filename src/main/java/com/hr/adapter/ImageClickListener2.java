/*
 * On a click of any grid item, copies every image URL into a list and sets it on a new
 * MomentsEntity. The entity goes into a Bundle under "MomentsEntity", the Bundle goes into the
 * intent as "mBundle", and ImageShowActivity is started from the owner's context.
 */
package com.hr.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.hr.order.activity.ImageShowActivity;
import com.hr.entity.MomentsEntity;

import java.util.ArrayList;

class ImageClickListener2 implements AdapterView.OnItemClickListener {

	final CommentAdapter owner;
	final String[] imageUrls;

	ImageClickListener2(CommentAdapter owner, String[] imageUrls) {
		this.owner = owner;
		this.imageUrls = imageUrls;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		ArrayList<String> urls = new ArrayList<String>();
		// The clicked position is not passed on, so the viewer gets all the URLs whichever one was
		// tapped.
		for (int i = 0; i < imageUrls.length; i++) {
			urls.add(imageUrls[i]);
		}
		Intent intent = new Intent(owner.context, ImageShowActivity.class);
		Bundle bundle = new Bundle();
		MomentsEntity entity = new MomentsEntity();
		entity.setImgs(urls);
		bundle.putSerializable("MomentsEntity", entity);
		intent.putExtra("mBundle", bundle);
		owner.context.startActivity(intent);
	}
}
