/*
 * Lists Artificer records as single-choice rows with a round photo, name, location, distance and a
 * check mark. The row whose artificer id equals the public selectedId shows person_gou, and every
 * other row shows person_quan. To move the mark, callers change selectedId and then redraw the
 * list. Data comes in through setArtificers and addArtificers, and neither notifies the view. Rows
 * are recycled through a tagged ViewHolder.
 */
package com.hr.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.hr.entity.personaltailor.Artificer;
import com.hr.util.AppUtils;
import com.jalmevex.huaibei.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

public class ProjectListAdapter extends BaseAdapter implements ListAdapter{

	private Context context;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	public Object getItem(int position){
		return getArtificer(position);
	} 
	DisplayImageOptions displayOptions;
	
	private List<Artificer> artificers = new ArrayList<Artificer>();
	/**
	 * -1 marks no selection, provided no artificer has the id -1. getView compares it with
	 * Artificer.getId.
	 */
	public int selectedId = -1;
	public int lastSelectedId = -1;
	
	public ProjectListAdapter(Context context){
		this.context = context;
		// The same placeholders and caching as MasseurListAdapter, but with a corner radius of 100
		// pixels.
		displayOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.head_icon)
		.showImageForEmptyUri(R.drawable.head_icon)
		.showImageOnFail(R.drawable.head_icon)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.displayer(new RoundedBitmapDisplayer(100))
		.build();
	}
	

	public void setArtificers(List<Artificer> artificers){
		this.artificers = artificers;
	}
	
	public void addArtificers(List<Artificer> artificers){
		if(this.artificers != null){
			this.artificers.addAll(artificers);
		}
	}

	public int getCount() {
		return artificers.size();
	}

	public Artificer getArtificer(int position) {
		return artificers.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		Artificer artificer = getArtificer(position);
		ViewHolder holder;
		if(convertView == null){		
			convertView = LayoutInflater.from(context).inflate(R.layout.masseur_project_list_item, null);
			holder = new ViewHolder();
			holder.picView = (ImageView) convertView.findViewById(R.id.iv_project_pic);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_project_name);
			holder.addressView = (TextView) convertView.findViewById(R.id.tv_project_address);
			holder.distanceView = (TextView) convertView.findViewById(R.id.tv_project_distance);
			holder.checkView = (ImageView) convertView.findViewById(R.id.iv_check);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		

		imageLoader.displayImage(artificer.getShowpic(), holder.picView, displayOptions);
		holder.nameView.setText(artificer.getRealname());
		holder.addressView.setText("位置: " + artificer.getLocation());
		// A positive distance goes through AppUtils.formatPrice. Zero or a negative distance
		// prints raw, so zero shows as 0.0公里.
		if(artificer.getDistance()>0)
		 holder.distanceView.setText(AppUtils.formatPrice(artificer.getDistance())+"公里");
		else
		 holder.distanceView.setText(artificer.getDistance()+"公里");
		
		// Both branches set an image, so a recycled row never keeps the previous check state. With
		// selectedId 5, only the row with id 5 gets the tick.
		if(selectedId == artificer.getId()){
			holder.checkView.setImageResource(R.drawable.person_gou);
		}else{
			holder.checkView.setImageResource(R.drawable.person_quan);
		}
		return convertView;
	}

	private class ViewHolder {
		private ImageView picView;
		private TextView nameView;
		public TextView distanceView;
		public TextView addressView;
		public ImageView checkView;
	}
}
