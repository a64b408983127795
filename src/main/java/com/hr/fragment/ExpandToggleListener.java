/*
 * Toggles the report text and the photo grid between a collapsed and an expanded form, keeping the
 * state in the fragment's enabled flag: true means collapsed. Each click flips the flag, then
 * updates the text's ellipsizing, the grid height, the arrow icon and the button label to match.
 */
package com.hr.fragment;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.jalmevex.huaibei.R;

class ExpandToggleListener implements View.OnClickListener {
    final CoverCommentFragment fragment;

    ExpandToggleListener(CoverCommentFragment coverCommentFragment) {
        this.fragment = coverCommentFragment;
    }

    @Override
    public void onClick(View v) {

        if (this.fragment.enabled) {
            // The flag is cleared before setSingleLine reads it, so the call becomes
            // setSingleLine(false) and the expanded text wraps over as many lines as it needs.
            this.fragment.enabled = false;
            this.fragment.messageView.setEllipsize(null);
            this.fragment.messageView.setSingleLine(this.fragment.enabled);
            if(this.fragment.photoUrls.length > 3){
                // Only grids with more than three photos change height. With photoHeight 100,
                // expanded is 100 * 2 + 40 = 240 pixels against 110 collapsed.
                this.fragment.photoGrid.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, this.fragment.photoHeight * 2 + 40));
            }

            Drawable drawable = this.fragment.getActivity().getResources()
                    .getDrawable(R.drawable.zk_titletop);
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set to its minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            this.fragment.expandView.setCompoundDrawables(drawable, null,
                    null, null);
            this.fragment.expandView.setText("收起完整报道");
        } else {
            this.fragment.enabled = true;
            this.fragment.messageView.setEllipsize(TextUtils.TruncateAt.END);
            // Collapsed text is cut to three lines with an ellipsis at the end.
            this.fragment.messageView.setLines(3);

            if(this.fragment.photoUrls.length > 3){
                this.fragment.photoGrid.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, this.fragment.photoHeight + 10));
            }

            Drawable drawable = this.fragment.getActivity().getResources()
                    .getDrawable(R.drawable.zk_title);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            this.fragment.expandView.setCompoundDrawables(drawable, null,
                    null, null);
            this.fragment.expandView.setText("展开完整报道");
        }
    }
}
