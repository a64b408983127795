/*
 * Runs when an order row's sliding drawer opens. It marks the entity open, so the add button
 * closes the drawer instead of adding, and it switches the handle to the in image.
 */
package com.hr.order.activity;

import android.widget.SlidingDrawer;

import com.hr.entity.OrderEntity;
import com.jalmevex.huaibei.R;

class OrderDrawerOpenListener implements SlidingDrawer.OnDrawerOpenListener {
    private final ShopOrderActivity.OrderAdapter adapter;
    private final OrderEntity entity;
    private final ShopOrderActivity.ItemViewHolder holder;

    OrderDrawerOpenListener(ShopOrderActivity.OrderAdapter adapter, OrderEntity entity, ShopOrderActivity.ItemViewHolder holder) {
        super();
        this.adapter = adapter;
        this.entity = entity;
        this.holder = holder;
    }

    @Override
    public void onDrawerOpened() {
        entity.setOpen(true);
        holder.ivHandle.setBackgroundResource(R.drawable.order_details_in);
    }
}
