/*
 * Feeds a list view with one row per Artificer: each row shows a round-cornered avatar loaded by
 * Universal Image Loader, the real name, the order count, the level name and the average price.
 * The adapter reads from one list that setArtificers replaces and addArtificers extends. getCount,
 * getItem and getView all index that same list, so it must be non-null before the list view asks
 * for rows. Rows are recycled through a view holder stored in the row's tag.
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

/**
 * 美甲师 列表适配器
 */
public class ArtificerAdapter extends BaseAdapter implements ListAdapter {
	
	private Context context;
	DisplayImageOptions imageOptions;
	/**
	 * Starts empty, so getCount returns 0 before any data is set. setArtificers stores the
	 * caller's list object itself, so later changes to that list show up here.
	 */
	private List<Artificer> artificers = new ArrayList<Artificer>();
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	
	@Override
	public Object getItem(int position) {
		return getArtificer(position);
	}

	public ArtificerAdapter(Context context) {
		this.context = context;
		// 头像显示选项，圆角半径100
        imageOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.head_icon)
		.showImageForEmptyUri(R.drawable.head_icon)
		.showImageOnFail(R.drawable.head_icon)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.displayer(new RoundedBitmapDisplayer(100))
		.build();
	}
	
	public void setArtificers(List<Artificer> artificers) {
		this.artificers = artificers;
	}

	public void addArtificers(List<Artificer> artificers) {
		// When a null list was set, the new items are dropped rather than starting a new list.
		if (this.artificers != null) {
			this.artificers.addAll(artificers);
		}
	}

	@Override
	public int getCount() {
		return this.artificers.size();
	}

	public Artificer getArtificer(int position) {
		return this.artificers.get(position);
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		Artificer artificer = getArtificer(position);
		ArtificerViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.nail_list_item, null);
			holder = new ArtificerViewHolder();
			holder.coverPic = (ImageView) convertView.findViewById(R.id.civ_cover_pic);
			holder.username = (TextView) convertView.findViewById(R.id.username);
			holder.nailNum = (TextView) convertView.findViewById(R.id.tv_nail_num);
			holder.grade = (TextView) convertView.findViewById(R.id.grade);
			holder.curPrice = (TextView) convertView.findViewById(R.id.curprice);
			holder.rightArrow = convertView.findViewById(R.id.iv_nail_right);
			holder.line = convertView.findViewById(R.id.iv_nail_line);
			convertView.setTag(holder);
		} else
			holder = (ArtificerViewHolder) convertView.getTag();
		
		  // A null or empty picture URL, a load still in progress or a failed load all show the
		  // head_icon placeholder set in the constructor, so a recycled row shows the placeholder
		  // rather than the previous avatar while loading.
		  imageLoader.displayImage( artificer.getShowpic(),holder.coverPic,imageOptions);
		  
	      holder.username.setText(artificer.getRealname());
	      holder.nailNum.setText(artificer.getCountOrder() + "次");
	      // The average price object is turned into a double and formatted by
	      // AppUtils.formatPrice, then prefixed with the label and the yuan sign.
	      holder.curPrice.setText("均价: ￥" +AppUtils.formatPrice(artificer.getAveragePrice().doubleValue()));
	      
	      holder.grade.setText(artificer.getLevelName());
	      holder.rightArrow.setVisibility(View.GONE);
			if (position == getCount() - 1)
				holder.line.setVisibility(View.GONE);

		return convertView;
	}

	private class ArtificerViewHolder {
		private ImageView coverPic;
		private TextView username;
		private TextView nailNum;
		private TextView grade;
		private TextView curPrice;
		public View rightArrow;
		public View line;
	}
	
	

}
