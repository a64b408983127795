/*
 * Binds group-buy deals to list rows showing a picture, title, subtitle, current price,
 * struck-through original price and, optionally, the sold count. The constructor prepares a
 * FinalBitmap loader only when ImageLoaderHelper reports mounted storage; otherwise it shows a
 * toast and rows are bound without pictures. getView reuses inflated rows through GroupBuyHolder.
 */
package com.hr.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.hr.entity.GroupBuy;
import com.hr.util.ImageLoaderHelper;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

import net.tsz.afinal.FinalBitmap;

public class GroupBuyAdapter extends BaseAdapter {
	Context context;
    /**
     * Stays null when storage is not mounted, which getView checks before loading any picture.
     */
    private FinalBitmap bitmapLoader;
    private ImageLoaderHelper sdHelper;
	public GroupBuyAdapter(Context context,ArrayList<GroupBuy> groupBuys){
		this.context = context;
		this.groupBuys = groupBuys;
		
		sdHelper = new ImageLoaderHelper();
        if (sdHelper.isStorageMounted()) {
            bitmapLoader = sdHelper.initImageLoader(context);
        } else {
            Toast.makeText(context, "SD卡不存在", Toast.LENGTH_SHORT).show();
        }
	}

    ArrayList<GroupBuy> groupBuys;
	@Override
	public int getCount() {
		return groupBuys.size();
	}

	@Override
	public Object getItem(int index) {
		return groupBuys.get(index);
	}

	@Override
	public long getItemId(int id) {
		// Every row reports id 0, so item ids do not distinguish rows.
		return 0;
	}
	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		View view = convertView;
		final GroupBuyHolder viewHolder;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.list_group_item2, null);
			viewHolder = new GroupBuyHolder(view);
			view.setTag(viewHolder);
		} else {
			viewHolder = (GroupBuyHolder) view.getTag();
		}

		GroupBuy groupBuy = groupBuys.get(index);
        // Loading is skipped when there is no loader or the picture URL is the empty string.
        if (bitmapLoader != null && !"".equals(groupBuy.getShowpic())) {
            bitmapLoader.display(viewHolder.iconView, groupBuy.getShowpic());
        }

        viewHolder.titleView.setText(groupBuy.getTitle());
        viewHolder.infoView.setText(groupBuy.getSubtitle());
        // When the price is null the price view is not written.
        if (groupBuy.getPrice() != null) {
            viewHolder.priceView.setText("" + groupBuy.getPrice().doubleValue());
        }
        // The original price is shown as its double value followed by 元, e.g. 88.0元; setFlags
        // replaces the paint's flags with the strike-through flag alone.
        viewHolder.oldPriceView.setText(groupBuy.getOriginalprice().doubleValue() + "元");
        viewHolder.oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The sold count is shown only when sell_isshow is the string "1"; any other value hides
        // the view.
        if (groupBuy.getSell_isshow().equals("1")) {
            viewHolder.saleNumberView.setText("已售" + groupBuy.getPurchasedcount());
            viewHolder.saleNumberView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.saleNumberView.setVisibility(View.GONE);
        }
		return view;
	}
	/**
	 * Caches the row's views, looked up once when the row is inflated and reused on each later
	 * bind.
	 */
	public class GroupBuyHolder {
		// 图标
		ImageView iconView;
		// 标题
		TextView titleView;
		TextView infoView;
		TextView priceView;
		TextView oldPriceView;
		TextView curPriceView;

		TextView distanceView;
		TextView saleNumberView;
        GroupBuyHolder(View view) {
            titleView = (TextView) view.findViewById(R.id.title);
            infoView = (TextView) view.findViewById(R.id.info);
            priceView = (TextView) view.findViewById(R.id.price);
            oldPriceView = (TextView) view.findViewById(R.id.oldprice);
            iconView = (ImageView) view.findViewById(R.id.icon);
            curPriceView = (TextView) view.findViewById(R.id.curprice);
            saleNumberView = (TextView) view.findViewById(R.id.salenumber);
            distanceView = (TextView) view.findViewById(R.id.juli);
        }
	}
}
