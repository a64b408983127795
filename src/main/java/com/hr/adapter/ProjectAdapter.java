/*
 * Lists massage projects with a picture, title, price, service time and a posture icon taken from
 * the project's massage info. Projects come from setProjects or are appended by addProjects.
 * getView binds one Project to a reused row view. The time text always includes the minimum number
 * of people, even when that number is 0.
 */
package com.hr.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.hr.entity.personaltailor.Project;
import com.hr.util.AppUtils;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class ProjectAdapter extends BaseAdapter implements ListAdapter {

	/**
	 * Public, and replaced by setProjects with the caller's own list, so additions and outside
	 * edits act on one shared list object.
	 */
	public List<Project> projects=new ArrayList<Project>();
	private Context context;
	private FinalBitmap bitmapLoader;
	private Bitmap loadingBitmap;

	@Override
	public Object getItem(int position) {
		return getProject(position);
	}
	public ProjectAdapter(Context context) {
		this.context = context;
		bitmapLoader = FinalBitmap.create(context);
		loadingBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_chat_error);
	}
	
	public void setProjects(List<Project> projects){
		this.projects=projects;
		
	}
	public void addProjects(List<Project> p){
		// Skipped when the list is null. No notifyDataSetChanged is called here or in setProjects.
		if(projects!=null){
			projects.addAll(p);
		}
	}

	@Override
	public int getCount() {
		return projects.size();
	}

	public Project getProject(int position) {
		return projects.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Project project = getProject(position);
		ProjectHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.project_list_item, null);
			// The holder is created empty. Its views are looked up on each bind below, whether the
			// row is recycled or not.
			holder = new ProjectHolder();
			convertView.setTag(holder);
		} else {
			holder = (ProjectHolder) convertView.getTag();
		}
		holder.pic = (ImageView) convertView.findViewById(R.id.iv_project_pic);
		holder.name = (TextView) convertView.findViewById(R.id.tv_project_name);
		holder.money = (TextView) convertView.findViewById(R.id.tv_project_money);
		holder.time = (TextView) convertView.findViewById(R.id.tv_project_time);
		holder.posture = (ImageView)convertView.findViewById(R.id.iv_project_posture);
		//设置信息
		bitmapLoader.display(holder.pic, project.getShowpic(),loadingBitmap, loadingBitmap);
		holder.name.setText(project.getTitle());
		// The price is converted to a double and formatted by AppUtils.formatPrice. The
		// empty-string prefix makes the argument a String.
		holder.money.setText(""+AppUtils.formatPrice(project.getPrice().doubleValue()));
		
		// Cleared first so a recycled row shows no posture icon when this project has no massage
		// info.
		holder.posture.setImageDrawable(null);
		if(project.getMassageInfo()!=null){
			String userPosition=project.getMassageInfo().getUserPosition();
			// Throws if getUserPosition() returns null. Values other than 坐 or 卧 show no posture
			// icon.
			if(userPosition.equals("坐"))
				holder.posture.setImageResource(R.drawable.person_massage_zuo);
			else if(userPosition.equals("卧"))
				holder.posture.setImageResource(R.drawable.person_massage_wo);
		}
		
		 // A service time of 45 and a minimum of 3 produce "45分钟  (3人起)".
		 holder.time.setText(project.getServiceTime()+"分钟  ("+project.getServiceMinimumNum()+"人起)");
		
		return convertView;
	}


	private class ProjectHolder {
	    public ImageView pic,posture; // 图片，姿势
	    public TextView name,money,time; // 名称，价格，时长
	}
}
