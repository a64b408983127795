/*
 * Shows a checklist of reasons, each row with a title and a check icon driven by the reason's
 * ischecked string. Tapping a row's check area runs a ReasonCheckListener. The listener flips that
 * Reason's flag and asks this adapter to redraw.
 */
package com.hr.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hr.entity.Reason;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

public class ReasonAdapter extends BaseAdapter 
{
	ArrayList<Reason> reasons = new ArrayList<Reason>();
	Activity activity;
	
	public ReasonAdapter(Activity activity,ArrayList<Reason> reasons) 
	{
		this.reasons = reasons;
		this.activity = activity;
	}
	
	public int getCount() 
	{
		return reasons.size();
	}

	public Object getItem(int arg0) 
	{
		return reasons.get(arg0);
	}

	public long getItemId(int arg0)
	{
		return arg0;
	}

	/**
	 * Package-visible and overwritten on every getView call, so it holds the holder of the row
	 * bound last. ReasonCheckListener reads it.
	 */
	ReasonHolder holder = null;
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		if (convertView == null) 
		{
			convertView = activity.getLayoutInflater().inflate(R.layout.reimburse_adcice_item, null);
			holder = new ReasonHolder(convertView);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ReasonHolder) convertView.getTag();
		}
		final Reason reason = (Reason) getItem(position);
		holder.title.setText(reason.getReason());
		// Only the string "1" counts as checked. Any other value shows the unchecked image.
		if (reason.getIschecked().equals("1")) 
		{
			 holder.checkIcon.setImageResource(R.drawable.check_yes);
		}
		else
		{
			holder.checkIcon.setImageResource(R.drawable.check_no);
		}
		
		// A new listener is attached on each bind, so a recycled row's check area acts on the
		// reason it now shows.
		holder.checkLayout.setOnClickListener(new ReasonCheckListener(this, reason));
		
		return convertView;
	}
	
	public class ReasonHolder
	{
		ReasonHolder(View v)
		{
			title = (TextView) v.findViewById(R.id.title);
			checkIcon = (ImageView) v.findViewById(R.id.check);
			checkLayout = (LinearLayout) v.findViewById(R.id.check_lin);
		}
		ImageView checkIcon;
		TextView title;
		LinearLayout checkLayout;
		
	}

}
