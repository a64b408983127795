/*
 * Lists Subject entries in main_subject_item rows with a title, the content text, and the first
 * picture from the subject's show list. Pictures load through a FinalBitmap that exists only when
 * storage is mounted; otherwise a toast is shown and no pictures load. Subjects of topic type 2
 * hide the info layout and stretch the picture to fill its view.
 */
package com.hr.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hr.entity.Subject;
import com.hr.util.ImageLoaderHelper;
import com.jalmevex.huaibei.R;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

/**
 * 话题列表
 */
public class SubjectAdapter extends BaseAdapter {

	private List<Subject> subjects;
	private LayoutInflater inflater;

	private ImageLoaderHelper sdHelper;
	private FinalBitmap bitmapCache;

	/**
	 * The toast is shown from the constructor, when the adapter is created.
	 */
	public SubjectAdapter(Context context, List<Subject> subjects) {
		this.inflater = LayoutInflater.from(context);
		this.subjects = subjects;
		this.sdHelper = new ImageLoaderHelper();
		if (sdHelper.isStorageMounted()) {
			bitmapCache = sdHelper.initImageLoader(context);
		} else {
			Toast.makeText(context, "SD卡不存在", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		return subjects != null ? subjects.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Expects a non-null list, which holds whenever getCount reports rows.
		return subjects.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		SubjectHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.main_subject_item, null);
			holder = new SubjectHolder(view);
			view.setTag(holder);
		} else {
			holder = (SubjectHolder) view.getTag();
		}

		Subject subject = (Subject) getItem(position);
		
		// Loads only when a loader exists and the first picture URL is non-empty. getShowpiclist()
		// must not be null, because its size is read.
		if (bitmapCache != null && subject.getShowpiclist().size() > 0 && !"".equals(subject.getShowpiclist().get(0))) {
			bitmapCache.display(holder.icon, subject.getShowpiclist().get(0));
		}

		holder.title.setText(subject.getTitle());
		holder.subtitle.setText(subject.getContent());
		
		if (subject.getTopictype() == 2) {
			holder.layoutInfo.setVisibility(View.GONE);
			// FIT_XY stretches the picture to the view's bounds without keeping its aspect ratio.
			holder.icon.setScaleType(ImageView.ScaleType.FIT_XY);
		} else {
			holder.layoutInfo.setVisibility(View.VISIBLE);
		}

		return view;
	}
	
	/**
	 * Holds the four views, found once per inflated row.
	 */
	class SubjectHolder {
		LinearLayout layoutInfo;
		ImageView icon;
		TextView subtitle;
		TextView title;
		
		SubjectHolder(View view) {
			layoutInfo = (LinearLayout) view.findViewById(R.id.layout_info);
			icon = (ImageView) view.findViewById(R.id.icon);
			subtitle = (TextView) view.findViewById(R.id.subtitle);
			title = (TextView) view.findViewById(R.id.title);
		}
	}

}
