/*
 * Click handler that closes the BaseLoadUrlActivity it holds, but only when the clicked view's id
 * is gohome_btn; clicks from any other view are ignored.
 */
package com.hr.order.activity;

import android.view.View;

import com.jalmevex.huaibei.R;

class BaseLoadUrlBackClickListener implements View.OnClickListener {

    final BaseLoadUrlActivity activity;

    BaseLoadUrlBackClickListener(BaseLoadUrlActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gohome_btn:
                this.activity.finish();
                break;
            default:
                break;
        }
    }
}
