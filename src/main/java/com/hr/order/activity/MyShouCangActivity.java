/*
 * Shows the user's favourites under a horizontal strip of four tabs, with the content in the
 * R.id.fragment container. initTabs builds the title bar and the strip. It then loads
 * FavoriteFragment.newInstance(0) for the first tab and hands tab taps to
 * MyShouCangItemClickListener. TabAdapter highlights selectedIndex and gives each tab an equal
 * share of the screen width. That width is measured by initMetrics, which onCreate calls only
 * after initTabs has attached the adapter.
 */
package com.hr.order.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.devsmart.android.ui.HorizontalListView;
import com.hr.fragment.FavoriteFragment;
import com.hr.util.ActivityStack;
import com.jalmevex.huaibei.R;

public class MyShouCangActivity extends android.support.v4.app.FragmentActivity{
	
	private TextView titleText;
	private ImageView homeButton;
	private HorizontalListView tabList;
	TabAdapter tabAdapter;
	private int tabWidth;
	
	private DisplayMetrics metrics = new DisplayMetrics();
	
	private String[] tabNames = new String[] { "团购", "商家", "商品", "私人订制" };
	
	protected String tag = MyShouCangActivity.class.getSimpleName();


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_shoucang);
		ActivityStack.getInstance().push(this);
		initTabs();
		initMetrics();
	}

	private void initMetrics() {
		 getWindowManager().getDefaultDisplay().getMetrics(metrics);
		 // Integer division drops the remainder: on a 1080-pixel screen each of the 4 tabs gets
		 // 270, and at 1082 it is still 270.
		 tabWidth = metrics.widthPixels / tabNames.length;
	}



	public void initTabs() {
		initTitleBar();
		tabList = (HorizontalListView) findViewById(R.id.hlistview);
		tabAdapter = new TabAdapter();
		tabList.setAdapter(tabAdapter);
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.fragment, FavoriteFragment.newInstance(0));
		transaction.commit();
		tabList.setOnItemClickListener(new MyShouCangItemClickListener(this));
	}
	
	class TabAdapter extends BaseAdapter {
		/**
		 * Starts at 0 to match the fragment index that initTabs loads first. setSelectedIndex
		 * redraws every row through notifyDataSetChanged so only the new tab is coloured.
		 */
		int selectedIndex = 0;
		public void setSelectedIndex(int position) {
		
			this.selectedIndex = position;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return tabNames.length;
		}

		@Override
		public Object getItem(int position) {
			return tabNames[position];
		}

		@Override
		public long getItemId(int id) {
			// The row id is simply the position.
			return id;
		}

		@Override
		public android.view.View getView(int position, android.view.View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A new row is inflated only when none is offered for reuse. The holder stored in its
			// tag saves the findViewById lookup on later passes.
			if (convertView == null) {
				convertView = LayoutInflater.from(parent.getContext()).inflate(
						R.layout.order_statue_item, null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			// Both branches set a colour because a reused row may still carry the other tab's
			// colour.
			if (selectedIndex == position) {
				
				holder.titleView.setTextColor(getResources().getColor(R.color.person_stylecolor));
			} else {

				holder.titleView.setTextColor(getResources().getColor(android.R.color.black));
			}
			// Width is tabWidth, read on every call; -1 is MATCH_PARENT for the height.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(tabWidth, -1);
			holder.titleView.setLayoutParams(params);
			holder.titleView.setText(tabNames[position]);
			return convertView;
		}

		class ViewHolder {
			TextView titleView = null;

			ViewHolder(View view) {
				titleView = (TextView) view.findViewById(R.id.title);
			}
		}
	}
	
	
	private void initTitleBar() {
		titleText = (TextView) findViewById(R.id.title_name);
		titleText.setText("我的收藏");
		homeButton = (ImageView) findViewById(R.id.gohome_btn);
		homeButton.setOnClickListener(new MyShouCangBackClickListener(this));
	}
	
	public static String stripBom(String string) {
		if (string != null && string.startsWith("\ufeff")) {
			string = string.substring(1);
		}
		return string;
	}

}
