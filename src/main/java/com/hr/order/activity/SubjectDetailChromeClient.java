/*
 * WebChromeClient bound to SubjectDetailAtivity that overrides nothing, so every callback keeps
 * the platform default.
 */
package com.hr.order.activity;

import android.webkit.WebChromeClient;

class SubjectDetailChromeClient extends WebChromeClient
{
    final SubjectDetailAtivity activity;

    SubjectDetailChromeClient(SubjectDetailAtivity activity)
    {
        this.activity = activity;
    }
}
