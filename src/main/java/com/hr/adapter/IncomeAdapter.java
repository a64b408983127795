/*
 * Lists income and withdrawal records in incomeitem rows. Type 1 is red-packet income, shown as a
 * green "+" amount. Type 2 is a withdrawal, shown as a "-" amount in the accent colour, with its
 * status in the title. setIncomes replaces the records and addIncomes appends to them; neither
 * calls notifyDataSetChanged, so the list redraws only once that is called. Each row's creation
 * time goes through formatTime.
 */
package com.hr.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.hr.entity.IncomeEntity;
import com.hr.util.StringUtils;
import com.jalmevex.huaibei.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class IncomeAdapter extends BaseAdapter implements ListAdapter {
	private ArrayList<IncomeEntity> incomes = new ArrayList<IncomeEntity>();

	private Context context;

	public IncomeAdapter(Context context) {
		this.context = context;
	}

	public void setIncomes(ArrayList<IncomeEntity> incomes) {
		// Replaces the reference instead of copying, so a null argument makes the next getCount
		// throw.
		this.incomes = incomes;
	}

	public void addIncomes(ArrayList<IncomeEntity> incomes) {
		// After setIncomes(null), appends are silently dropped; a null argument here would make
		// addAll throw.
		if (this.incomes != null) {
			this.incomes.addAll(incomes);
		}
	}

	@Override
	public int getCount() {
		return incomes.size();
	}

	@Override
	public Object getItem(int i) {
		return getIncome(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	public IncomeEntity getIncome(int i) {
		return incomes.get(i);
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		final IncomeEntity income = getIncome(i);
		ViewHolder holder;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.incomeitem,
					null);
			holder = new ViewHolder();
			holder.titleView = (TextView) view.findViewById(R.id.tv_withdraw);
			holder.timeView = (TextView) view.findViewById(R.id.tv_time);
			holder.moneyView = (TextView) view.findViewById(R.id.tv_money);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		// A type other than 1 or 2 leaves the title, amount and colour as they were on a recycled
		// view.
		if (income.getType() == 1) {
			holder.titleView.setText("红包收入");
			holder.moneyView.setText("+ " + income.getAmount());
			holder.moneyView.setTextColor(context.getResources().getColor(
					R.color.green));
		} else if (income.getType() == 2) {
			// Status 0 shows "applying", 1 "processing" and 2 "done"; any other value falls
			// through to "cancelled".
			if (income.getStatus() == 0) {
				holder.titleView.setText("提现(申请中)");
			} else if (income.getStatus() == 1) {
				holder.titleView.setText("提现(处理中)");
			} else if (income.getStatus() == 2) {
				holder.titleView.setText("提现(完成)");
			} else {
				holder.titleView.setText("提现(已取消)");
			}
			holder.moneyView.setText("- " + income.getAmount());
			holder.moneyView.setTextColor(context.getResources().getColor(
					R.color.person_stylecolor));
		}
		holder.timeView.setText(formatTime(income.getCreatetime()));
		return view;
	}

	/**
	 * Turns a seconds timestamp string into text, e.g. "1500000000" becomes the date of
	 * 1500000000000 ms; "HH" is a 24-hour clock.
	 */
	public String formatTime(String stampTime) {
		String dateTime = "";
		if (StringUtils.isNotEmpty(stampTime)) {
			// A new formatter is built on each call; it uses the device's default time zone and
			// locale.
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

			try {
				// A non-numeric stamp throws NumberFormatException, which the empty catch
				// swallows, so the result stays the empty string, as it does for an empty stamp.
				long time = Long.parseLong(stampTime);
				dateTime = df.format(new Date(time * 1000));
			} catch (Exception e) {

			}
		}

		return dateTime;
	}

	private class ViewHolder {
		public TextView titleView;
		public TextView timeView;
		public TextView moneyView;
	}
}
