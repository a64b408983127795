/*
 * Lists company news items with a title, an HTML-rendered summary, a time and a picture, and shows
 * a video layout for some items. The constructor sets up a FinalBitmap loader only when storage is
 * mounted. Otherwise it shows a "SD卡不存在" (SD card missing) toast and leaves the loader null, and
 * rows are then drawn without pictures. For stype "2" items on Wi-Fi, getView may also pass the
 * video URL to AppUtils.downloadFile.
 */
package com.hr.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hr.entity.ComPanyNews;
import com.hr.util.AppUtils;
import com.hr.util.ImageLoaderHelper;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

import net.tsz.afinal.FinalBitmap;

public class CompanyNewsAdapter extends BaseAdapter {
	private ArrayList<ComPanyNews> newsList;
	Activity activity;
	private ImageLoaderHelper sdCardHelper;
	private FinalBitmap bitmapLoader;
	
	public CompanyNewsAdapter(Activity activity, ArrayList<ComPanyNews> newsList) {
		this.newsList = newsList;
		this.activity = activity;
		sdCardHelper = new ImageLoaderHelper();
		if (sdCardHelper.isStorageMounted()) {
			bitmapLoader = sdCardHelper.initImageLoader(activity);
		} else {
			Toast.makeText(activity, "SD卡不存在", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public int getCount() {
		return newsList.size();
	}

	@Override
	public Object getItem(int position) {
		return newsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void addNews(ComPanyNews news) {
		newsList.add(news);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		CompanyNewsHolder holder;
		if (view == null) {
			LayoutInflater inflater = activity.getLayoutInflater();
			view = inflater.inflate(R.layout.list_companynews_item, null);
			holder = new CompanyNewsHolder(view);
			view.setTag(holder);
		} else {
			holder = (CompanyNewsHolder) view.getTag();
		}
		
		ComPanyNews comPanyNews = (ComPanyNews) getItem(position);
		holder.titleView.setText(comPanyNews.getTitle());
		// The info text goes through AppUtils.stripHtmlLinks and then Html.fromHtml, which turns
		// the remaining HTML markup into styled text.
		holder.infoView.setText(Html.fromHtml(AppUtils.stripHtmlLinks(comPanyNews.getInfo())));
		holder.timeView.setText(comPanyNews.getTime());
		
		if (bitmapLoader != null) {
			// An empty picture URL is skipped rather than passed to the loader.
			if (!"".equals(comPanyNews.getShowpic())) {
				bitmapLoader.display(holder.picView, comPanyNews.getShowpic());
			}
		}
		// Only stype "2" shows the video layout and considers a download; every other type hides
		// that layout.
		if(comPanyNews.getStype().equals("2")){
			holder.videoLayout.setVisibility(View.VISIBLE); 
			if (AppUtils.isWifiConnected(activity) && comPanyNews.getVideo().contains(".")) {
				String s = comPanyNews.getVideo().substring(comPanyNews.getVideo().lastIndexOf(".")+1, comPanyNews.getVideo().length());
				if(s.length() > 0 && !s.contains("htm")){
					AppUtils.downloadFile(comPanyNews.getVideo());
				}
			}
		}else{
			holder.videoLayout.setVisibility(View.GONE); 
		}
		return view;
	}

	public class CompanyNewsHolder {
		TextView titleView, infoView, timeView;
		ImageView picView;
		LinearLayout videoLayout;
		public CompanyNewsHolder(View v) {
			picView = (ImageView) v.findViewById(R.id.icon);
			infoView = (TextView) v.findViewById(R.id.info);
			titleView = (TextView) v.findViewById(R.id.title);
			timeView = (TextView) v.findViewById(R.id.time);
			videoLayout = (LinearLayout) v.findViewById(R.id.linvedio);
		}
	}
	
}
