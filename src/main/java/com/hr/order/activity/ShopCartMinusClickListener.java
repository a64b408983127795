/*
 * Lowers one cart row's quantity by one and keeps the ShopCardEntity, the row's number text and
 * the cart totals in step. The current count is parsed from the row's text view, so that text is
 * where the value is read from.
 */
package com.hr.order.activity;

import android.view.View;

import com.hr.entity.ShopCardEntity;
import com.hr.util.AppUtils;

class ShopCartMinusClickListener implements View.OnClickListener {

    final ShopCartctivity.CartAdapter adapter;
    final ShopCartctivity.CartAdapter.ViewHolder viewHolder;
    final ShopCardEntity entity;
    final int position;

    ShopCartMinusClickListener(ShopCartctivity.CartAdapter adapter, ShopCartctivity.CartAdapter.ViewHolder viewHolder, ShopCardEntity entity, int position) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.entity = entity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        int value = Integer.valueOf(viewHolder.numberText.getText().toString());
        // A quantity already at 0 is left unchanged. For example, 1 becomes 0, which also removes
        // the entry at this position and notifies the cart adapter.
        if (value > 0) {
            value -= 1;
            entity.setNumber(value + "");
            viewHolder.numberText.setText(value + "");
            Double subtotal = Double.valueOf(entity.getShopPrice());
            if(value==0){
                adapter.entities.remove(position);
                adapter.cartActivity.cartAdapter.notifyDataSetChanged();
            }
            // Freight is updated before the subtotal, because the subtotal adds activity.freight
            // to AppUtils.getTotalPrice().
            adapter.cartActivity.updateFreight();
            adapter.cartActivity.cartSubtotal=AppUtils.getTotalPrice()+adapter.cartActivity.freight;
        }
        // Prices are refreshed even when the quantity did not change.
        adapter.refreshPrice();
    }
}
