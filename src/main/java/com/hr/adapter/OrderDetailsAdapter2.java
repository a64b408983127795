/*
 * Shows the lines of an order, each with an image, name, unit price and quantity, from the list
 * passed to the constructor. The image loader exists only if storage was mounted when the adapter
 * was built. Otherwise a toast appears and rows are shown without loaded images. Row views are
 * reused through an OrderDetailsHolder kept in the view tag.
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

import com.hr.entity.OrderDetailsEntity;
import com.hr.util.ImageLoaderHelper;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

import net.tsz.afinal.FinalBitmap;

public class OrderDetailsAdapter2 extends BaseAdapter 
{
	private ArrayList<OrderDetailsEntity> entities; 
	Context context;
	Activity activity;
	private ImageLoaderHelper sdCardHelper;
	private FinalBitmap bitmapLoader;
	
	public OrderDetailsAdapter2(Activity activity,ArrayList<OrderDetailsEntity> entities) 
	{
		this.entities = entities;
		this.activity = activity;
		sdCardHelper = new ImageLoaderHelper();
		if (sdCardHelper.isStorageMounted()) 
		{
			// Left null on the other branch, and getView checks for that before loading any image.
			bitmapLoader = sdCardHelper.initImageLoader(activity);
		}
		else
		{
			Toast.makeText(activity, "SD卡不存在", Toast.LENGTH_SHORT).show();
		}
	}
	
	public int getCount() 
	{
		return entities.size();
	}

	public Object getItem(int arg0) 
	{
		return entities.get(arg0);
	}

	public long getItemId(int arg0) 
	{
		return arg0;
	}

	public View getView(final int position, View convertView, ViewGroup parent) 
	{
		OrderDetailsHolder holder = null;
		if (convertView == null) 
		{
			convertView = activity.getLayoutInflater().inflate(R.layout.list_my_order_datails_item, null);
			holder = new OrderDetailsHolder(convertView);
			convertView.setTag(holder);
		}
		else
		{
			holder = (OrderDetailsHolder) convertView.getTag();
		}
		
		OrderDetailsEntity entity = entities.get(position);
		// An empty image string skips loading, while the text fields below are filled for every
		// row.
		if (bitmapLoader != null && ! "".equals(entity.getOrder_details_img())) 
		{
			bitmapLoader.display(holder.image, entity.getOrder_details_img());
		}
		holder.name.setText(entity.getOrder_details_name());
		// Price and quantity are appended to fixed labels by string concatenation. For example, a
		// price of 12.5 gives "单价:12.5".
		holder.price.setText("单价:" + entity.getOrder_details_price() );
		holder.num.setText("数量:" + entity.getOrder_details_num());
		
		return convertView;
	}
	
	
	public class OrderDetailsHolder
	{
		public OrderDetailsHolder(View v)
		{
			image = (ImageView) v.findViewById(R.id.order_details_img);
			name = (TextView) v.findViewById(R.id.order_details_name);
			price = (TextView) v.findViewById(R.id.order_details_price);
			num = (TextView) v.findViewById(R.id.order_details_num);
		}
		ImageView image;
		TextView name;
		TextView price;
		TextView num;
	}

}
