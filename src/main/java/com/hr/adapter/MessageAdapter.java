/*
 * Lists messages with their text and creation time, reusing rows through a ViewHolder kept in the
 * row tag. The list is the caller's own: getItems and setItems reach it, and addMessage extends
 * it.
 */
package com.hr.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hr.entity.MyMessageEntity;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

public class MessageAdapter extends BaseAdapter {
	
	Context context;
	Activity activity;
	private ArrayList<MyMessageEntity> items;
	
	
	/**
	 * Returns the live list, so edits made through it change what the adapter shows.
	 */
	public ArrayList<MyMessageEntity> getItems() {
		return items;
	}

	/**
	 * Replaces the list without notifying the view.
	 */
	public void setItems(ArrayList<MyMessageEntity> items) {
		this.items = items;
	}

	public MessageAdapter(Activity activity,ArrayList<MyMessageEntity> items){
		this.items = items;
		this.activity = activity;
	}
	
	public int getCount() {
	  return items.size();
	}
	public Object getItem(int position) {
	  return items.get(position);
	}
	public long getItemId(int position) {
	  return position;
	}
	public View getView(int position, View convertView, ViewGroup parent) {
	
		ViewHolder holder = null;
		
		if(convertView==null)
		{
			convertView=activity.getLayoutInflater().inflate(R.layout.list_my_message_box_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		
		
		MyMessageEntity item = items.get(position);
		
		// Reads the entity's intro and createtime fields directly.
		holder.messageView.setText(item.intro);
		holder.createTimeView.setText(item.createtime);
		
		return convertView;
	}
	
	/**
	 * Appends without notifying, so the new row appears on the next redraw.
	 */
	public void addMessage(MyMessageEntity item){
		items.add(item);
	}
	public class ViewHolder{
		TextView messageView;
		TextView createTimeView;
		
		public ViewHolder(View view) {
			messageView = (TextView)view.findViewById(R.id.mTvMessage);
			createTimeView = (TextView)view.findViewById(R.id.mTvCreatetime);
		}
	}
}
