/*
 * Lowers the quantity of one cart row in NewShopCartctivity's ShopCartAdapter by one. It reads the
 * current count from the row's text view, not from the entity. When the count reaches 0, the row
 * is removed from the adapter's entities by its position, and the total price label is then
 * recomputed.
 */
package com.hr.order.activity;

import android.view.View;

import com.hr.DHotelApplication;
import com.hr.entity.ShopCardEntity;
import com.hr.util.AppUtils;

/**
 *购物车减少监听
 */
class ShopCartDecreaseClickListener implements View.OnClickListener {

    final NewShopCartctivity.ShopCartAdapter adapter;
    final NewShopCartctivity.ShopCartAdapter.CartItemHolder holder;
    final ShopCardEntity entity;
    final int position;

    ShopCartDecreaseClickListener(NewShopCartctivity.ShopCartAdapter adapter,
            final NewShopCartctivity.ShopCartAdapter.CartItemHolder holder,
            final ShopCardEntity entity, final int position){
        this.adapter = adapter;
        this.holder = holder;
        this.entity = entity;
        this.position = position;
    }

    @Override
    public void onClick(View arg0) {
        // The text must hold an integer, or Integer.valueOf throws.
        int num = Integer.valueOf(this.holder.numberText
                .getText()
                .toString());
        if (num > 0) {
            num = num - 1;
            this.entity.setNumber("" + num);
            this.holder.numberText.setText(""
                    + num);
        }
        // A count that was already 0 also reaches this branch, so such a row is removed on the
        // first tap.
        if (num == 0) {
            // position is fixed when the listener is created, so it refers to the row index at
            // bind time.
            this.adapter.entities.remove(this.position);
            this.adapter.activity.cartAdapter
                    .notifyDataSetChanged();
        }
        // When DHotelApplication.shopCards is empty, the label shows 0 without calling
        // AppUtils.getTotalPrice.
        if (DHotelApplication.shopCards.size() > 0) {
            this.adapter.activity.priceText.setText(""
                    + AppUtils.getTotalPrice());
        }
        else {
            this.adapter.activity.priceText.setText("0");
        }
    }
}
