/*
 * Binds goods entries to rows of shangpin_list_item. Each recycled row's GoodsHolder is reused
 * from its tag, and the image, name, description, current price and sold count are filled on every
 * getView. Both constructors set up the same image loader, or show a toast when storage is not
 * mounted. The one-argument form leaves the list null, so setGoods must run before the adapter is
 * used. Items can be replaced with setGoods, appended in bulk with addGoods, or appended singly
 * with addGoodsItem.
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

import com.hr.entity.NewShangpinEntity;
import com.hr.util.ImageLoaderHelper;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

import net.tsz.afinal.FinalBitmap;

public class GoodsAdapter extends BaseAdapter {
    Context context;
    private ArrayList<NewShangpinEntity> goods;
    /**
     * Null when storage was unmounted at construction; getView then leaves the image view as it
     * is.
     */
    private FinalBitmap bitmapUtils;
    Activity activity;
    private ImageLoaderHelper storage;

    public GoodsAdapter(Activity activity) {
        this.activity = activity;
        storage = new ImageLoaderHelper();
        if (storage.isStorageMounted()) {
            bitmapUtils = storage.initImageLoader(activity);
        } else {
            Toast.makeText(activity, "sd卡不存在", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Keeps the given list by reference, so later calls to the add methods also change the
     * caller's list.
     */
    public GoodsAdapter(Activity activity, ArrayList<NewShangpinEntity> goods) {
        this.goods = goods;
        this.activity = activity;
        storage = new ImageLoaderHelper();
        if (storage.isStorageMounted()) {
            bitmapUtils = storage.initImageLoader(activity);
        } else {
            Toast.makeText(activity, "sd卡不存在", Toast.LENGTH_SHORT).show();
        }
    }

    public ArrayList<NewShangpinEntity> getGoods() {
        return goods;
    }

    public void setGoods(ArrayList<NewShangpinEntity> goods) {
        this.goods = goods;
    }

    /**
     * A null input is ignored; otherwise the items are appended to the end of the current list.
     */
    public void addGoods(ArrayList<NewShangpinEntity> goods) {
        if (goods != null) {
            this.goods.addAll(goods);
        }
    }

    @Override
    public int getCount() {
        return goods.size();
    }

    @Override
    public Object getItem(int position) {
        return goods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void addGoodsItem(NewShangpinEntity goodEntity) {
        goods.add(goodEntity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        GoodsHolder holder;
        // Only fresh rows inflate and cache a holder; recycled rows already carry one as their
        // tag.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.shangpin_list_item, null);
            holder = new GoodsHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GoodsHolder) convertView.getTag();
        }
        NewShangpinEntity goods1 = goods.get(position);
        // Images load only when the loader exists and the image string is not exactly empty.
        if (bitmapUtils != null && !"".equals(goods1.getShopimg())) {
            bitmapUtils.display(holder.shopImage, goods1.getShopimg());
        }
        holder.nameView.setText(goods1.getShopname());
        holder.descriptionView.setText(goods1.getDescription());
        holder.nowPriceView.setText(goods1.getNowprice());
        // The sold count is written on every row, with no visibility check.
        holder.soldoutView.setText("已售出" + goods1.getSoldout() + "件");
        return convertView;
    }

    public class GoodsHolder {

        ImageView shopImage;

        TextView nameView;

        TextView descriptionView;
        TextView nowPriceView;

        TextView soldoutView;

        public GoodsHolder(View view) {
            shopImage = (ImageView) view.findViewById(R.id.shops_img);
            nameView = (TextView) view.findViewById(R.id.shop_name);
            descriptionView = (TextView) view.findViewById(R.id.description);
            nowPriceView = (TextView) view.findViewById(R.id.nowprice);
            soldoutView = (TextView) view.findViewById(R.id.soldout);
        }

    }

}
