/*
 * Raises the quantity of one cart row by one. It stores the new count both in the ShopCardEntity,
 * as a string, and in the row's number text, then refreshes the total price label from
 * AppUtils.getTotalPrice.
 */
package com.hr.order.activity;

import android.view.View;

import com.hr.entity.ShopCardEntity;
import com.hr.util.AppUtils;

/**
 *购物车添加监听
 */
class ShopCartIncreaseClickListener implements View.OnClickListener {

    final NewShopCartctivity.ShopCartAdapter adapter;
    final NewShopCartctivity.ShopCartAdapter.CartItemHolder holder;
    final ShopCardEntity entity;

    ShopCartIncreaseClickListener(NewShopCartctivity.ShopCartAdapter adapter,
            final NewShopCartctivity.ShopCartAdapter.CartItemHolder holder, final ShopCardEntity entity){
        this.adapter = adapter;
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public void onClick(View arg0) {
        int num = Integer.valueOf(this.holder.numberText
                .getText()
                .toString());
        // Only counts above 0 grow; for example, 2 becomes 3, while 0 stays 0. The price label is
        // recomputed in either case.
        if (num > 0) {
            num = num + 1;
            this.entity.setNumber("" + num);
            this.holder.numberText.setText(""
                    + num);
        }
        this.adapter.activity.priceText.setText(""
                + AppUtils.getTotalPrice());
    }
}
