/*
 * Shows images from path strings, one row each; clicking an image opens the image viewer through
 * ImageShowClickListener. Both constructors build a FinalBitmap loader only when storage is
 * mounted. Without one, a toast appears and the rows stay blank. The one-argument form starts with
 * an empty path list and null notes, and the three-argument form uses the caller's lists.
 */
package com.hr.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.hr.util.ImageLoaderHelper;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

import net.tsz.afinal.FinalBitmap;

/**
 * @Description : 电影Adapter
 */
public class MovieAdapter extends BaseAdapter {

	Context context;
	ArrayList<String> paths;
	private ImageLoaderHelper sdCardHelper;
	private FinalBitmap bitmapLoader;

	public Object getItem(int position) {
		
		return getPath(position);
	}

	public MovieAdapter(Context context) {
		this.context = context;
		//判断是否存在sd卡
		sdCardHelper = new ImageLoaderHelper();
		if(sdCardHelper.isStorageMounted()){
		  bitmapLoader = sdCardHelper.initImageLoader(context);
		}else{
			Toast.makeText(context, "SD卡不存在", Toast.LENGTH_SHORT).show();
		}
		paths = new ArrayList<String>();
	}
	
	/**
	 * Stays null with the one-argument constructor, and ImageShowClickListener passes it on as it
	 * is.
	 */
	ArrayList<String> notes;

	public MovieAdapter(Context context, ArrayList<String> paths,ArrayList<String> notes) {
		this.context = context;
		
		sdCardHelper = new ImageLoaderHelper();
		if(sdCardHelper.isStorageMounted()){
		  bitmapLoader = sdCardHelper.initImageLoader(context);
		}else{
			Toast.makeText(context, "SD卡不存在", Toast.LENGTH_SHORT).show();
		}
		this.paths = paths;
		this.notes = notes;
	}

	public int getCount() {
		return this.paths.size();
	}

	public String getPath(int position) {
		return this.paths.get(position);
	}

	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Appends and notifies at once, so the new image appears without a separate refresh.
	 */
	public void addPath(String path){
		paths.add(path);
		notifyDataSetChanged();
	}
	
	/**
	 * Clears without notifying, so the view updates on the next redraw or the next addPath.
	 */
	public void clearPaths(){
		paths.clear();
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		// A new row is inflated on every call, so no earlier image survives, and an empty path
		// leaves the image blank.
		convertView = LayoutInflater.from(context).inflate(R.layout.movie,
				null);
		ImageView picView = (ImageView) convertView
				.findViewById(R.id.movie_image);
		 
		// A new listener is made for each row. It reads the adapter's lists at click time and
		// ignores the row's position.
		picView.setOnClickListener(new ImageShowClickListener(this));
		
		if (bitmapLoader != null) {// 显示图片
				if (!"".equals(getPath(position)))
					bitmapLoader.display(picView, getPath(position));
			}
		

		return convertView;
	}

}
