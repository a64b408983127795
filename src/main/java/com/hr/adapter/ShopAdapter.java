/*
 * Renders merchant entries into shangjia_list_item rows: picture, name, per-person spend, cuisine
 * type, address and, when a location city is stored in preferences, the distance. Rows are
 * recycled through a ShopHolder kept in the view's tag and refilled on every getView. Both
 * constructors build the image loader only when storage is mounted; otherwise a toast is shown.
 * The one-argument form leaves the list null, so setShops must come before the adapter is used.
 */
package com.hr.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.hr.entity.NewShangjiaEntity;
import com.hr.util.ImageLoaderHelper;
import com.hr.util.PrefsUtil;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

import net.tsz.afinal.FinalBitmap;

public class ShopAdapter extends BaseAdapter {
    Context context;
    private ArrayList<NewShangjiaEntity> shops;
    private FinalBitmap bitmapUtils;
    Activity activity;
    private ImageLoaderHelper storage;

    public ShopAdapter(Activity activity) {
        this.activity = activity;
        storage = new ImageLoaderHelper();
        if (storage.isStorageMounted()) {
            bitmapUtils = storage.initImageLoader(activity);
        } else {
            Toast.makeText(activity, "sd卡不存在", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stores the given list itself, so addShops and addShop grow the caller's list.
     */
    public ShopAdapter(Activity activity, ArrayList<NewShangjiaEntity> shops) {
        this.shops = shops;
        this.activity = activity;
        storage = new ImageLoaderHelper();
        if (storage.isStorageMounted()) {
            bitmapUtils = storage.initImageLoader(activity);
        } else {
            Toast.makeText(activity, "sd卡不存在", Toast.LENGTH_SHORT).show();
        }
    }

    public ArrayList<NewShangjiaEntity> getShops() {
        return shops;
    }

    public void setShops(ArrayList<NewShangjiaEntity> shops) {
        this.shops = shops;
    }

    /**
     * A null list is ignored; other lists are appended after the current items.
     */
    public void addShops(ArrayList<NewShangjiaEntity> shops) {
        if (shops != null) {
            this.shops.addAll(shops);
        }
    }

    @Override
    public int getCount() {
        return shops.size();
    }

    @Override
    public Object getItem(int position) {
        return shops.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void addShop(NewShangjiaEntity goodEntity) {
        shops.add(goodEntity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        ShopHolder holder;
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.shangjia_list_item, null);
            holder = new ShopHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ShopHolder) convertView.getTag();
        }
        NewShangjiaEntity shop = shops.get(position);
        // A null loader means storage was unmounted at construction; an empty image string is also
        // not loaded.
        if (bitmapUtils != null && !"".equals(shop.getShopimg())) {
            bitmapUtils.display(holder.shopImage, shop.getShopimg());
        }
        holder.nameView.setText(shop.getShopname());
        // The value sits between a fixed label and a yuan suffix; with a value of 35, the text
        // ends in 35元.
        holder.perCapitaView.setText("人均消费：" + shop.getRenjunxiaofei() + "元");
        holder.eatTypeView.setText(shop.getEatType());

        holder.addressView.setText(shop.getAddress());
        // PrefsUtil returns the empty default when no locationcity is saved, which hides the
        // distance; any saved city shows it. GONE is set explicitly so a recycled row does not
        // keep an earlier distance.
        if (!PrefsUtil.getValue("locationcity", "").equals("")) {
            holder.soldoutView.setVisibility(View.VISIBLE);
            holder.soldoutView.setText(shop.getDistance());
        } else {
            holder.soldoutView.setVisibility(View.GONE);
        }
        return convertView;
    }

    public class ShopHolder {
        ImageView shopImage;
        TextView nameView;
        TextView perCapitaView;
        TextView eatTypeView;
        TextView addressView;
        /**
         * In this layout, the soldout view carries the shop's distance text.
         */
        TextView soldoutView;

        public ShopHolder(View view) {
            shopImage = (ImageView) view.findViewById(R.id.shops_img);
            nameView = (TextView) view.findViewById(R.id.shop_name);
            perCapitaView = (TextView) view.findViewById(R.id.renjunxiaofei);
            eatTypeView = (TextView) view.findViewById(R.id.eat_type);
            addressView = (TextView) view.findViewById(R.id.address);
            soldoutView = (TextView) view.findViewById(R.id.soldout);
        }
    }
}
