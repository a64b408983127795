/*
 * Adapts a list of Industry items to rows with an icon and a title; the title carries the order
 * count in brackets unless name-only mode is chosen at construction. Icons are fetched through a
 * FinalBitmap loader that exists only when ImageLoaderHelper reports mounted storage. Otherwise a
 * toast is shown once and rows get titles only. The list is held by reference, so addIndustry
 * changes the caller's list as well.
 */
package com.hr.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.hr.entity.personaltailor.Industry;
import com.hr.util.ImageLoaderHelper;
import com.jalmevex.huaibei.R;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

/**
 * 经营范围条目适配器
 */
public class IndustryAdapter extends BaseAdapter {
	private List<Industry> industries;
	Activity activity;

	//Adapter在使用Bitmap化时需要获得context对象
	private ImageLoaderHelper storageHelper;  
	private FinalBitmap bitmapLoader;
	
	/**
	 * Fixed at construction; the two-argument constructor leaves it false, so counts are shown.
	 */
	private boolean nameOnly=false;	//只显示名称
	
	public IndustryAdapter(Activity activity, List<Industry> industries) {
		this.industries = industries;
		this.activity = activity;
		
		storageHelper = new ImageLoaderHelper();
		
		if(storageHelper.isStorageMounted()){
			bitmapLoader = storageHelper.initImageLoader(activity);
		}else{
			Toast.makeText(activity, "SD卡不存在", Toast.LENGTH_SHORT).show();
		}
	}
	public IndustryAdapter(Activity activity, List<Industry> industries,boolean isnameOnly) {
		this.nameOnly=isnameOnly;
		this.industries = industries;
		this.activity = activity;
		
		storageHelper = new ImageLoaderHelper();
		
		if(storageHelper.isStorageMounted()){
			bitmapLoader = storageHelper.initImageLoader(activity);
		}else{
			Toast.makeText(activity, "SD卡不存在", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public int getCount() {
		return industries.size();
	}

	@Override
	public Object getItem(int position) {
		return industries.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void addIndustry(Industry industry) {
		industries.add(industry);
	}
	public class IndustryViewHolder {
		ImageView icon;
		TextView title;
		
		public IndustryViewHolder(View v){
			icon = (ImageView) v.findViewById(R.id.icon);
			title=(TextView)v.findViewById(R.id.title);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IndustryViewHolder holder;
		if(convertView == null){
			convertView= activity.getLayoutInflater().inflate(R.layout.list_myperson_item, null);
			holder=new IndustryViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder=(IndustryViewHolder)convertView.getTag();
		}
		
		Industry item = (Industry) getItem(position);
		
		if(nameOnly){
			holder.title.setText(item.getName());
		}else{
			// For example, name "Nails" and order count 12 give the title "Nails  (12)", with two
			// spaces before the bracket.
			holder.title.setText(item.getName()+"  ("+item.getOrderCount()+")");
		}
		
		// Skipped when storage was not mounted (the loader is null) or when the picture URL is the
		// empty string.
		if (bitmapLoader != null && !"".equals(item.getShowpic())) { // 显示图片
			bitmapLoader.display(holder.icon, item.getShowpic());
		}
		return convertView;
	}
}
