/*
 * Lists events as rows of LocalEntity, each with a picture, title, time span, address, distance,
 * creation time and a status badge. The items start as an empty list; setItems replaces it and
 * addItems extends it, and neither method notifies the view. getView reuses rows through a tagged
 * ViewHolder. It resets the reason area on every call before deciding on it, so a recycled row
 * never keeps a stale reason.
 */
package com.hr.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.hr.entity.LocalEntity;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

import net.tsz.afinal.FinalBitmap;

public class LocalEventAdapter extends BaseAdapter implements ListAdapter{

	private Context context;
	public Object getItem(int position){
		return getEntity(position);
	} 
	/**
	 * Starts empty so getCount works before setItems is called. If setItems passes null, addItems
	 * then does nothing.
	 */
	private ArrayList<LocalEntity> items = new ArrayList<LocalEntity>();
	private FinalBitmap bitmapLoader;
	private Bitmap defaultBitmap;
	private int type;
	
	
	public LocalEventAdapter(Context context,int type){
		this.context = context;
		this.type = type;
		bitmapLoader = FinalBitmap.create(context);
		// Decoded once and passed to every display call, so all rows share this single bitmap.
		defaultBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_chat_error);
	}
	

	/**
	 * Keeps the caller's list itself, not a copy.
	 */
	public void setItems(ArrayList<LocalEntity> items){
		this.items = items;
	}
	
	/**
	 * Appends to the current list, which after setItems is the caller's own list.
	 */
	public void addItems(ArrayList<LocalEntity> items){
		if(this.items != null){
			this.items.addAll(items);
		}
	}

	public int getCount() {
		return items.size();
	}

	public LocalEntity getEntity(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		LocalEntity entity = getEntity(position);
		ViewHolder holder;
		if(convertView == null){		
			convertView = LayoutInflater.from(context).inflate(R.layout.myevent_item, null);
			holder = new ViewHolder();
			// The holder is tagged before its fields are filled, but it is the same object, so the
			// fields set below are there when the row is recycled.
			convertView.setTag(holder);
			holder.picView = (ImageView) convertView.findViewById(R.id.event_iv_pic);
			holder.titleView = (TextView) convertView.findViewById(R.id.event_tv_title);
			holder.timeView = (TextView) convertView.findViewById(R.id.event_tv_time);
			holder.addressView = (TextView) convertView.findViewById(R.id.event_tv_address);
			holder.distanceView = (TextView) convertView.findViewById(R.id.event_tv_distance);
			holder.statusView = (ImageView) convertView.findViewById(R.id.event_iv_status);
			holder.createTimeView = (TextView) convertView.findViewById(R.id.event_tv_canyu_time);
			holder.reasonLayout = (LinearLayout) convertView.findViewById(R.id.event_ll_shwtg);
			holder.reasonView = (TextView) convertView.findViewById(R.id.event_tv_shwtg);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		int stylecolorPerson = context.getResources().getColor(R.color.person_stylecolor);
		// The error image is passed for both of the bitmap arguments.
		bitmapLoader.display(holder.picView, entity.getPic(), defaultBitmap,defaultBitmap);
		holder.titleView.setText(entity.getTitle());
		holder.timeView.setText(entity.getBegintime()+"---"+entity.getEndtime());
		holder.addressView.setText(entity.getAddress());
		// Only the distance number sits inside the font tag, coloured with person_stylecolor's
		// integer value. The Km unit keeps the view's own colour.
		holder.distanceView.setText(Html 
				.fromHtml("<font color = '"+stylecolorPerson+"'>"+entity.getDistance()+ "</font>" + "Km"));
		holder.createTimeView.setText(entity.getCreatetime());
		holder.reasonLayout.setVisibility(View.GONE);
		// Statuses 1, 2 and 3 each map to their own badge. Every other value, including 0 and
		// negative values, gets the skwtg badge plus the reason text.
		if(entity.getStatus() == 1){
			holder.statusView.setImageResource(R.drawable.bmcg);
		}else if(entity.getStatus() == 2){
			holder.statusView.setImageResource(R.drawable.shtg);
		}else if(entity.getStatus() == 3){
			holder.statusView.setImageResource(R.drawable.hdqx);
		}else{
			holder.statusView.setImageResource(R.drawable.skwtg);
			// The reason layout is hidden above for every row and shown again only here.
			holder.reasonLayout.setVisibility(View.VISIBLE);
			holder.reasonView.setText(entity.getReason());		
		}
		return convertView;
	}

	private class ViewHolder {
		public ImageView picView;
		public TextView titleView;
		public TextView timeView;
		public TextView addressView;
		public TextView distanceView;
		public TextView createTimeView;
		public TextView spareView1;
		public TextView spareView2;
		public TextView spareView3;
		public LinearLayout reasonLayout;
		public TextView reasonView;
		public ImageView statusView;
	}
}
