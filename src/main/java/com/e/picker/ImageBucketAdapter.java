/*
 * A list adapter that shows one row per image bucket: a cover taken from the bucket's first image,
 * the bucket's name and its image count. Rows are recycled with a holder stored in the view tag,
 * so every field is rebound on each call.
 */
package com.e.picker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.cache.ImageLoader;
import com.app.model.Bucket;
import com.jalmevex.huaibei.R;

import java.util.List;

public class ImageBucketAdapter extends BaseAdapter {

	private Context context;
	private List<Bucket> buckets;
	
	public ImageBucketAdapter(Context context, List<Bucket> buckets) {
		this.context = context;
		// The list reference is kept, not copied, and must be non-null because getCount and
		// getView read it directly.
		this.buckets = buckets;
	}
	
	@Override
	public int getCount() {
		return buckets.size();
	}

	@Override
	public Object getItem(int position) {
		return buckets.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BucketViewHolder holder = null;
		if(convertView == null) {
			convertView = View.inflate(context, R.layout.item_bucket_list, null);
			holder = new BucketViewHolder();
			holder.cover = (ImageView) convertView.findViewById(R.id.cover);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.count = (TextView) convertView.findViewById(R.id.count);
			convertView.setTag(holder);
		}else{
			holder = (BucketViewHolder) convertView.getTag();
		}
		Bucket bucket = buckets.get(position);
		if(bucket.images != null && bucket.images.size() > 0) {
			String path = bucket.images.get(0).displayName;
			String catagoryName =  bucket.images.get(0).folderName;
			// The first image's displayName and folderName are passed together to the shared
			// ImageLoader for the cover view.
			ImageLoader.getInstance(context).displayImage(holder.cover, path,catagoryName);
		}else {
			// A bucket with no images clears the cover, so a recycled row does not keep the
			// previous bucket's picture.
			holder.cover.setImageBitmap(null);
		}
		holder.title.setText(bucket.name);
		// Shows the count followed by a unit suffix, so 12 gives "12张".
		holder.count.setText(bucket.imageCount + "张");
		return convertView;
	}
	
	static class BucketViewHolder {
		private ImageView cover;
		private TextView title;
		private TextView count;
	}

}
