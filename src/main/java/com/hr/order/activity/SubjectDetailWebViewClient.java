/*
 * WebViewClient for the subject detail page; onPageFinished has an empty body, so a finished page
 * load triggers no action.
 */
package com.hr.order.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class SubjectDetailWebViewClient extends WebViewClient
{
    final SubjectDetailAtivity activity;

    SubjectDetailWebViewClient(SubjectDetailAtivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url)
    {
    }
}
