/*
 * Fills a list of shop offers; each row shows the shop image, name, an HTML description, the
 * current price, the struck-through old price, an optional sold count and a more button. Images go
 * through a FinalBitmap loader that is created only when storage is mounted; otherwise a toast
 * appears and rows are drawn without images. Rows are recycled through a holder in the row's tag.
 * The shop list is held by reference and extended through addShop.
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

import com.hr.entity.NewShopEntity;
import com.hr.util.ImageLoaderHelper;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

import net.tsz.afinal.FinalBitmap;

public class ShopListAdapter extends BaseAdapter {

	private ArrayList<NewShopEntity> shops = null;
	Activity activity;
	Context context;

	// Adapter在使用Bitmap化时需要获得context对象
	private ImageLoaderHelper storageHelper;
	private FinalBitmap bitmapLoader;

	public ShopListAdapter(Activity activity, ArrayList<NewShopEntity> _shops) {
		shops = _shops;
		this.activity = activity;

		// 下面是关于在Adapter中使用FinalBitmap加载网络图片时需要用到的方法
		storageHelper = new ImageLoaderHelper();
		if (storageHelper.isStorageMounted()) {
			bitmapLoader = storageHelper.initImageLoader(activity);
		} else {
			Toast.makeText(activity, "sd卡不存在", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public int getCount() {
		return shops.size();
	}

	@Override
	public Object getItem(int position) {
		return getShop(position);
	}
	
	/**
	 * Typed access used by getItem; an index outside the list throws IndexOutOfBoundsException.
	 */
	public NewShopEntity getShop(int position){
		 return shops.get(position);
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	public class ShopViewHolder {

		ImageView shopImage;
		TextView shopName;
		TextView description;
		TextView distance;
		TextView nowPrice;
		TextView oldPrice;
		TextView soldOut;
		TextView moreButton;
		
		public ShopViewHolder(View v){
			shopImage = (ImageView) v.findViewById(R.id.shops_img);
			shopName = (TextView) v.findViewById(R.id.shop_name);
			distance = (TextView) v.findViewById(R.id.distance);
			description = (TextView) v.findViewById(R.id.description);
			nowPrice = (TextView) v.findViewById(R.id.nowprice);
			oldPrice = (TextView) v.findViewById(R.id.oldprice);
			soldOut = (TextView) v.findViewById(R.id.soldout);
			moreButton = (TextView) v.findViewById(R.id.more);
		}
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ShopViewHolder holder = null;
		if(convertView == null){
			convertView = activity.getLayoutInflater().inflate(R.layout.shops_list_item, null);
			holder = new ShopViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder = (ShopViewHolder)convertView.getTag();
		}
		
		final NewShopEntity entity = shops.get(position);
		
		// A new MoreClickListener is attached on every bind, replacing the one already on the
		// recycled button.
		holder.moreButton.setOnClickListener(new MoreClickListener(this));
		

		// 异步加载图片
		if (bitmapLoader != null && !"".equals(entity.getShopimg())) {
			bitmapLoader.display(holder.shopImage, entity.getShopimg());
		}
		
		holder.shopName.setText(entity.getShopname());
		// The description is parsed as HTML, so markup from the entity is rendered rather than
		// shown as text.
		holder.description.setText(Html.fromHtml(entity.getDescription()));
		holder.nowPrice.setText(entity.getNowprice()+"元");
		holder.oldPrice.setText(entity.getOldprice()+"元");
		// setFlags replaces the paint flags with strike-through alone, marking the old price as
		// crossed out.
		holder.oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		
		// The sold count appears only when sell_isshow is 1, as "已售出N件"; for example, 25 gives
		// "已售出25件". Any other value hides it.
		if (entity.getSell_isshow() == 1) {
			holder.soldOut.setText("已售出" + entity.getSoldout()+"件");
			holder.soldOut.setVisibility(View.VISIBLE);
		}else
			holder.soldOut.setVisibility(View.GONE);

		return convertView;
	}

	public void addShop(NewShopEntity shop){
		shops.add(shop);
	}
}
