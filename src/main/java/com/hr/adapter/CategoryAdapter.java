/*
 * Shows person categories as rows with an icon loaded through FinalBitmap and a title colored by
 * position. The image loader is created only when ImageLoaderHelper reports mounted storage.
 * Otherwise a toast is shown, and rows get their text but no loaded icon. Row views are recycled
 * through a CategoryHolder stored as the view tag.
 */
package com.hr.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.hr.entity.PersonCategroy;
import com.hr.util.ImageLoaderHelper;
import com.jalmevex.huaibei.R;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class CategoryAdapter extends BaseAdapter {

	Context context;
	private List<PersonCategroy> categories;
	private LayoutInflater inflater;	
	private ImageLoaderHelper sdCardHelper;
	/**
	 * Null when storage was not mounted at construction time.
	 */
	private FinalBitmap bitmapLoader;

	public CategoryAdapter(Context context, List<PersonCategroy> categories) {
		inflater=LayoutInflater.from(context);
		this.categories = categories;
		this.context = context;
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
		// A null category list counts as zero rows.
		return categories != null ? categories.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return categories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		CategoryHolder holder = null;
		if (convertView == null) 
		{
			convertView = inflater.inflate(R.layout.main_personcategary_item, null);
			holder = new CategoryHolder(convertView);
			convertView.setTag(holder);
		} 
		else 
		{
			holder = (CategoryHolder) convertView.getTag();
		}
		PersonCategroy category = (PersonCategroy) getItem(position);
		// Loading is skipped when there is no loader or the picture string is empty.
		if (bitmapLoader != null && ! "".equals(category.getShowpic())) 
		{
			bitmapLoader.display(holder.icon, category.getShowpic());
		}
		holder.title.setText(category.getName());
		// Colors cycle every four rows. Position 0 gives (0+1)%4 = 1, which is pink. Position 1 is
		// purple and position 2 is light orange. Position 3 gives 4%4 = 0, which is green.
		// Position 4 starts again at pink.
		if ((position+1)%4 == 1)
		{
			holder.title.setTextColor(context.getResources().getColor(R.color.color_pink));
		}
		else if ((position+1) % 4 == 2) 
		{
			holder.title.setTextColor(context.getResources().getColor(R.color.color_purple));
		}
		else if ((position+1) % 4 == 3) 
		{
			holder.title.setTextColor(context.getResources().getColor(R.color.color_orange_light));
		}
		else if ((position+1) % 4 == 0) 
		{
			holder.title.setTextColor(context.getResources().getColor(R.color.color_green));
		}
		else
		{
			holder.title.setTextColor(context.getResources().getColor(R.color.black));
		}
		return convertView;
	}

	/**
	 * Caches the row's child views so findViewById runs only once per inflated view.
	 */
	class CategoryHolder 
	{
		public CategoryHolder(View v) 
		{
			icon = (ImageView) v.findViewById(R.id.icon);
			subtitle = (TextView) v.findViewById(R.id.subtitle);
			title = (TextView) v.findViewById(R.id.title);
		}

		ImageView icon;
		TextView title;
		TextView subtitle;
		TextView label;
	}

}
