/*
 * Lists group-buy items with a name, a validity, a redeem code and a countdown to expiry. getView
 * inflates a new row on every call instead of reusing convertView, so visibility and colour
 * changes made for one item never carry over to another. The countdown comes from daysUntilExpiry,
 * which compares the validity date with today at day resolution.
 */
package com.hr.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hr.entity.MyGroupBuyEntity;
import com.jalmevex.huaibei.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class GroupBuyAdapter2 extends BaseAdapter {
	Context context;
	Activity activity;
	private ArrayList<MyGroupBuyEntity> items;

	public GroupBuyAdapter2(Activity activity, ArrayList<MyGroupBuyEntity> items) {
		this.items = items;
		this.activity = activity;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is overwritten, so each call builds a fresh row and a fresh holder.
		convertView = activity.getLayoutInflater().inflate(
				R.layout.list_my_group_buy_item, null);
		ViewHolder holder = new ViewHolder(convertView);

		MyGroupBuyEntity item = items.get(position);

		holder.groupNameView.setText(item.getGroupbuyname());
		// A validity of "0" means no time limit and hides the countdown. A null validity throws
		// here.
		if (item.getValidity().equals("0")) {
			holder.validityView.setText("有效期：无期限");
			holder.pastDateView.setVisibility(View.GONE);
		} else {
			holder.validityView.setText("有效期：" + item.getValidity());
			int days = daysUntilExpiry(item.getValidity());
			// A result of zero hides the countdown. Zero covers an end date of today or earlier
			// and a string that cannot be parsed.
			if (days != 0) {
				holder.pastDateView.setText("还有"
						+ daysUntilExpiry(item.getValidity()) + "天过期");
				// A span of one to seven days colours the countdown with person_stylecolor, and a
				// longer span uses hui.
				if (days > 0
						&& days <= 7) {
					holder.pastDateView.setTextColor(activity.getResources()
							.getColor(R.color.person_stylecolor));
				} else if (days <= 0) {
					holder.pastDateView.setText("已过期");
				}else {
					holder.pastDateView.setTextColor(activity.getResources()
							.getColor(R.color.hui));
				}
			} else {
				holder.pastDateView.setVisibility(View.GONE);
			}

		}

		holder.redeemedView.setText("兑换码：" + item.getRedeemed());
		return convertView;
	}

	/**
	 * 
	 * @param validate
	 *            团购有效期截止日期
	 * @return 方法说明:计算距离过期的剩余天数
	 */
	private int daysUntilExpiry(String validate) {
		try {
			// Both dates go through the same yyyy-MM-dd pattern. Formatting today and parsing it
			// back drops the time of day, so the difference is in whole days apart from clock
			// shifts.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			String today = sdf.format(new Date());
			Date endTime;

			endTime = sdf.parse(validate);
			Date startTime = sdf.parse(today);

			// 计算减法 获得的毫秒数
			double jjs = endTime.getTime() - startTime.getTime();
			// Only a positive difference counts. An end date equal to today or earlier falls
			// through to return 0.
			if (jjs > 0) {
				// 转换成天
				int t = ((int) (jjs / 86400000) > 1) ? ((int) (jjs / 86400000)) : 1;
				return t;
			}
		} catch (ParseException e) {
			// A string that does not match the pattern is logged and falls through to the final
			// return of 0.
			e.printStackTrace();
		}
		return 0;
	}

	public class ViewHolder {
		TextView groupNameView;
		TextView validityView;
		TextView redeemedView;
		TextView pastDateView;

		public ViewHolder(View view) {
			groupNameView = (TextView) view.findViewById(R.id.group_buy_name);
			validityView = (TextView) view.findViewById(R.id.validity);
			redeemedView = (TextView) view.findViewById(R.id.redeemed);
			pastDateView = (TextView) view.findViewById(R.id.past_date);
		}
	}
}
