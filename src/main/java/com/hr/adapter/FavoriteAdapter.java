/*
 * Shows favourite shops in a list, each row with a picture, a shop name and an address. The
 * constructor builds a FinalBitmap loader through ImageLoaderHelper only when storage is mounted.
 * Otherwise it shows a toast and the loader stays null, and getView then draws no pictures for the
 * life of the adapter. Rows are recycled through a ViewHolder kept in the view tag. Each row's
 * background depends on whether the row is first, last or in between.
 */
package com.hr.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.hr.entity.MyFavoriteEntity;
import com.hr.util.ImageLoaderHelper;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

import net.tsz.afinal.FinalBitmap;

public class FavoriteAdapter extends BaseAdapter {

	Context context;
	Activity activity;

	/**
	 * The caller's list, held by reference; addFavorite appends to this same list.
	 */
	private ArrayList<MyFavoriteEntity> items;
	@SuppressWarnings("unused")
	private Context toastContext;
	private ImageLoaderHelper sdCardHelper;
	private FinalBitmap bitmapLoader;

	public FavoriteAdapter(Activity activity, ArrayList<MyFavoriteEntity> items) {
		this.items = items;
		this.activity = activity;
		sdCardHelper = new ImageLoaderHelper();
		if(sdCardHelper.isStorageMounted()){
		  bitmapLoader = sdCardHelper.initImageLoader(activity);
		}else{
			Toast.makeText(activity, "SD卡不存在", Toast.LENGTH_SHORT).show();
		}
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;

		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(
					R.layout.list_my_favorite_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The first check wins, so a list with one item gets the top background. With three items,
		// rows 0, 1 and 2 get the top, center and bottom backgrounds.
		if (position == 0) {
			convertView.setBackgroundResource(R.drawable.list_top_bj);
		} else if (position == items.size() - 1) {
			convertView.setBackgroundResource(R.drawable.list_bottombj);
		} else {
			convertView.setBackgroundResource(R.drawable.list_center_bj1);
		}

		MyFavoriteEntity favorite = items.get(position);

		holder.shopNameView.setText(favorite.shopname);
		holder.addressView.setText(favorite.address);

		if (bitmapLoader != null) {// 显示图片
				// An empty picture path is skipped. A recycled row then has its previous
				// picture cleared.
				if (!"".equals(favorite.pic))
					bitmapLoader.display(holder.picView, favorite.pic);
				else
					holder.picView.setImageDrawable(null);
			}
		
		

		return convertView;
	}

	/**
	 * Appends to the shared list without notifying the view, so the new row appears only after
	 * notifyDataSetChanged or another redraw.
	 */
	public void addFavorite(MyFavoriteEntity favorite) {
		items.add(favorite);
	}

	public class ViewHolder {
		ImageView picView;
		TextView shopNameView;
		TextView addressView;

		public ViewHolder(View view) {
			picView = (ImageView) view.findViewById(R.id.mIvPic);
			shopNameView = (TextView) view.findViewById(R.id.mTvShopname);
			addressView = (TextView) view.findViewById(R.id.mTvAddress);
		}
	}
}
