/*
 * Lists ShopCardEntity entries in list_sure_shopcart rows, showing the shop name, the price with a
 * yuan suffix, and the number. Rows are recycled through a ShopCartHolder stored as the view's
 * tag.
 */
package com.hr.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hr.entity.ShopCardEntity;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

/**
 * 确认订单中店铺详情列表
 */
public class ShopCartAdapter extends BaseAdapter {

    private ArrayList<ShopCardEntity> cards;

    /**
     * Holds the three text views, found once per inflated row.
     */
    public class ShopCartHolder {
        TextView numberView;
        TextView priceView;
        TextView shopNameView;

        public ShopCartHolder(View view) {
            shopNameView = (TextView) view.findViewById(R.id.shop_name);
            priceView = (TextView) view.findViewById(R.id.price);
            numberView = (TextView) view.findViewById(R.id.number);
        }
    }

    Context context;

    public ShopCartAdapter(Context context, ArrayList<ShopCardEntity> cards) {
        super();
        // Keeps the caller's list itself, and getCount reads its size directly, so the list must
        // not be null.
        this.cards = cards;
        this.context = context;
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public Object getItem(int position) {
        return cards.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change if entries are inserted before a row.
        return position;
    }

    /**
     * Appends without notifying the view, so the caller must call notifyDataSetChanged before the
     * new row shows.
     */
    public void addCard(ShopCardEntity entity) {
        cards.add(entity);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ShopCartHolder holder;

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_sure_shopcart, null);
            holder = new ShopCartHolder(view);
            view.setTag(holder);
        } else {
            holder = (ShopCartHolder) view.getTag();
        }

        ShopCardEntity entity = cards.get(position);
        holder.shopNameView.setText(entity.getShopName());
        // The price is joined to 元 as given; for example, a price of 12.5 shows as 12.5元.
        holder.priceView.setText(entity.getShopPrice() + "元");
        holder.numberView.setText(entity.getNumber());

        return view;
    }

}
