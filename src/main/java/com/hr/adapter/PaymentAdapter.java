/*
 * Lists payment methods by name, one text view per row, from the list given to the constructor.
 * Row views are inflated through the activity's layout inflater and reused by keeping a
 * PaymentHolder in each view's tag.
 */
package com.hr.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hr.entity.PaymentEntity;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

public class PaymentAdapter  extends BaseAdapter 
{
	Context context;
	private ArrayList<PaymentEntity> payments;
	Activity activity;
	
	
	public PaymentAdapter(Activity activity,ArrayList<PaymentEntity> payments) 
	{
		this.payments = payments;
		this.activity = activity;
	}
	
	public int getCount() 
	{
		return payments.size();
	}

	public Object getItem(int arg0) 
	{
		return payments.get(arg0);
	}

	public long getItemId(int arg0) 
	{
		return arg0;
	}

	public View getView(int position, View convertView, ViewGroup parent) 
	{
		PaymentHolder holder = null;
		// A recycled view already has its holder in the tag, so only new views need inflation and
		// findViewById.
		if (convertView == null) 
		{
			convertView = activity.getLayoutInflater().inflate(R.layout.list_select_payment_item, null);
			holder = new PaymentHolder(convertView);
			convertView.setTag(holder);
		}
		else
		{
			holder = (PaymentHolder) convertView.getTag();
		}
		
		PaymentEntity entity = payments.get(position);
		// Reads the public paymentName field directly.
		holder.nameView.setText(entity.paymentName);
		
		return convertView;
	}
	
	public class PaymentHolder
	{
		public PaymentHolder(View v) 
		{
			nameView = (TextView) v.findViewById(R.id.mTvPaymentName);
		}
		
		TextView nameView;
	}

}
