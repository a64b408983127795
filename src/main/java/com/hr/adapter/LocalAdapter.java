/*
 * Lists nearby activities in locallist_item rows. Each row shows a picture, a title, the counts of
 * sign-ups, interested people and comments, a time span, an address, a distance and a status
 * badge. setLocals replaces the data and addLocals appends to it; neither refreshes the list by
 * itself. The constructor creates one FinalBitmap loader and one decoded placeholder bitmap, and
 * every row shares both. Counts and distance are coloured with inline HTML font tags built from
 * the accent colour.
 */
package com.hr.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.hr.entity.LocalEntity;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

import net.tsz.afinal.FinalBitmap;

public class LocalAdapter extends BaseAdapter implements ListAdapter {
	private ArrayList<LocalEntity> locals = new ArrayList<LocalEntity>();

	private FinalBitmap imageLoader;
	/**
	 * Decoded once in the constructor, so binding a row never decodes the error drawable again.
	 */
	private Bitmap placeholder;
	private Context context;

	public LocalAdapter(Context context) {
		this.context = context;
		imageLoader = FinalBitmap.create(context);

		placeholder = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.img_chat_error);
	}

	public void setLocals(ArrayList<LocalEntity> locals) {
		// Swaps the reference; a null list makes getCount throw until a non-null list is set
		// again.
		this.locals = locals;
	}

	public void addLocals(ArrayList<LocalEntity> locals) {
		// Appends are dropped while the list is null; a null argument would make addAll throw.
		if (this.locals != null) {
			this.locals.addAll(locals);
		}
	}

	@Override
	public int getCount() {
		return locals.size();
	}

	@Override
	public Object getItem(int i) {
		return getLocal(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	public LocalEntity getLocal(int i) {
		return locals.get(i);
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		final LocalEntity local = getLocal(i);
		ViewHolder holder;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.locallist_item,
					null);
			holder = new ViewHolder();
			holder.picView = (ImageView) view.findViewById(R.id.iv_pic);
			holder.titleView = (TextView) view.findViewById(R.id.tv_title);
			holder.registerView = (TextView) view.findViewById(R.id.tv_bm);
			holder.interestView = (TextView) view.findViewById(R.id.tv_gxq);
			holder.commentView = (TextView) view.findViewById(R.id.tv_pl);
			holder.timeView = (TextView) view.findViewById(R.id.tv_time);
			holder.addressView = (TextView) view.findViewById(R.id.tv_address);
			holder.distanceView = (TextView) view.findViewById(R.id.tv_distance);
			holder.statusView = (TextView) view.findViewById(R.id.tv_status);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		// The same placeholder serves as both the loading image and the failure image.
		imageLoader.display(holder.picView, local.getPic(),
				placeholder, placeholder);
		holder.titleView.setText(local.getTitle());
		// getColor returns a packed ARGB int, which the string concatenation writes into the font
		// colour attribute as its signed decimal value; for example, opaque red 0xFFFF0000 appears
		// as -65536.
		int color = context.getResources().getColor(R.color.person_stylecolor);
		// Only the count and the "人" (people) suffix sit inside the font tag; the trailing label
		// keeps the default text colour.
		holder.registerView.setText(Html.fromHtml("<font color = '" + color
				+ "'>" + local.getRegistnum() + "人" + "</font>" + "已报名"));
		holder.interestView.setText(Html.fromHtml("<font color = '" + color
				+ "'>" + local.getInterestnum() + "人" + "</font>" + "感兴趣"));
		holder.commentView.setText(Html.fromHtml("<font color = '" + color
				+ "'>" + local.getCommonnum() + "人" + "</font>" + "评论"));
		// Begin and end times are joined with "---" as they come, with no reformatting.
		holder.timeView.setText(local.getBegintime() + "---"
				+ local.getEndtime());
		holder.addressView.setText(local.getAddress());
		holder.distanceView.setText(Html.fromHtml("<font color = '" + color
				+ "'>" + local.getDistance() + "</font>" + "Km"));

		// acstatus 1 shows "upcoming" with the jjks badge and 2 shows "in progress" with zzjx. Any
		// other value, 0 included, shows "ended" with hdjs. Each branch sets both text and
		// background, so a recycled row never keeps an old badge.
		if (local.getAcstatus() == 1) {
			holder.statusView.setText("即将开始");
			holder.statusView.setBackgroundResource(R.drawable.jjks);
		} else if (local.getAcstatus() == 2) {
			holder.statusView.setText("正在进行");
			holder.statusView.setBackgroundResource(R.drawable.zzjx);
		} else {
			holder.statusView.setText("活动结束");
			holder.statusView.setBackgroundResource(R.drawable.hdjs);
		}
		return view;
	}

	private class ViewHolder {
		public ImageView picView;
		public TextView titleView;
		public TextView registerView;
		public TextView interestView;
		public TextView commentView;
		public TextView timeView;
		public TextView addressView;
		public TextView distanceView;
		public TextView statusView;
	}
}
