/*
 * Shows an HTML string passed in the launching intent under "str" in a WebView, with a title bar
 * whose text comes from the "titlename" extra. onCreate stores the extra before calling initViews,
 * which sets up the title bar and then loads the HTML only when it has visible text.
 */
package com.hr.order.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.hr.base.BaseActivity;
import com.jalmevex.huaibei.R;

import org.apache.commons.lang3.StringUtils;

/**
* 富文本内容
*
*/
public class FuWenBenActivity extends BaseActivity
{
	private WebView webView;
	private String htmlContent;
	private TextView titleName;
	ImageView goHomeBtn;

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acitivity_fuwenben);
		// Must be read before initViews, because initViews checks and loads this field.
		htmlContent = getIntent().getStringExtra("str");
		initViews();
	}

	@Override
	public void initViews()
	{
		super.initViews();
		initTitleBar();
		webView = (WebView)findViewById(R.id.webview);
		webView.getSettings().setDefaultTextEncodingName("UTF-8");
		// Html.fromHtml turns the markup into styled text and toString keeps only its characters,
		// so markup with no visible text (such as "<p> </p>") leaves the WebView empty.
		if(StringUtils.isNotBlank(Html.fromHtml(htmlContent).toString()))
		{	

			webView.loadData(htmlContent, "text/html; charset=UTF-8", null); //这种写法可以正确解码  

		}
	}
	private void initTitleBar() {
        goHomeBtn = (ImageView) findViewById(R.id.gohome_btn);
        goHomeBtn.setVisibility(View.VISIBLE);
        // The close listener is given the activity so it can act on this screen.
        goHomeBtn.setOnClickListener(new FuWenBenCloseListener(this));
        titleName = (TextView) findViewById(R.id.title_name);
        titleName.setText(getIntent().getStringExtra("titlename"));
    }
}
