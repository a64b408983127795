/*
 * A WebChromeClient that overrides nothing, so it keeps the default behaviour and only holds the
 * activity reference.
 */
package com.hr.order.activity;

import android.webkit.WebChromeClient;

class NewsDetailChromeClient extends WebChromeClient {
	final CompanyNewsDetailActivity activity;

	NewsDetailChromeClient(CompanyNewsDetailActivity activity) {
		this.activity = activity;
	}
}
