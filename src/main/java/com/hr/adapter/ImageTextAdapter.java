/*
 * Shows images with captions taken from two parallel lists, in rows inflated from image_text. Each
 * image is laid out at full width and one third of the screen height; loadScreenMetrics reads the
 * screen size once, in the constructor. Images load through a FinalBitmap only when storage is
 * mounted; otherwise a toast appears and no images load. Tapping any image hands both lists to
 * ImageClickListener, which opens the viewer.
 */
package com.hr.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hr.util.ImageLoaderHelper;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

import net.tsz.afinal.FinalBitmap;

public class ImageTextAdapter extends BaseAdapter {

	private DisplayMetrics metrics = new DisplayMetrics();
	private int screenWidth;
	private int screenHeight;

	/**
	 * Package-private so ImageClickListener can read both lists. The images list alone sets the
	 * row count.
	 */
	ArrayList<String> images = new ArrayList<String>();
	ArrayList<String> texts = new ArrayList<String>();
	Activity activity;

	private ImageLoaderHelper storageHelper;
	private FinalBitmap imageLoader;

	public ImageTextAdapter(Activity activity, ArrayList<String> images,
			ArrayList<String> texts) {
		this.images = images;
		this.activity = activity;
		this.texts = texts;

		storageHelper = new ImageLoaderHelper();
		if (storageHelper.isStorageMounted()) {
			imageLoader = storageHelper.initImageLoader(activity);
		} else {
			Toast.makeText(activity, "SD卡不存在", Toast.LENGTH_SHORT).show();
		}

		// Must run before any getView call, because the image height is derived from screenHeight.
		loadScreenMetrics();
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public Object getItem(int i) {
		return images.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		ViewHolder vh;
		if (view == null) {
			view = activity.getLayoutInflater().inflate(R.layout.image_text,
					null);
			vh = new ViewHolder(view);
			view.setTag(vh);
		} else {
			vh = (ViewHolder) view.getTag();
		}

		// Captions may be fewer than images; missing ones show an empty caption.
		if (texts != null && texts.size() > i) {
			vh.subtitleView.setText(texts.get(i));
		} else {
			vh.subtitleView.setText("");
		}

		// Integer division of the screen height: a 1920-pixel-tall screen gives 640-pixel images,
		// and 1000 pixels gives 333.
		vh.imageView.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, screenHeight / 3));
		if (imageLoader != null) {
			if (!"".equals(images.get(i)))
				imageLoader.display(vh.imageView, images.get(i));
		}

		// A new listener is made on every bind, and each one opens the same full lists, not just
		// this row's image.
		vh.imageView.setOnClickListener( new ImageClickListener(this));
		return view;
	}

	public class ViewHolder {
		TextView subtitleView;
		ImageView imageView;

		ViewHolder(View convertView) {
			subtitleView = (TextView) convertView.findViewById(R.id.subtitle);
			imageView = (ImageView) convertView.findViewById(R.id.image);
		}
	}

	/**
	 * Fills metrics from the window's default display; screenWidth is stored alongside the height,
	 * but getView uses only the height.
	 */
	private void loadScreenMetrics() {
		Display display = activity.getWindowManager().getDefaultDisplay();
		display.getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
	}	
}
