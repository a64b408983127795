/*
 * Keeps an order row's open flag and handle image in sync when its sliding drawer closes. Marking
 * the entity closed lets the add button add again, and the handle shows the out image.
 */
package com.hr.order.activity;

import android.widget.SlidingDrawer;

import com.hr.entity.OrderEntity;
import com.jalmevex.huaibei.R;

class OrderDrawerCloseListener implements SlidingDrawer.OnDrawerCloseListener {
    private final ShopOrderActivity.OrderAdapter adapter;
    private final OrderEntity entity;
    private final ShopOrderActivity.ItemViewHolder holder;

    OrderDrawerCloseListener(ShopOrderActivity.OrderAdapter adapter, OrderEntity entity, ShopOrderActivity.ItemViewHolder holder) {
        super();
        this.adapter = adapter;
        this.entity = entity;
        this.holder = holder;
    }

    @Override
    public void onDrawerClosed() {
        entity.setOpen(false);
        holder.ivHandle.setBackgroundResource(R.drawable.order_details_out);
    }
}
