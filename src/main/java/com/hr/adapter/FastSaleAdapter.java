/*
 * Supplies the rows of a flash-sale list: each row shows the first picture of a FastSale, its
 * title, its price and its original price struck through. The image loader is built only when
 * external storage is mounted. Otherwise a toast reports the missing SD card and rows are filled
 * without touching the icon. Rows are recycled through a ViewHolder kept as each view's tag.
 */
package com.hr.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.hr.entity.FastSale;
import com.hr.util.ImageLoaderHelper;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

import net.tsz.afinal.FinalBitmap;

public class FastSaleAdapter extends BaseAdapter{
	private LayoutInflater inflater;
	/**
	 * May be null, in which case getCount reports 0. getItem still indexes this list directly.
	 */
	private ArrayList<FastSale> fastSales;
	private ImageLoaderHelper sdCardHelper;
	/**
	 * Stays null when storage is not mounted; getView checks for that before loading any image.
	 */
	private FinalBitmap bitmapLoader;
	
	public FastSaleAdapter(Context context, ArrayList<FastSale> fastSales){
		inflater = LayoutInflater.from(context);
		this.fastSales = fastSales;
		sdCardHelper = new ImageLoaderHelper();
		if (sdCardHelper.isStorageMounted()) {
			bitmapLoader = sdCardHelper.initImageLoader(context);
		} else {
			Toast.makeText(context, "SD卡不存在", Toast.LENGTH_SHORT).show();
		}
	}
	@Override
	public int getCount() {
		return fastSales != null?fastSales.size():0;
	}

	@Override
	public Object getItem(int position) {
		return fastSales.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh = null; 
		if(null == convertView){
			convertView = inflater.inflate(R.layout.main_qianggou_item, null);
			vh = new ViewHolder(convertView);
			convertView.setTag(vh);
		}else{
			vh = (ViewHolder) convertView.getTag();
		}
		FastSale fastSale = (FastSale) getItem(position);
		if (bitmapLoader != null) {
			// The icon shows only when a loader exists and the first picture in the list is
			// non-empty; an empty picture clears the icon.
			String pic = "";
			if(fastSale.getPicList().size() > 0){
				pic = (String)fastSale.getPicList().get(0);
			}
			if (!"".equals(pic)) {
				bitmapLoader.display(vh.iconView, (String)fastSale.getPicList().get(0));
			} else {
				vh.iconView.setImageDrawable(null);
			}
		}
		vh.nameView.setText(fastSale.getTitle());
		// Concatenating with an empty string turns the price into a String whatever its type, so
		// setText takes it as text.
		vh.priceView.setText(fastSale.getPrice()+"");
		vh.oldPriceView.setText(fastSale.getOriginalprice()+"元");
		// Sets this view's paint flags to strike-through. Because rows are recycled, this is
		// applied again on every bind.
		vh.oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		return convertView;
	}
	class ViewHolder{
		ImageView iconView;
		TextView nameView;
		TextView priceView;
		TextView oldPriceView;
		/**
		 * Looks up the four child views once, when the row is first inflated.
		 */
		ViewHolder(View view){
			iconView = (ImageView) view.findViewById(R.id.icon);
			nameView = (TextView) view.findViewById(R.id.name);
			priceView = (TextView) view.findViewById(R.id.price);
			oldPriceView = (TextView) view.findViewById(R.id.oldprice);
		}
	}

}
