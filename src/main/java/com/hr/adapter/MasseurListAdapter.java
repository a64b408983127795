/*
 * Lists Artificer records with a round photo, name, sex, order count, grade, distance, address and
 * work history. The list starts empty; setArtificers replaces it and addArtificers extends it, and
 * neither notifies the view. Photos load through the shared Universal Image Loader instance. Rows
 * are recycled through a tagged ViewHolder. The holder also keeps the grade view's original
 * colours and the level layout's original background, so a row that showed the top grade can be
 * reset when it is reused for another artificer.
 */
package com.hr.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hr.entity.personaltailor.Artificer;
import com.hr.util.AppUtils;
import com.jalmevex.huaibei.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class MasseurListAdapter extends BaseAdapter implements ListAdapter{

	private Context context;
	public Object getItem(int position){
		return getArtificer(position);
	} 
	/**
	 * Starts empty. setArtificers keeps the caller's list itself, and once a null list is set,
	 * addArtificers does nothing.
	 */
	private List<Artificer> artificers = new ArrayList<Artificer>();
	private FinalBitmap finalBitmap;
	private Bitmap errorBitmap;
	/**
	 * The image loader, obtained once per adapter through ImageLoader.getInstance(); used for the
	 * row photo.
	 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions displayOptions;
	
	public MasseurListAdapter(Context context){
		this.context = context;
		finalBitmap = FinalBitmap.create(context);
		errorBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_chat_error);
		// head_icon covers loading, an empty URI and failure. Images are cached in memory and on
		// disk, and RoundedBitmapDisplayer(120) rounds the corners with a 120-pixel radius.
		displayOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.head_icon)
		.showImageForEmptyUri(R.drawable.head_icon)
		.showImageOnFail(R.drawable.head_icon)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.displayer(new RoundedBitmapDisplayer(120))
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
			convertView = LayoutInflater.from(context).inflate(R.layout.masseur_list_item, null);
			holder = new ViewHolder();
			holder.picView = (ImageView) convertView.findViewById(R.id.iv_project_pic);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_project_name);
			holder.sexView = (TextView) convertView.findViewById(R.id.tv_project_sex);
			holder.distanceView = (TextView) convertView.findViewById(R.id.tv_project_distance);
			holder.orderNumberView = (TextView) convertView.findViewById(R.id.tv_project_order_number);
			holder.addressView = (TextView) convertView.findViewById(R.id.tv_project_address);
			holder.descView = (TextView) convertView.findViewById(R.id.tv_project_desc);
			holder.gradeView = (TextView) convertView.findViewById(R.id.tv_project_grade);
			holder.levelLayout = (RelativeLayout) convertView.findViewById(R.id.rl_level);
			// Captured when the row is inflated, before any row changes them, so a later reuse can
			// restore the layout's own look.
			holder.defaultGradeColors = holder.gradeView.getTextColors();
			holder.defaultLevelBackground = holder.levelLayout.getBackground();
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		imageLoader.displayImage(artificer.getShowpic(), holder.picView, displayOptions);
		holder.nameView.setText(artificer.getRealname());
		// The order count is followed by 单, so 12 becomes 12单.
		holder.orderNumberView.setText(artificer.getCountOrder() + "单");
		// A sex value of 1 shows 男; any other value, including 0, shows 女.
		if(artificer.getSex() == (short) 1){
			holder.sexView.setText("男");
		}else{
			holder.sexView.setText("女");
		}
		
		
		holder.gradeView.setText(artificer.getLevelName());
		// Only the "特级推拿师" grade changes the colour and background. Other grades get the
		// layout's own colour and background back. A null level name throws here.
		if(artificer.getLevelName().equals("特级推拿师")){
			holder.gradeView.setTextColor(context.getResources().getColor(R.color.level_Top));
			holder.levelLayout.setBackground(context.getResources().getDrawable(R.drawable.person_massage_text_level));
		}else{
			holder.gradeView.setTextColor(holder.defaultGradeColors);
			holder.levelLayout.setBackground(holder.defaultLevelBackground);
		}

		
		Double distance = artificer.getDistance();
		// The formatted distance is set here even when the view is hidden just below.
		holder.distanceView.setText(AppUtils.formatPrice(distance)+"公里");
		
		holder.descView.setText(artificer.getWorkHistory());
		// A distance of zero or less hides the distance view and clears the address text.
		if(distance <= 0){
			holder.distanceView.setVisibility(View.GONE);
			holder.addressView.setText("");
		}else{
			// Both branches set the visibility and the address, so a recycled row never keeps the
			// previous row's state.
			holder.distanceView.setVisibility(View.VISIBLE);
			holder.addressView.setText("位置: " + artificer.getLocation());
		}
		
	
		return convertView;
	}

	private class ViewHolder {
		private ImageView picView;
		private TextView nameView;
		private TextView extraView;
		private TextView tagView;
		public TextView distanceView;
		public TextView orderNumberView;
		public TextView addressView;
		public TextView descView;
		private TextView gradeView; // 等级 TextView
		public TextView blankView;
		public TextView sexView;
		public RelativeLayout levelLayout; // 等级 RelativeLayout
		private ColorStateList defaultGradeColors;
		private Drawable defaultLevelBackground;
	}
}
