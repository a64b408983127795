/*
 * Binds a list of PreActionEntity items to rows inflated from huodong_item, showing the title,
 * begin time, end time and an optional picture. Rows are recycled: a ViewHolder looks up the child
 * views once, on first inflation, and is read back from the view's tag afterwards. Pictures load
 * through a FinalBitmap that is created only when storage is mounted. Otherwise the constructor
 * shows a toast and rows get no pictures.
 */
package com.hr.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.hr.entity.PreActionEntity;
import com.hr.util.ImageLoaderHelper;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

import net.tsz.afinal.FinalBitmap;

public class ActivityAdapter extends BaseAdapter {
	/**
	 * Backs every count, item and row lookup, and is held by reference, so a null list makes
	 * getCount throw.
	 */
	ArrayList<PreActionEntity> entities;
	Activity activity;
	/**
	 * Each new ViewHolder overwrites this field, so it points at the tag view of the most recently
	 * inflated row, which need not be row 0.
	 */
	public TextView firstTag;

	private ImageLoaderHelper storageHelper;
	private FinalBitmap imageLoader;

	public ActivityAdapter(Activity activity,
			ArrayList<PreActionEntity> entities) {
		this.entities = entities;
		this.activity = activity;

		storageHelper = new ImageLoaderHelper();
		if (storageHelper.isStorageMounted()) {
			// The loader stays null when storage is not mounted, and getView checks for that
			// before any load.
			imageLoader = storageHelper.initImageLoader(activity);
		} else {
			Toast.makeText(activity, "sd卡不存在", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public int getCount() {
		return entities.size();
	}

	@Override
	public Object getItem(int i) {
		return entities.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The position doubles as the id, so an item's id changes when items before it are added
		// or removed.
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		ViewHolder vh;
		if (view == null) {
			view = activity.getLayoutInflater().inflate(
					R.layout.huodong_item, null);
			vh = new ViewHolder(view);
			view.setTag(vh);
		} else {
			vh = (ViewHolder) view.getTag();
		}

		// Toggles this row's own tag view, so only row 0 shows it.
		TextView rowTag = (TextView) view.findViewById(R.id.hd);
		if (i == 0) {
			rowTag.setVisibility(View.VISIBLE);
		} else {
			rowTag.setVisibility(View.GONE);
		}

		final PreActionEntity entity = entities.get(i);
		vh.titleView.setText(entity.getTitle());
		vh.infoView.setText(entity.getBegintime());
		vh.info2View.setText(entity.getEndtime());

		if (imageLoader != null) {
			// An empty URL skips the load, so the ImageView keeps whatever bitmap it already held;
			// on a recycled row that is the earlier row's picture.
			if (!"".equals(entity.getShowpic()))
				imageLoader.display(vh.picView, entity.getShowpic());
		}

		return view;
	}

	/**
	 * Caches the row's child views, so findViewById runs once per inflated row instead of on every
	 * bind.
	 */
	public class ViewHolder {
		TextView titleView;
		TextView infoView;
		TextView info2View;
		ImageView picView;

		ViewHolder(View convertView) {
			titleView = (TextView) convertView.findViewById(R.id.title);
			infoView = (TextView) convertView.findViewById(R.id.info);
			info2View = (TextView) convertView.findViewById(R.id.info2);
			picView = (ImageView) convertView.findViewById(R.id.pic);

			firstTag = (TextView) convertView.findViewById(R.id.hd);
		}
	}
}
