/*
 * Lists projects, each showing the first photo of its album, title, intro, duration in hours,
 * current price, struck-through market price and tips. The image loader is built only when storage
 * is mounted. Otherwise a toast is shown and no album images load. Row views are reused through a
 * ProjectAlbumHolder kept in the view tag.
 */
package com.hr.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.hr.entity.personaltailor.Project;
import com.hr.entity.personaltailor.ProjectAlbumPhoto;
import com.hr.util.AppUtils;
import com.hr.util.ImageLoaderHelper;
import com.jalmevex.huaibei.R;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

/**
 * 项目列表适配器，显示项目相册的第一张图片
 */
public class ProjectAlbumAdapter extends BaseAdapter {
	List<Project> projects;
	Context context;
	private ImageLoaderHelper sdCardHelper;
	/**
	 * Null when storage was not mounted at construction.
	 */
	private FinalBitmap bitmapLoader;

	
	public ProjectAlbumAdapter(Context context, List<Project> projects){

		this.context = context;
		this.projects = projects;
		 sdCardHelper = new ImageLoaderHelper();
			if (sdCardHelper.isStorageMounted()) 
			{
				bitmapLoader = sdCardHelper.initImageLoader(context);
			}
			else
			{
				Toast.makeText(context, "SD卡不存在", Toast.LENGTH_SHORT).show();
			}
	}
	@Override
	public int getCount() {
		return projects.size();
	}

	@Override
	public Object getItem(int position) {
		return projects.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProjectAlbumHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.phtograph_list_item,
					null);
			holder = new ProjectAlbumHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ProjectAlbumHolder) convertView.getTag();
		}
		Project po = projects.get(position);
		// Only the first album photo is shown. A project with an empty album gets no image load.
		if (bitmapLoader != null && po.getAlbum().size() > 0 ) 
		{
			bitmapLoader.display(holder.icon, ((ProjectAlbumPhoto) po.getAlbum().get(0)).getShowpic());
		}
		holder.title.setText(po.getTitle());
		holder.info.setText(po.getIntro());
		// Minutes become hours in float arithmetic, so 90 gives 90/60 = 1.5, shown as "1.5小时".
		// With no service time, the field keeps whatever text it had.
		if (po.getServiceTime() != null) {
			holder.time.setText(po.getServiceTime().floatValue()/60+"小时");
		}

		holder.curPrice.setText(AppUtils.formatPrice(po.getPrice().doubleValue()));
		// The market price gets a "￥" prefix, while the current price above is shown without one.
		holder.oldPrice.setText("￥"+AppUtils.formatPrice(po.getPriceMarket().doubleValue()));
		// Paint.setFlags replaces the paint's whole flag set with the strike-through flag, and
		// this is applied on every bind.
		holder.oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		holder.number.setText(po.getTips());
		return convertView;
	}
	
	public class ProjectAlbumHolder{
		ImageView icon;
		TextView title;
		TextView info;
		TextView time;
		TextView curPrice;
		TextView oldPrice;
		TextView number;
		
		ProjectAlbumHolder(View v) {
			title = (TextView)v.findViewById(R.id.title);
			info = (TextView)v.findViewById(R.id.info);
			oldPrice = (TextView)v.findViewById(R.id.oldprice);
			icon = (ImageView) v.findViewById(R.id.icon);
			curPrice = (TextView) v.findViewById(R.id.curprice);
			time = (TextView) v.findViewById(R.id.time);
			number = (TextView) v.findViewById(R.id.number);
		}
		

	}

}
