/*
 * Click listener that only shows a short hint toast using the popup's application context; it does
 * not close the window itself.
 */
package com.hr.order.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class PopupOutsideClickListener implements OnClickListener {
    private final SelectPicPopupWindow window;

    PopupOutsideClickListener(SelectPicPopupWindow window) {
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(window.getApplicationContext(), "提示：点击窗口外部关闭窗口！",Toast.LENGTH_SHORT).show();
    }
}
