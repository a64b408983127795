/*
 * Opens GroupBuyDetailActivity for the tapped row of SubjectActivity's list, passing the item's
 * shop id and id as string extras.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hr.entity.GroupBuy;

class SubjectItemClickListener2
    implements AdapterView.OnItemClickListener
{
    final SubjectActivity activity;

    SubjectItemClickListener2(SubjectActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // List positions are offset by two from topics indices: position 2 is topics[0], and
        // positions 0 and 1 give index -2 or -1, which the check below skips.
        int index = position - 2;
        if ((this.activity.topics.size() > 0) && (index > -1))
        {
            Intent intent = new Intent();
            intent.putExtra("shopid", "" + ((GroupBuy)this.activity.topics.get(index)).getShopid());
            intent.putExtra("buyId", "" + ((GroupBuy)this.activity.topics.get(index)).getId());
            intent.setClass(this.activity.context, GroupBuyDetailActivity.class);
            this.activity.startActivity(intent);
        }
    }
}
