/*
 * A grid adapter for choosing up to nine images, with an add cell at the end. Positions below the
 * list size show images, and the position equal to the size is the add button. The add button
 * disappears once exactly nine images are chosen, because the count then stops at nine.
 */
package com.e.picker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.app.cache.ImageLoader;
import com.app.model.ImageItem;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;
import java.util.List;

public class ImageGridAdapter extends BaseAdapter {

	private List<ImageItem> images = new ArrayList<ImageItem>();
	private Context context;
	
	public ImageGridAdapter(Context context, List<ImageItem> images) {
		this.context = context;
		this.images = images;
	}
	
	// one extra cell for the add button until 9 images are chosen
	@Override
	public int getCount() {
		// With 3 images the count is 4 and position 3 is the add cell; a null list gives a single
		// add cell.
		return images==null?1:images.size()==9?9:images.size()+1;
	}

	@Override
	public Object getItem(int position) {
		// The add cell and any out-of-range position return null.
		return images!=null&&position>=0&&position<images.size()?images.get(position):null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new view is inflated on every call, so the gray background set on the add cell never
		// carries over to an image cell.
		View itemView = View.inflate(context, R.layout.item_publish, null);
		ImageView gridImage = (ImageView) itemView.findViewById(R.id.item_grid_image);
		if(isAddButton(position)) {
			gridImage.setImageResource(R.drawable.btn_add_pic);
			gridImage.setBackgroundResource(R.color.bg_gray);
		}else {
			ImageItem item = images.get(position);
			ImageLoader.getInstance(context).displayImage(gridImage, item.displayName,item.folderName);
		}
		return itemView;
	}
	
	private boolean isAddButton(int position) {
		return position == (images==null?0:images.size());
	}

	public void setImages(List<ImageItem> images) {
		// Only swaps the reference, so the caller must notify the adapter for the grid to redraw.
		this.images = images;
	}
	
	
}
