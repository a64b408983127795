/*
 * Shows a user's collected shops in a list. Each row is inflated once from shops_list_item, its
 * views are cached in a CollectedShopHolder stored as the row's tag, and the row is refilled from
 * the favorites list on every getView. The constructor builds a FinalBitmap loader only when
 * ImageLoaderHelper reports mounted storage; otherwise it shows a toast, and rows get no pictures.
 * setFavorites must supply the list before the adapter is used, because getCount, addFavorites and
 * addFavorite all read the field directly.
 */
package com.hr.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.hr.entity.ShouCangNewShopEntity;
import com.hr.util.ImageLoaderHelper;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

import net.tsz.afinal.FinalBitmap;

public class CollectedShopAdapter extends BaseAdapter {
	Context context;
	/**
	 * Null until setFavorites runs, which stores the caller's list by reference rather than a
	 * copy.
	 */
	private ArrayList<ShouCangNewShopEntity> favorites;
	/**
	 * Stays null when storage was not mounted at construction; getView checks this before loading
	 * any image.
	 */
	private FinalBitmap bitmapUtils;
	Activity activity;
	private ImageLoaderHelper storage;

	public CollectedShopAdapter(Activity activity) {
		this.activity = activity;
		storage = new ImageLoaderHelper();
		if (storage.isStorageMounted()) {
			bitmapUtils = storage.initImageLoader(activity);
		} else {
			Toast.makeText(activity, "sd卡不存在", Toast.LENGTH_SHORT).show();
		}
	}

	public ArrayList<ShouCangNewShopEntity> getFavorites() {
		return favorites;
	}

	public void setFavorites(ArrayList<ShouCangNewShopEntity> favorites) {
		this.favorites = favorites;
	}

	/**
	 * A null argument is ignored; otherwise the items are appended after the existing ones.
	 */
	public void addFavorites(ArrayList<ShouCangNewShopEntity> favorites) {
		if (favorites != null) {
			this.favorites.addAll(favorites);
		}
	}

	@Override
	public int getCount() {
		return favorites.size();
	}

	@Override
	public Object getItem(int position) {
		return getFavorite(position);
	}

	public ShouCangNewShopEntity getFavorite(int position) {
		return favorites.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void addFavorite(ShouCangNewShopEntity goodEntity) {
		favorites.add(goodEntity);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup arg2) {

		CollectedShopHolder holder;
		// A recycled row already carries its holder as a tag, so only fresh rows pay for inflation
		// and findViewById lookups.
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(
					R.layout.shops_list_item, null);
			holder = new CollectedShopHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (CollectedShopHolder) convertView.getTag();
		}
		ShouCangNewShopEntity shop = favorites.get(position);
		// A new listener is attached on every bind; it only reads the adapter's activity.
		holder.moreView.setOnClickListener(new MoreClickListener2(this));
		// Loading is skipped when the loader is absent or the image string is exactly empty.
		if (bitmapUtils != null && !"".equals(shop.getShopimg())) {
			bitmapUtils.display(holder.shopImage, shop.getShopimg());
		}
		holder.nameView.setText(shop.getShopname());
		// The description is parsed as HTML, so markup in it is rendered rather than shown as
		// tags.
		holder.descriptionView.setText(Html.fromHtml(shop.getDescription()));
		holder.nowPriceView.setText(shop.getNowprice() + "元");
		holder.oldPriceView.setText(shop.getOldprice() + "元");
		// Set on each bind, so every row, new or recycled, draws the old price struck through.
		holder.oldPriceView.getPaint().setFlags(
				Paint.STRIKE_THRU_TEXT_FLAG);
		// Only a flag of exactly 1 shows the sold count. Setting GONE in the other branch keeps a
		// recycled row from showing an earlier shop's count.
		if (shop.getSell_isshow() == 1) {
			holder.soldoutView.setVisibility(View.VISIBLE);
			holder.soldoutView.setText("已售出" + shop.getSoldout() + "件");
		} else {
			holder.soldoutView.setVisibility(View.GONE);
		}
		return convertView;
	}

	public class CollectedShopHolder {
		ImageView shopImage;
		TextView nameView;
		TextView distanceView;
		TextView descriptionView;
		TextView nowPriceView;
		TextView oldPriceView;
		TextView soldoutView;
		TextView moreView;

		public CollectedShopHolder(View view) {
			shopImage = (ImageView) view.findViewById(R.id.shops_img);
			nameView = (TextView) view.findViewById(R.id.shop_name);
			distanceView = (TextView) view.findViewById(R.id.distance);
			descriptionView = (TextView) view.findViewById(R.id.description);
			nowPriceView = (TextView) view.findViewById(R.id.nowprice);
			oldPriceView = (TextView) view.findViewById(R.id.oldprice);
			soldoutView = (TextView) view.findViewById(R.id.soldout);
			moreView = (TextView) view.findViewById(R.id.more);
		}

	}

}
