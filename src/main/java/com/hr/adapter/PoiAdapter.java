/*
 * Lists Baidu map PoiInfo results by name and address and marks one selected row with a right-side
 * icon. The selection is a row index set through setSelectedPosition, which also redraws the list.
 * getView shows the icon only at that index.
 */
package com.hr.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.jalmevex.huaibei.R;

import java.util.List;

public class PoiAdapter extends BaseAdapter 
{
	private List<PoiInfo> pois;
	Context context;
	Activity activity;
	
	public PoiAdapter(Activity activity,List<PoiInfo> pois) 
	{
		this.pois = pois;
		this.activity = activity;
	}
	
	public int getCount() 
	{
		return pois.size();
	}

	public Object getItem(int arg0) 
	{
		return pois.get(arg0);
	}

	public long getItemId(int arg0)
	{
		return arg0;
	}
	
	public void addItem(PoiInfo info)
	{
		// Appends to the list passed to the constructor without notifying the list view, so a
		// redraw needs a separate notifyDataSetChanged call.
		this.pois.add(info);
	}
	
	/**
	 * At -1, no row shows the selection icon.
	 */
	private int selectedPosition = -1;

    public void setSelectedPosition(int position) 
    {
    	this.selectedPosition = position;
        // Makes the list rebind its visible rows, so the old selection's icon is hidden and the
        // new one is shown.
        notifyDataSetChanged();
    }

	public View getView(final int position, View convertView, ViewGroup parent)
	{
		PoiHolder holder = null;
		if (convertView == null) 
		{
			convertView = activity.getLayoutInflater().inflate(R.layout.park_place_item_two, null);
			holder = new PoiHolder(convertView);
			convertView.setTag(holder);
		}
		else
		{
			holder = (PoiHolder) convertView.getTag();
		}
		
		holder.name.setText(pois.get(position).name);
		holder.number.setText(pois.get(position).address);
		holder.line.setVisibility(View.VISIBLE);
		
		// Both branches set the visibility, so a recycled row never keeps the icon from the index
		// it showed before.
		if (selectedPosition == position) 
            holder.rightDraw.setVisibility(View.VISIBLE);
        else 
            holder.rightDraw.setVisibility(View.GONE);
		
		return convertView;
	}
	
	public class PoiHolder
	{
		public PoiHolder(View v)
		{
			name = (TextView) v.findViewById(R.id.address);
			number = (TextView) v.findViewById(R.id.address_number);
			line = (TextView) v.findViewById(R.id.line);
			rightDraw = (ImageView) v.findViewById(R.id.right_draw);
		}
		TextView name,number,line;
		ImageView rightDraw;
	}
}
