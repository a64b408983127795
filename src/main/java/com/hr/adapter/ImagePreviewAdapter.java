/*
 * Shows a grid of picture paths, each cell loaded through FinalBitmap and clickable to open
 * SeeTheBigImgActivity for that one path. getView attaches an ImageClickListener3 holding this
 * adapter and the position, and the listener calls back into openImage with the path at that
 * position. When storage is not mounted no loader is created and cells stay without pictures.
 */
package com.hr.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.hr.order.activity.SeeTheBigImgActivity;
import com.hr.util.ImageLoaderHelper;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

import net.tsz.afinal.FinalBitmap;

public class ImagePreviewAdapter extends BaseAdapter {

	Activity activity;
	ArrayList<String> pics;
	private Context context;
    private FinalBitmap bitmapLoader;
    private ImageLoaderHelper sdHelper;
	public ImagePreviewAdapter(Activity activity,
			ArrayList<String> pics) {
		this.activity = activity;
		this.pics = pics;
		this.context = activity;

        sdHelper = new ImageLoaderHelper();
        if (sdHelper.isStorageMounted()) {
            // Left null otherwise; getView checks it before loading.
            bitmapLoader = sdHelper.initImageLoader(context);
        } else {
            Toast.makeText(context, "sd卡不存在", Toast.LENGTH_SHORT).show();
        }


	}

	@Override
	public int getCount() {
		return pics.size();
	}

	@Override
	public Object getItem(int index) {
		return getPic(index);
	}

	public String getPic(int index) {
		return pics.get(index);
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	private class ImagePreviewHolder {
		ImageView imageView;
	}

	@Override
	public View getView(final int index, View convertView, ViewGroup parent) {
		View view = convertView;
		final ImagePreviewHolder viewHolder;
		if (view == null) {
			viewHolder = new ImagePreviewHolder();
			view = activity.getLayoutInflater().inflate(
					R.layout.gridview_item, null);
			viewHolder.imageView = (ImageView) view
					.findViewById(R.id.gridview_img);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ImagePreviewHolder) view.getTag();
		}

		viewHolder.imageView.setOnClickListener(new ImageClickListener3(this,index));
        // Empty paths are not handed to the loader.
        if (bitmapLoader != null && !"".equals(pics.get(index)) && pics.size() > 0) {
            bitmapLoader.display(viewHolder.imageView, pics.get(index));
        }

		return view;

	}

	/**
	 * Passes a single path under the "imgs" extra and starts the viewer from the stored activity.
	 */
	protected void openImage(String imgs) {
		Intent intent = new Intent(activity, SeeTheBigImgActivity.class);
		intent.putExtra("imgs", imgs);
		activity.startActivity(intent);
	}

}
