/*
 * Lists massage projects with a picture, title, price, service time, posture icon and check mark.
 * The list is set by setProjects or grown by addProjects. getView reads one Project per row and
 * fills a reused row view. The row marked as checked is the one whose project id equals the public
 * selectedId field.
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

public class MasseurProjectAdapter  extends BaseAdapter implements ListAdapter {

	/**
	 * setProjects replaces this with the caller's own list object, so later addProjects calls
	 * append into that same object.
	 */
	private List<Project> projects = new ArrayList<Project>();
	private Context context;
	private FinalBitmap bitmapLoader;
	private Bitmap loadingBitmap;
	
	@Override
	public Object getItem(int position) {
		return getProject(position);
	}
	
	/**
	 * 初始选中的项目
	 */
	public int selectedId = -1;
	public int defaultSelectedId = -1;
	
	public MasseurProjectAdapter(Context context) {
		this.context = context;
		bitmapLoader = FinalBitmap.create(context);
		loadingBitmap = BitmapFactory.decodeResource(
				context.getResources(), R.drawable.img_chat_error);
	}
	
	
	
	public void setProjects(List<Project> projects){
		this.projects=projects;
	}
	public void addProjects(List<Project> p){
		// Does nothing when the list is null. Neither this method nor setProjects calls
		// notifyDataSetChanged, so a redraw needs a separate call.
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
		MasseurProjectHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.project_masseur_list_item, null);
			// The holder starts empty. Its views are looked up again on every bind below, whether
			// or not the row is recycled.
			holder = new MasseurProjectHolder();
			convertView.setTag(holder);
		} else {
			holder = (MasseurProjectHolder) convertView.getTag();
		}
		holder.pic = (ImageView) convertView.findViewById(R.id.iv_project_pic);
		holder.name = (TextView) convertView.findViewById(R.id.tv_project_name);
		holder.money = (TextView) convertView.findViewById(R.id.tv_project_money);
		holder.time = (TextView) convertView.findViewById(R.id.tv_project_time);
		holder.posture = (ImageView)convertView.findViewById(R.id.iv_project_posture);
		holder.checkIcon=(ImageView)convertView.findViewById(R.id.iv_check);
		//设置信息
		bitmapLoader.display(holder.pic, project.getShowpic(),loadingBitmap, loadingBitmap);
		holder.name.setText(project.getTitle());
		holder.money.setText(""+AppUtils.formatPrice(project.getPrice().doubleValue()));
		
		// Cleared first so a recycled row does not keep the previous project's posture icon. Only
		// 坐 and 卧 set a new one.
		holder.posture.setImageDrawable(null);
		if(project.getMassageInfo()!=null){
			String userPosition=project.getMassageInfo().getUserPosition();
			if(userPosition.equals("坐"))
				holder.posture.setImageResource(R.drawable.person_massage_zuo);
			else if(userPosition.equals("卧"))
				holder.posture.setImageResource(R.drawable.person_massage_wo);
		}
		
		 // A minimum of 0 shows a fixed suffix instead of a count. For example, 60 minutes with a
		 // minimum of 2 shows "60分钟  (2人起)".
		 if(project.getServiceMinimumNum().intValue()==0)
			 holder.time.setText(project.getServiceTime()+"分钟  (高端)");
		 else
			 holder.time.setText(project.getServiceTime()+"分钟  ("+project.getServiceMinimumNum()+"人起)");
		
		// selectedId starts at -1, so no row is checked until a caller sets it to a project id.
		if(selectedId == (project.getId()))
			holder.checkIcon.setImageResource(R.drawable.person_gou);
		else
			holder.checkIcon.setImageResource(R.drawable.person_quan);
		return convertView;
	}


	private class MasseurProjectHolder {
	    public ImageView pic,posture;
	    public TextView name,money,time;
	    public ImageView checkIcon;
	    
	}
}
