/*
 * Binds shop entries to list_shops_item rows from a Context and reuses each recycled row's
 * ShopListHolder from its tag. Every getView resets each conditional part of the row: background,
 * connected banner, bottom line, per-person block, distance, vip badge and up to two offer lines.
 * All of these are reset because a recycled row still holds the previous shop's state. A shop
 * whose used flag is "1" is labeled connected, and only at position 0 does it also get the
 * highlight background and banner. The image loader is set up only when storage is mounted, and
 * the one-argument constructor leaves the list null until setShops runs.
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

import com.hr.entity.ShopEntity;
import com.hr.entity.ShopInfoEntity;
import com.hr.util.ImageLoaderHelper;
import com.hr.util.PrefsUtil;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

import net.tsz.afinal.FinalBitmap;

public class ShopListAdapter2 extends BaseAdapter {
    Context context;
    /**
     * Held by reference, so addShops and addShop append to the caller's list.
     */
    private ArrayList<ShopEntity> shops;
    private FinalBitmap bitmapUtils;
    private ImageLoaderHelper storage;

    public ShopListAdapter2(Context context) {
        this.context = context;
        storage = new ImageLoaderHelper();
        if (storage.isStorageMounted()) {
            bitmapUtils = storage.initImageLoader(context);
        } else {
            Toast.makeText(context, "sd卡不存在", Toast.LENGTH_SHORT).show();
        }
    }

    public ShopListAdapter2(Context context, ArrayList<ShopEntity> shops) {
        this.shops = shops;
        this.context = context;
        storage = new ImageLoaderHelper();
        if (storage.isStorageMounted()) {
            bitmapUtils = storage.initImageLoader(context);
        } else {
            Toast.makeText(context, "sd卡不存在", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public int getCount() {
        return shops.size();
    }

    public ArrayList<ShopEntity> getShops() {
        return shops;
    }

    public void setShops(ArrayList<ShopEntity> shops) {
        this.shops = shops;
    }

    /**
     * A null list is ignored; otherwise the items go after the current last one.
     */
    public void addShops(ArrayList<ShopEntity> shops) {
        if (shops != null) {
            this.shops.addAll(shops);
        }
    }

    @Override
    public Object getItem(int position) {
        return shops.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void addShop(ShopEntity goodEntity) {
        shops.add(goodEntity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        ShopListHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_shops_item, null);
            holder = new ShopListHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ShopListHolder) convertView.getTag();
        }

        // Only the first row can be highlighted; a connected shop at position 2 still gets the
        // white background and a hidden banner. getUsed must not return null, since equals is
        // called on it.
        if (position == 0 && shops.get(position).getUsed().equals("1")) {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.selectshopcolor));
            holder.wifiConnectedLayout.setVisibility(View.VISIBLE);
        } else {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.wifiConnectedLayout.setVisibility(View.GONE);

        }

        ShopEntity shop = shops.get(position);
        // Only the last row shows the bottom line. With three shops, position 2 shows it, and
        // positions 0 and 1 hide it.
        if (position == shops.size() - 1) {
            holder.bottomLineView.setVisibility(View.VISIBLE);
        } else {
            holder.bottomLineView.setVisibility(View.GONE);
        }
        // Skipped when the loader is null because storage was unmounted, or when the picture
        // string is empty.
        if (bitmapUtils != null && !"".equals(shop.getShowpic())) {
            bitmapUtils.display(holder.shopIcon, shop.getShowpic());
        }

        holder.nameView.setText(shop.getShopname());
        // Any used value other than "1", including "0" or an empty string, is shown as not
        // connected in the second color.
        if (shop.getUsed().equals("1")) {
            holder.wifiStateView.setText("已连接");
            holder.wifiStateView.setTextColor(context.getResources().getColor(R.color.person_stylecolor));
        } else {
            holder.wifiStateView.setText("未连接");
            holder.wifiStateView.setTextColor(context.getResources().getColor(R.color.wifi_state_no));
        }

        // An index type of 2 hides the per-person spend block; every other type shows it.
        if (shop.getIndextype() == 2) {
            holder.perCapitaLayout.setVisibility(View.GONE);
        } else {
            holder.perCapitaLayout.setVisibility(View.VISIBLE);
        }
        // Concatenating an empty string hands setText a CharSequence, so the value is displayed as
        // text and never taken as a resource id, even if it is an int.
        holder.averageView.setText(shop.getAverageconsumer() + "");
        // The open and close times are joined with a hyphen; for example, 09:00 and 21:00 give
        // 09:00-21:00.
        holder.openTimeView.setText(shop.getOpentime() + "-" + shop.getClosetime());
        holder.addressView.setText(shop.getAddress());

        // The distance shows only when a location city is saved in preferences; the empty default
        // hides it.
        if (!PrefsUtil.getValue("locationcity", "").equals("")) {
            holder.distanceView.setVisibility(View.VISIBLE);
            holder.distanceView.setText(shop.getDistance());
        } else {
            holder.distanceView.setVisibility(View.GONE);

        }
        holder.sortView.setText(shop.getSort());
        // Only an isvshop value of exactly 1 shows the badge.
        if (shop.getIsvshop() == 1) {
            holder.vipImage.setVisibility(View.VISIBLE);
        } else {
            holder.vipImage.setVisibility(View.GONE);
        }

        // Up to two offers are shown; with three or more, only the first two are shown.
        if (shop.getInfoList().size() == 0) {
            holder.preferential1Layout.setVisibility(View.GONE);
            holder.preferential2Layout.setVisibility(View.GONE);

        } else if (shop.getInfoList().size() == 1) {
            holder.preferential1Layout.setVisibility(View.VISIBLE);
            holder.preferential2Layout.setVisibility(View.GONE);
            holder.preferential1View.setText(((ShopInfoEntity) shop.getInfoList().get(0)).getInfo_content());

        } else {
            holder.preferential1Layout.setVisibility(View.VISIBLE);
            holder.preferential2Layout.setVisibility(View.VISIBLE);
            holder.preferential1View.setText(((ShopInfoEntity) shop.getInfoList().get(0)).getInfo_content());
            holder.preferential2View.setText(((ShopInfoEntity) shop.getInfoList().get(1)).getInfo_content());
        }
        return convertView;
    }


    public class ShopListHolder {
        LinearLayout wifiConnectedLayout;
        TextView sortView;
        private ImageView vipImage;
        ImageView shopIcon;
        TextView nameView, wifiStateView, averageView, openTimeView, addressView, distanceView, preferential1View,
                preferential2View;
        LinearLayout preferential2Layout;
        LinearLayout preferential1Layout;
        ImageView lineView;
        private ImageView bottomLineView;
        LinearLayout perCapitaLayout;

        /**
         * Every child is looked up once per inflated row, so getView never calls findViewById.
         */
        public ShopListHolder(View view) {
            wifiConnectedLayout = (LinearLayout) view.findViewById(R.id.isconnectwifi);
            sortView = (TextView) view.findViewById(R.id.sort);
            vipImage = (ImageView) view.findViewById(R.id.imgv);
            shopIcon = (ImageView) view.findViewById(R.id.shops_list_icon);
            nameView = (TextView) view.findViewById(R.id.shop_name);
            wifiStateView = (TextView) view.findViewById(R.id.tv_wifi_state);
            averageView = (TextView) view.findViewById(R.id.tv_renjunxiaofei);
            openTimeView = (TextView) view.findViewById(R.id.tv_xiaofeishijian);
            addressView = (TextView) view.findViewById(R.id.tv_didian);
            distanceView = (TextView) view.findViewById(R.id.tv_juli);
            preferential1View = (TextView) view.findViewById(R.id.tv_preferential1);
            preferential2View = (TextView) view.findViewById(R.id.tv_preferential2);
            preferential1Layout = (LinearLayout) view.findViewById(R.id.preferential1);
            preferential2Layout = (LinearLayout) view.findViewById(R.id.preferential2);
            lineView = (ImageView) view.findViewById(R.id.line);
            bottomLineView = (ImageView) view.findViewById(R.id.bottomline);
            perCapitaLayout = (LinearLayout) view.findViewById(R.id.linrenjun);
        }

    }

}
