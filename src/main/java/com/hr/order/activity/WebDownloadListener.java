/*
 * Download hook for WebActivity's WebView: an http or https URL is handed to the system with a
 * VIEW intent so another app handles the file; a null URL or any other scheme is dropped.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

class WebDownloadListener
    implements DownloadListener
{
    final WebActivity activity;

    WebDownloadListener(WebActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
    {
        if ((url != null) && (url.startsWith("http://") || url.startsWith("https://")))
            this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
    }
}
