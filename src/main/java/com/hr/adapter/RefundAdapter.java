/*
 * Lists MyGroupBuyEntity items with refund status details. Each row has a title looked up from
 * AppConstants.refundStatusNames, an icon that alternates by row, and a time and message picked by
 * the entity's state.
 */
package com.hr.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hr.entity.MyGroupBuyEntity;
import com.hr.util.AppConstants;
import com.hr.util.AppUtils;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

public class RefundAdapter extends BaseAdapter
{

	ArrayList<MyGroupBuyEntity> items = new ArrayList<MyGroupBuyEntity>();
	Activity activity;
	
	public RefundAdapter(Activity activity,ArrayList<MyGroupBuyEntity> items) 
	{
		this.items = items;
		this.activity = activity;
	}
	
	public int getCount() 
	{
		return items.size();
	}

	public Object getItem(int arg0) 
	{
		return items.get(arg0);
	}

	public long getItemId(int arg0) 
	{
		return arg0;
	}

	public View getView(int position, View convertView, ViewGroup parent) 
	{
		RefundHolder holder = null;
		if (convertView == null) 
		{
			convertView = activity.getLayoutInflater().inflate(R.layout.reimbursedetail_item, null);
			holder = new RefundHolder(convertView);
			convertView.setTag(holder);
		}
		else
		{
			holder = (RefundHolder) convertView.getTag();
		}
		MyGroupBuyEntity entity = (MyGroupBuyEntity) getItem(position);
		// The integer state is turned into a string key, so state 2 looks up "2".
		holder.title.setText(AppConstants.refundStatusNames.get(entity.getState()+""));
		// Even positions get the submit image and odd positions the other one, whatever the state.
		if(position%2==0)
			holder.image.setImageResource(R.drawable.submit);
		else
			holder.image.setImageResource(R.drawable.tuikuan);
		// Multiplying by the long 1000L turns the seconds value into milliseconds in 64-bit
		// arithmetic. For example, 1500000000 becomes 1500000000000.
		holder.time.setText(AppUtils.formatTimeMillis(entity.getRefundtime()*1000L));
		// States 1, 3 and 4 keep the refund time set above. State 2 and any unlisted state show
		// R.string.shengqingsus and switch to the creation time.
		if(entity.getState()==1)
		{
			holder.info.setText(activity.getResources().getString(R.string.shengqing));
		}
		else if(entity.getState()==2)
		{
			holder.info.setText(activity.getResources().getString(R.string.shengqingsus));
			holder.time.setText(AppUtils.formatTimeMillis(entity.getCreatetime()*1000L));
		}
		else if(entity.getState()==3) {
			holder.info.setText(activity.getResources().getString(R.string.sqsus));
		}else if(entity.getState()==4) {
			holder.info.setText(activity.getResources().getString(R.string.shengqingfail));
		}else {
			holder.info.setText(activity.getResources().getString(R.string.shengqingsus));
			holder.time.setText(AppUtils.formatTimeMillis(entity.getCreatetime()*1000L));
		}
		return convertView;
	}
	
	public class RefundHolder
	{
		RefundHolder(View v)
		{
			image = (ImageView) v.findViewById(R.id.image);
			title = (TextView) v.findViewById(R.id.title);
			time = (TextView) v.findViewById(R.id.time);
			info = (TextView) v.findViewById(R.id.info);
		}
		ImageView image;
		TextView title,time,info;
	}
}
