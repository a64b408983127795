/*
 * A list adapter for picking images. Each cell shows a thumbnail and, when the item's checked flag
 * is set, a selected tag and a highlighted background. Views are recycled through a holder kept in
 * the tag, and the check state is read from the item on every bind, so changing an item's flag and
 * refreshing the adapter updates its cell.
 */
package com.e.picker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.cache.ImageLoader;
import com.app.model.ImageItem;
import com.jalmevex.huaibei.R;

import java.util.List;

public class ImageListAdapter extends BaseAdapter {

	private Context context;
	private List<ImageItem> images ;
	
	public ImageListAdapter(Context context, List<ImageItem> images){
		this.context = context;
		this.images = images;
	}
	
	@Override
	public int getCount() {
		// A null list yields zero cells.
		return images==null?0:images.size();
	}

	@Override
	public Object getItem(int position) {
		return images.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageViewHolder holder = null;
		if(convertView == null) {
			convertView = View.inflate(context, R.layout.item_image_list, null);
			holder = new ImageViewHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.image);
			holder.selectedTag = (ImageView) convertView.findViewById(R.id.selected_tag);
			holder.selectedBg = (TextView) convertView.findViewById(R.id.image_selected_bg);
			convertView.setTag(holder);
		}else {
			holder = (ImageViewHolder) convertView.getTag();
		}
		ImageItem item = images.get(position);
		// The thumbnail is requested with the item's displayName and folderName on every bind,
		// whether the view is new or recycled.
		ImageLoader.getInstance(context).displayImage(holder.image, item.displayName,item.folderName);
		if (item.checked) {
			holder.selectedTag.setImageDrawable(context.getResources().getDrawable(R.drawable.tag_selected));
			holder.selectedTag.setVisibility(View.VISIBLE);
			holder.selectedBg.setBackgroundResource(R.drawable.image_selected);
		}else {
			holder.selectedTag.setImageDrawable(null);
			holder.selectedTag.setVisibility(View.GONE);
			holder.selectedBg.setBackgroundResource(R.color.light_gray);
		}
		return convertView;
	}
	
	static class ImageViewHolder {
		private ImageView image;
		private ImageView selectedTag;
		private TextView selectedBg;
	}

}
