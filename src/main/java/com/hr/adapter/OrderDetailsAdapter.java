/*
 * Shows the products of one order as list rows: a picture loaded through FinalBitmap, the name,
 * the price, the quantity and whether the item is delivered. The product list is held by reference
 * and indexed directly by getCount, getItem and getView. Rows are recycled through a holder kept
 * in the row's tag. The image loader is created only when storage is mounted; without it the
 * constructor shows a toast and rows are drawn without pictures.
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

import com.hr.entity.MyOrderProductEntity;
import com.hr.util.ImageLoaderHelper;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

import net.tsz.afinal.FinalBitmap;

public class OrderDetailsAdapter extends BaseAdapter {
	
	private ArrayList<MyOrderProductEntity> products = null;
	Activity activity;
	Context context;
	
	//Adapter在使用Bitmap化时需要获得context对象
	private ImageLoaderHelper storageHelper;
	private FinalBitmap bitmapLoader;
	
	public OrderDetailsAdapter(Activity activity,ArrayList<MyOrderProductEntity> _products) {
		products = _products;
		this.activity = activity;
		
		//下面是关于在Adapter中使用FinalBitmap加载网络图片时需要用到的方法
		storageHelper = new ImageLoaderHelper();
		if(storageHelper.isStorageMounted()){
			bitmapLoader = storageHelper.initImageLoader(activity);
		}else{
			Toast.makeText(activity, "SD卡不存在", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public int getCount() {
		return products.size();
	}

	@Override
	public Object getItem(int index) {
		return products.get(index);
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	public class OrderDetailsViewHolder {
		ImageView productImage;
		TextView productName;
		TextView productPrice;
		TextView productNum;
		TextView needSend;
		
		public OrderDetailsViewHolder(View v) {
			productImage = (ImageView) v.findViewById(R.id.order_details_img);
			productName = (TextView) v.findViewById(R.id.order_details_name);
			productPrice = (TextView) v.findViewById(R.id.order_details_price);
			productNum = (TextView) v.findViewById(R.id.order_details_num);
			needSend = (TextView) v.findViewById(R.id.needsend);
		}
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		OrderDetailsViewHolder holder = null;
		if(convertView == null){
			convertView = activity.getLayoutInflater().inflate(R.layout.list_my_order_datails_item, null);
			holder = new OrderDetailsViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder = (OrderDetailsViewHolder)convertView.getTag();
		}
		
		MyOrderProductEntity entity = products.get(position);
		
		// Pictures load asynchronously; an empty showpic string or a missing loader leaves the
		// image view untouched.
		if(bitmapLoader!=null && !"".equals(entity.showpic)){
			bitmapLoader.display(holder.productImage, entity.showpic);
		}
		
		holder.productName.setText(entity.productname);
		// Price and quantity are concatenated as they come from the entity, with no formatting, so
		// a price of 9.9 shows as "￥9.9".
		holder.productPrice.setText("￥"+entity.price);
		holder.productNum.setText("数量："+entity.productnum);
		// Only an isdelivery value of 1 counts as needing delivery; 0 or any other value shows the
		// no-delivery label.
		if(entity.isdelivery==1){
			holder.needSend.setText("(需要送货)");
		}else{
			holder.needSend.setText("(不需送货)");
		}
		return convertView;
	}

}
