/*
 * Lists Project entries in work_list_itme rows with a picture, title, price and a colored purchase
 * count. Pictures load through a FinalBitmap created in the constructor, and the same decoded
 * error bitmap is passed for both bitmap arguments of display. The list starts empty; setProjects
 * replaces it and addProjects extends it. Neither one notifies the view, so callers must call
 * notifyDataSetChanged.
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

import com.hr.entity.personaltailor.Project;
import com.hr.util.AppUtils;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class WorkListAdapter extends BaseAdapter implements ListAdapter {

	private List<Project> projects = new ArrayList<Project>();
	private Context context;
	private FinalBitmap bitmapLoader;
	/**
	 * Decoded once, in the constructor, and shared by every row.
	 */
	private Bitmap errorBitmap;

	public Object getItem(int arg0) {
		return getProject(arg0);
	}

	public WorkListAdapter(Context p_context) {
		this.context = p_context;
		this.bitmapLoader = FinalBitmap.create(context);
		this.errorBitmap = BitmapFactory.decodeResource(
				context.getResources(), R.drawable.img_chat_error);
	}

	public void setProjects(List<Project> datas) {
		// Keeps the caller's list itself. Setting null makes getCount fail and makes addProjects
		// do nothing.
		this.projects = datas;
	}

	public void addProjects(List<Project> datas) {
		// Skips the add when setProjects has set a null list.
		if (this.projects != null) {
			this.projects.addAll(datas);
		}
	}

	public int getCount() {
		return projects.size();
	}

	public Project getProject(int arg0) {
		return projects.get(arg0);
	}

	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		Project p = getProject(arg0);

		WorkHolder wp;
		if (arg1 == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			arg1 = inflater.inflate(R.layout.work_list_itme, null);
			wp = new WorkHolder();
			arg1.setTag(wp);
		} else {
			wp = (WorkHolder) arg1.getTag();
		}

		// The views are looked up again on every bind; the holder only carries them from one call
		// to the next.
		wp.image = (ImageView) arg1.findViewById(R.id.iv_work_img);
		wp.titleView = (TextView) arg1.findViewById(R.id.tv_work_title);
		wp.moneyView = (TextView) arg1.findViewById(R.id.tv_work_money);
		wp.countView = (TextView) arg1.findViewById(R.id.tv_work_num);

		bitmapLoader.display(wp.image, p.getShowpic(), errorBitmap,
				errorBitmap);
		wp.titleView.setText(p.getTitle());
		// getPrice() must not be null. Its double value is formatted by AppUtils.formatPrice and
		// follows a ￥ sign.
		wp.moneyView.setText("￥" + AppUtils.formatPrice(p.getPrice().doubleValue()));
		// getColor returns a packed ARGB int, which is written in decimal into the font tag; for
		// example, opaque red 0xFFFF0000 is -65536.
		int actionBrounHtml = context.getResources().getColor(
				R.color.person_stylecolor);
		wp.countView.setText(Html.fromHtml("<font color = " + actionBrounHtml
				+ ">" + p.getPurchaseCount() + "</font>人做过"));

		return arg1;
	}

	/**
	 * Filled in on every bind rather than once, at inflation.
	 */
	private class WorkHolder {
		public ImageView image;
		public TextView titleView;
		public TextView moneyView;
		public TextView countView;
	}

}
