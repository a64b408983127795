/*
 * Fills a grid from a list of image URLs, with each cell a single ImageView loaded through
 * FinalBitmap. The constructor creates the loader only when storage is mounted; otherwise it shows
 * a toast and leaves the loader null, and no images are loaded. Every image gets a
 * MomentsImageClickListener, which opens the image viewer with the adapter's whole URL list and
 * note list.
 */
package com.hr.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.hr.util.ImageLoaderHelper;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

import net.tsz.afinal.FinalBitmap;

public class ImageGridAdapter extends BaseAdapter {

	Activity activity;
	ArrayList<String> imageUrls = new ArrayList<String>();
	/**
	 * May be null, as CommentsAdapter passes it; within this code it is only handed on to the
	 * viewer.
	 */
	ArrayList<String> imageNotes = new ArrayList<String>();
	private DisplayMetrics metrics = new DisplayMetrics();
	private int screenWidth, screenHeight;
	private ImageLoaderHelper sdCardHelper;
	private FinalBitmap bitmapLoader;
	
	public ImageGridAdapter(Activity activity, ArrayList<String> imageUrls, ArrayList<String> imageNotes) {
		this.imageUrls = imageUrls;
		this.activity = activity;
		this.imageNotes = imageNotes;
		sdCardHelper = new ImageLoaderHelper();
		if (sdCardHelper.isStorageMounted()) {
			bitmapLoader = sdCardHelper.initImageLoader(activity);
		} else {
			Toast.makeText(activity, "SD卡不存在", Toast.LENGTH_SHORT).show();
		}
		measureScreen();
	}

	@Override
	public int getCount() {
		// There is one cell per URL; the notes list is not used for the count.
		return imageUrls.size();
	}

	@Override
	public Object getItem(int position) {
		return imageUrls.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ImageGridHolder holder;
		if (view == null) {
			LayoutInflater inflater = this.activity.getLayoutInflater();
			view = inflater.inflate(R.layout.image_text_comment, null);
			holder = new ImageGridHolder(view);
			view.setTag(holder);
		} else {
			holder = (ImageGridHolder) view.getTag();
		}
		
		
		if (bitmapLoader != null) {
			// Empty URLs are skipped, and images load only if storage was mounted when the adapter
			// was built.
			if (!"".equals(imageUrls.get(position))) {
				bitmapLoader.display(holder.imageView, imageUrls.get(position));
			}
		}
		
		// The listener carries no position, so every cell opens the viewer with the same lists.
		holder.imageView.setOnClickListener(new MomentsImageClickListener(this));
		return view;
	}
	
	public class ImageGridHolder {
		ImageView imageView;
		ImageGridHolder(View v) {
			imageView = (ImageView) v.findViewById(R.id.image);
		}
	}
	
	private void measureScreen() {
		Display display = activity.getWindowManager().getDefaultDisplay();
		display.getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
	}
	
}
