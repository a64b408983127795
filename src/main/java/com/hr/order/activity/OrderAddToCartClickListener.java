/*
 * Handles the add button on an order row. An item with isover 1 and a closed drawer goes into the
 * shared cart with its counters bumped and a fly-to-cart animation, an open drawer is closed
 * instead, and any other isover value shows the activity's alert dialog.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.hr.entity.OrderEntity;
import com.hr.util.AppUtils;
import com.jalmevex.huaibei.R;

/**
 * 订单条目中“添加”按钮的点击监听器
 */
class OrderAddToCartClickListener implements View.OnClickListener {
    private final ShopOrderActivity.OrderAdapter adapter;
    private final OrderEntity entity;

    OrderAddToCartClickListener(ShopOrderActivity.OrderAdapter adapter, OrderEntity entity) {
        super();
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        final Intent intent = new Intent();
        if (entity.getIsover() == 1) {
            if (!entity.isOpen()) {
                // Adding happens only while the activity's isOrder flag is set; otherwise a toast
                // is shown.
                if (adapter.activity.isOrder) {
                    // When addExistingProduct returns false, the entity itself is appended to the
                    // static cart list.
                    if (!adapter.activity.addExistingProduct(entity.getProductid())) {
                        ShopOrderActivity.cartOrders.add(entity);
                    }
                    adapter.activity.refreshList();
                    entity.setisOrderOK(true);
                    entity.setOrder_all_num(entity.getOrder_all_num() + 1);
                    // ShopsActivity.orderList is pointed at the same list object, so both screens
                    // share one cart.
                    ShopsActivity.orderList = ShopOrderActivity.cartOrders;
                    int[] start_location = new int[2];// 一个整型数组，用来存储按钮的在屏幕的X、Y坐标
                    v.getLocationInWindow(start_location);// 这是获取购买按钮的在屏幕的X、Y坐标（这也是动画开始的坐标）
                    // X from getLocationInWindow is replaced by half the screen width, and Y is
                    // shifted down 40 pixels. A 1080-wide screen with the button at Y 600 gives
                    // (540, 640).
                    start_location[0] = adapter.activity.screenWidth / 2;// 动画结束时的X坐标
                    start_location[1] += 40;// 动画结束时的Y坐标
                    ImageView img = new ImageView(adapter.activity);// 动画所需的图片
                    img.setImageResource(R.drawable.bj_999);
                    // 播放动画
                    adapter.activity.playAddAnimation(img, start_location);
                    // 刷新数据
                    adapter.activity.orderAdapter.notifyDataSetChanged();
                } else if (!adapter.activity.isOrder) {
                    AppUtils.showToast(adapter.activity.context, "");
                }
            } else {
                // While this row's drawer is open, the click closes adapter.holder's drawer
                // instead of adding.
                adapter.holder.drawer.close();
            }
        } else {
            adapter.activity.showAlertDialog();
        }
    }
}
