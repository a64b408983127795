/*
 * Builds the rows of a list of personal-tailor projects, each with a picture, a title, an HTML
 * introduction rendered as styled text, and two prices. The prices are the current price and a
 * struck-through market price, both formatted by AppUtils.formatPrice. The picture loader exists
 * only when external storage is mounted; otherwise a toast is shown. addProject grows the same
 * list the caller passed in. The divider under a row is hidden for the last row only.
 */
package com.hr.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hr.entity.personaltailor.Project;
import com.hr.util.AppUtils;
import com.hr.util.ImageLoaderHelper;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

import net.tsz.afinal.FinalBitmap;

public class ProjectAdapter2 extends BaseAdapter{
	Activity activity;
	Context context;
	/**
	 * The caller's list is used directly, and getCount assumes it is non-null.
	 */
	private ArrayList<Project> projects;
	private ImageLoaderHelper sdCardHelper;
	private FinalBitmap bitmapLoader;

	public ProjectAdapter2(Activity activity, ArrayList<Project> projects) {
		this.projects = projects;
		this.activity = activity;
		sdCardHelper = new ImageLoaderHelper();
		if (sdCardHelper.isStorageMounted()) {
			bitmapLoader = sdCardHelper.initImageLoader(activity);
		} else {
			Toast.makeText(activity, "sd卡不存在", Toast.LENGTH_SHORT).show();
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
	public Object getItem(int position) {
		return getProject(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Adds to the end without notifying observers, so notifyDataSetChanged is still needed before
	 * the list shows the new item.
	 */
	public void addProject(Project project){
		projects.add(project);
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int positoin, View convertView, ViewGroup parent) {
		ViewHolder vh = null;
		if (null == convertView) {
			convertView = activity.getLayoutInflater().inflate(
					R.layout.extra_value_list_item, null);
			vh = new ViewHolder(convertView);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		// Visibility is set in both branches because rows are recycled: a view that once held the
		// last row would otherwise keep its divider hidden at another position. Example: with 5
		// projects, only position 4 hides the line.
		if (positoin == projects.size() - 1) {
			vh.lineView.setVisibility(View.GONE);
		} else {
			vh.lineView.setVisibility(View.VISIBLE);
		}
		Project project = projects.get(positoin);
		if (bitmapLoader != null) {
			// An empty picture path clears the image, so a recycled row does not keep the previous
			// project's picture.
			if (!"".equals(project.getShowpic())) {
				bitmapLoader.display(vh.picView, project.getShowpic());
			} else {
				vh.picView.setImageDrawable(null);
			}
		}
		vh.titleView.setText(project.getTitle());
		// Html.fromHtml turns the introduction's markup into styled text instead of showing raw
		// tags.
		vh.contentView.setText(Html.fromHtml(project.getIntro()));
		vh.newPriceView.setText(AppUtils.formatPrice(project.getPrice())+"元");
		vh.oldPriceView.setText(AppUtils.formatPrice(project.getPriceMarket())+"元");
		vh.oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		return convertView;
	}

	public class ViewHolder{
		private ImageView lineView;
		LinearLayout backgroundView;
		TextView titleView;
		ImageView picView;
		TextView contentView;
		TextView newPriceView;
		TextView oldPriceView;
		/**
		 * All child views are resolved once per inflated row and reused on later binds.
		 */
		public ViewHolder(View convertView){
			lineView = (ImageView) convertView.findViewById(R.id.line);
			backgroundView = (LinearLayout) convertView.findViewById(R.id.backgroud);
			titleView = (TextView) convertView.findViewById(R.id.title);
			picView = (ImageView )convertView.findViewById(R.id.pic);
			contentView = (TextView) convertView.findViewById(R.id.content);
			newPriceView = (TextView) convertView.findViewById(R.id.newprice);
			oldPriceView = (TextView) convertView.findViewById(R.id.oldprice);
			oldPriceView = (TextView) convertView.findViewById(R.id.oldprice);
		}
	}
}
