/*
 * Opens the detail screen's video link in WebActivity, titled with the detail's "content" text,
 * then also passes the same URL to the fragment's playVideo. It reaches the fragment through the
 * DetailHandler that created it.
 */
package com.hr.fragment;

import android.content.Intent;
import android.view.View;

import com.hr.order.activity.WebActivity;

class WebClickListener implements View.OnClickListener {
     final DetailHandler handler;
     final String url;

    WebClickListener(DetailHandler detailHandler, String str) {
        this.handler = detailHandler;
        this.url = str;
     }

     @Override
     public void onClick(View view) {
         Intent intent = new Intent(this.handler.fragment.getActivity(), WebActivity.class);
         intent.putExtra("url", this.url);
         intent.putExtra("name", this.handler.fragment.detailJson.optString("content"));
         this.handler.fragment.startActivity(intent);
         this.handler.fragment.playVideo(this.url);
     }
 }
