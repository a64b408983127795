/*
 * Shows comments with a round avatar, a name, a formatted time, the text, a type badge and an
 * optional picture grid. Avatars load through the shared Universal Image Loader instance using one
 * set of options built in the constructor. Attached pictures arrive as a JSON string, which
 * parsePicList turns into a URL list for a new ImageGridAdapter in each row. addComment appends to
 * the caller's list, so the view needs notifyDataSetChanged afterwards.
 */
package com.hr.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.hr.entity.personaltailor.Comments;
import com.hr.util.AppUtils;
import com.jalmevex.huaibei.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentsAdapter extends BaseAdapter {
	Activity activity;
	private List<Comments> comments;
	private DisplayImageOptions displayOptions;
	/** 图片加载对象 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();

	/**
	 * Builds the avatar options once: head_icon is shown while loading, for an empty URI and on
	 * failure. Images are cached in memory and on disk, and RoundedBitmapDisplayer(100) rounds the
	 * corners with a 100-pixel radius.
	 */
	public CommentsAdapter(Activity activity, List<Comments> comments) {
		this.comments = comments;
		this.activity = activity;
		
		// 用户头像的显示选项
		this.displayOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.head_icon)
		.showImageForEmptyUri(R.drawable.head_icon)
		.showImageOnFail(R.drawable.head_icon)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.displayer(new RoundedBitmapDisplayer(100))
		.build();
	}

	@Override
	public int getCount() {
		return comments.size();
	}

	@Override
	public Object getItem(int position) {
		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void addComment(Comments comment) {
		comments.add(comment);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		CommentsHolder holder;
		if (view == null) {
			LayoutInflater inflater = activity.getLayoutInflater();
			view = inflater.inflate(R.layout.list_comments_item, null);
			holder = new CommentsHolder(view);
			view.setTag(holder);
		} else {
			holder = (CommentsHolder) view.getTag();
		}

		Comments item = comments.get(position);

		imageLoader.displayImage(item.getUserShowpic(), holder.iconView, displayOptions);
		// An 11-character username is passed through AppUtils.maskPhone before display; a username
		// of any other length is shown unchanged.
		if (item.getUsername().length() == 11) {
			holder.nameView.setText(AppUtils.maskPhone(item.getUsername()));
		} else {
			holder.nameView.setText(item.getUsername());
		}
		// createtime is multiplied by 1000L, so 1500000000 becomes 1500000000000, because
		// formatTimeMillis takes milliseconds. The L suffix makes the multiplication run in long
		// arithmetic.
		holder.timeView.setText(AppUtils.formatTimeMillis(item.getCreatetime()*1000L));
		holder.infoView.setText(item.getComment());
		// Types 1, 2 and 3 each pick one of three badge drawables; any other type sets nothing,
		// and a recycled row keeps its old badge.
		if(item.getCommentType()==1){
			holder.typeView.setImageResource(R.drawable.hp_title_light);
		}
		else if(item.getCommentType()==2){
			holder.typeView.setImageResource(R.drawable.zp_title_light);
		}
		else if(item.getCommentType()==3){
			holder.typeView.setImageResource(R.drawable.cp_title_light);
		}
		// Any non-empty string shows the grid and is parsed; an empty string hides the grid.
		if (item.getShowpicfile().length() > 0) {
			holder.gridView.setVisibility(View.VISIBLE);
			ArrayList<String> imageUrls = parsePicList(item.getShowpicfile());
			// Passing null for the notes means both the grid and the image viewer it opens receive
			// a null notes list.
			ImageGridAdapter adapter = new ImageGridAdapter(activity, imageUrls, null);
			holder.gridView.setAdapter(adapter);
		} else {
			holder.gridView.setVisibility(View.GONE);
		}
		return view;
	}
	
	public class CommentsHolder {
		ImageView iconView, typeView;
		TextView nameView, timeView, infoView;
		GridView gridView;
		
		public CommentsHolder(View v) {
			iconView = (ImageView) v.findViewById(R.id.icon);
			nameView = (TextView) v.findViewById(R.id.name);
			timeView = (TextView) v.findViewById(R.id.time);
			infoView = (TextView) v.findViewById(R.id.info);
			gridView = (GridView) v.findViewById(R.id.gridView);
			typeView = (ImageView) v.findViewById(R.id.index);
		}
	}
	
	/**
	 * Expects a JSON array of objects that each have a "pic" key, so
	 * [{"pic":"a.jpg"},{"pic":"b.jpg"}] gives ["a.jpg","b.jpg"]. If the string is not a JSON array
	 * the result is null. If a later element fails to parse, the URLs read up to that point are
	 * returned.
	 */
	private ArrayList<String> parsePicList(String showpicfile) {
		ArrayList<String> imageUrls = null;
		try {
			JSONArray jsonArray = new JSONArray(showpicfile);
			imageUrls = new ArrayList<String>();
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				imageUrls.add(jsonObject.getString("pic"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return imageUrls;
	}
	
}
