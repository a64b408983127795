/*
 * Shows IndustryCategory names four to a row in photography_control rows. Each label gets a
 * background color picked at random from colorIds every time the row is bound. getCount reports
 * rows, not categories. getView maps a row position to category indexes 4×position through
 * 4×position+3, and on a partial last row it fills only the labels that have a category.
 */
package com.hr.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hr.entity.personaltailor.IndustryCategory;
import com.jalmevex.huaibei.R;

import java.util.List;
import java.util.Random;

/**
 * 写真馆中分类的列表适配器
 */
public class IndustryGridAdapter extends BaseAdapter {

	Context context;
	List<IndustryCategory> categories;
	private int columns = 4;

	/**
	 * Twelve entries: the same six colors listed twice. Each pick is uniform over the array, so
	 * every color has the same chance.
	 */
	int[] colorIds = new int[] { R.color.color_orange, R.color.color_pink, R.color.color_purple,
			android.R.color.holo_blue_bright, android.R.color.holo_red_dark, android.R.color.holo_green_light,
			R.color.color_orange, R.color.color_pink, R.color.color_purple, android.R.color.holo_blue_bright,
			android.R.color.holo_red_dark, android.R.color.holo_green_light };

	public IndustryGridAdapter(Context context, List<IndustryCategory> categories) {
		super();
		this.context = context;
		this.categories = categories;
	}

	@Override
	public int getCount() {
		// One row per 4 categories. For example, 7 categories give ceil(7/4) = 2 rows, and 8 give
		// ceil(8/4) = 2.
		return (int) Math.ceil(categories.size() / 4.0);
	}

	@Override
	public Object getItem(int position) {
		// Indexes the full category list by the given value, not by row.
		return categories.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		GridHolder holder;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.photography_control, null);
			holder = new GridHolder(view);
			view.setTag(holder);
		} else {
			holder = (GridHolder) view.getTag();
		}

		// 每行4个分类，第position行对应的序号
		int nextInt = position + 1;
		int value1 = (nextInt) * 4 - 4;
		int value2 = (nextInt) * 4 - 3;
		int value3 = (nextInt) * 4 - 2;
		int value4 = (nextInt) * 4 - 1;

		// 非最后一行
		if (position + 1 != getCount() || categories.size() % 4 == 0) {
			holder.firstLabel.setText(categories.get(value1).getName());
			// A new Random is made for each label, so colors change on every bind, including when
			// rows are recycled while scrolling.
			holder.firstLabel.setBackgroundColor(context.getResources().getColor(
					colorIds[new Random().nextInt(colorIds.length)]));

			holder.secondLabel.setText(categories.get(value2).getName());
			holder.secondLabel.setBackgroundColor(context.getResources().getColor(
					colorIds[new Random().nextInt(colorIds.length)]));

			holder.thirdLabel.setText(categories.get(value3).getName());
			holder.thirdLabel.setBackgroundColor(context.getResources().getColor(
					colorIds[new Random().nextInt(colorIds.length)]));

			holder.fourthLabel.setText(categories.get(value4).getName());
			holder.fourthLabel.setBackgroundColor(context.getResources().getColor(
					colorIds[new Random().nextInt(colorIds.length)]));
		} else {
			// Only the last row is partial. With size % 4 equal to 2 it fills two labels. With 0
			// the last row is full and is filled by the branch above.
			int mod = categories.size() % 4;
			// mod is always 1, 2 or 3 here, because a remainder of 0 takes the branch above. For
			// example, 6 categories give 2 rows: row 1 has value1 4 and value2 5, and case 2 fills
			// those two labels.
			switch (mod) {
			case 1:
				holder.firstLabel.setText(categories.get(value1).getName());
				holder.firstLabel.setBackgroundColor(context.getResources().getColor(
						colorIds[new Random().nextInt(colorIds.length)]));
				break;
			case 2:
				holder.firstLabel.setText(categories.get(value1).getName());
				holder.firstLabel.setBackgroundColor(context.getResources().getColor(
						colorIds[new Random().nextInt(colorIds.length)]));

				holder.secondLabel.setText(categories.get(value2).getName());
				holder.secondLabel.setBackgroundColor(context.getResources().getColor(
						colorIds[new Random().nextInt(colorIds.length)]));
				break;
			case 3:
				holder.firstLabel.setText(categories.get(value1).getName());
				holder.firstLabel.setBackgroundColor(context.getResources().getColor(
						colorIds[new Random().nextInt(colorIds.length)]));

				holder.secondLabel.setText(categories.get(value2).getName());
				holder.secondLabel.setBackgroundColor(context.getResources().getColor(
						colorIds[new Random().nextInt(colorIds.length)]));

				holder.thirdLabel.setText(categories.get(value3).getName());
				holder.thirdLabel.setBackgroundColor(context.getResources().getColor(
						colorIds[new Random().nextInt(colorIds.length)]));
				break;
			default:
				break;
			}
		}

		return view;
	}

	public class GridHolder {
		TextView firstLabel;
		TextView secondLabel;
		TextView thirdLabel;
		TextView fourthLabel;

		/**
		 * Looks up the four labels once, when a row is inflated.
		 */
		GridHolder(View view) {
			firstLabel = (TextView) view.findViewById(R.id.textView1);
			secondLabel = (TextView) view.findViewById(R.id.textView2);
			thirdLabel = (TextView) view.findViewById(R.id.textView3);
			fourthLabel = (TextView) view.findViewById(R.id.textView4);
		}
	}

}
