/*
 * Applies two results to CoverCommentFragment, and both arrive as what 1000. arg1 0 carries the
 * comment list from CommentResponseHandler; any other arg1 carries the detail JSON and photo URLs
 * from PicsResponseHandler. Both branches read fields that the response handlers wrote on the
 * fragment before sending. Nothing is applied once the fragment has no activity.
 */
package com.hr.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.hr.adapter.CommentAdapter;
import com.hr.util.StringUtils;

class DetailHandler extends Handler {
    final CoverCommentFragment fragment;

    DetailHandler(CoverCommentFragment coverCommentFragment) {
        this.fragment = coverCommentFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1000:
                if (this.fragment.getActivity() != null) {
                    if (msg.arg1 == 0) {
                        // Each comment result builds a fresh CommentAdapter and replaces the old
                        // one.
                        CommentAdapter commentAdapter = new CommentAdapter(this.fragment.getActivity(),this.fragment.activityId);
                       commentAdapter.setComments(this.fragment.comments);
                        this.fragment.listView.setAdapter(commentAdapter);
                        
                    } else {
                        this.fragment.bitmapLoader.display(this.fragment.coverImage, this.fragment.detailJson.optString("showpic"),
                                this.fragment.defaultBitmap, this.fragment.defaultBitmap);
                        this.fragment.nameView.setText(this.fragment.detailJson.optString("realname"));
                        String message = this.fragment.detailJson.optString("content");
                        final String url = this.fragment.detailJson.optString("videourl");

                        // The message text is shown only when non-empty; otherwise GONE removes it
                        // from the layout so it takes no space.
                        if (StringUtils.isNotEmpty(message)) {
                            this.fragment.messageView.setText(message);
                            this.fragment.messageView.setVisibility(View.VISIBLE);
                        } else {
                            this.fragment.messageView.setVisibility(View.GONE);
                        }

                        this.fragment.photoGrid.setAdapter(this.fragment.new PhotoAdapter());


                        // The grid height is fixed to one photo height plus 10 pixels;
                        // ExpandToggleListener later grows it to photoHeight * 2 + 40 when there
                        // are more than three photos.
                        this.fragment.photoGrid.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, this.fragment.photoHeight + 10));

                        if(this.fragment.photoUrls.length > 0){
                            this.fragment.photoGrid.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                    this.fragment.photoHeight + 10));
                        }else {
                            // With no photo URLs the grid is hidden.
                            this.fragment.photoGrid.setVisibility(View.GONE);
                        }

                        // The video entry shows only when "videourl" is non-empty. Its click
                        // listener gets this handler so it can reach the fragment and its detail
                        // JSON.
                        if (StringUtils.isEmpty(url)) {
                            this.fragment.videoView.setVisibility(View.GONE);
                        } else {
                            this.fragment.videoView.setVisibility(View.VISIBLE);
                            this.fragment.videoView.setOnClickListener(new WebClickListener(this, url));
                        }

                    }
                }
                break;
        }
    }
}
