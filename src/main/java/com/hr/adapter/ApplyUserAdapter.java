/*
 * Feeds a list with applicant rows, each showing an avatar loaded by FinalBitmap, a name and a
 * creation time. setApplyUsers replaces the backing list and appendApplyUsers extends it. The list
 * view reads that list through getCount and getView. getView reuses recycled rows through a
 * ViewHolder stored as the row's tag.
 */
package com.hr.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.hr.entity.ApplyUser;
import com.hr.widgets.CircleImageView;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

import net.tsz.afinal.FinalBitmap;

public class ApplyUserAdapter  extends BaseAdapter implements ListAdapter{
	private FinalBitmap bitmapLoader;
	/**
	 * Starts empty rather than null, so getCount returns 0 before any data is set. setApplyUsers
	 * replaces this reference with the caller's own list object.
	 */
	private ArrayList<ApplyUser> applyUsers = new ArrayList<ApplyUser>();
	private Context context;
	public ApplyUserAdapter(Context context){
		this.context = context;
		bitmapLoader = FinalBitmap.create(context);
	}
	public void setApplyUsers(ArrayList<ApplyUser> applyUsers) {
		this.applyUsers = applyUsers;
	}
	
	/**
	 * Appends in place to the current list, so after setApplyUsers it also grows the list the
	 * caller passed in. Nothing is appended while the list is null.
	 */
	public void appendApplyUsers(ArrayList<ApplyUser> appendApplyUsers) {
		if(applyUsers != null)
			applyUsers.addAll(appendApplyUsers);
	}
	@Override
	public int getCount() {
		return applyUsers.size();
	}
	public ApplyUser getApplyUser(int position){
		return applyUsers.get(position);
	}
	
	@Override
	public Object getItem(int position) {
		return getApplyUser(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		ApplyUser applyUser = getApplyUser(position);
		// A new row is inflated and its three child views are looked up once. A recycled row gets
		// them back from its tag, which avoids repeating findViewById on every bind.
		if(convertView ==null ){
			convertView = View.inflate(context, R.layout.entrant_item, null);
			viewHolder = new ViewHolder();
			viewHolder.avatarView = (CircleImageView) convertView.findViewById(R.id.powerImageView1);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
			viewHolder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		bitmapLoader.display(viewHolder.avatarView, applyUser.getRegpic());
		viewHolder.nameView.setText(applyUser.getRegname());
		viewHolder.timeView.setText(applyUser.getCreatetime());
		return convertView;
	}
	private class ViewHolder {
		public TextView timeView;
		public TextView nameView;
		public CircleImageView avatarView;
	}
}
