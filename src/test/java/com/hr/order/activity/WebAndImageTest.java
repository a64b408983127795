/*
 * Opens the web, image and video screens directly with the intents they expect and checks what
 * their WebView, ViewPager or VideoView shadows received. Web tests compare the last URL or HTML
 * each shadow was given. The image test drives a context menu by hand and waits for the save toast
 * before looking in the Download folder. The video test first makes the active network Wi-Fi so
 * the news detail screen downloads its video into the ad folder, then checks that the player gets
 * that local file.
 */
package com.hr.order.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.view.ContextMenu;
import android.webkit.WebView;
import android.widget.VideoView;

import com.android.internal.view.menu.ContextMenuBuilder;
import com.hr.entity.MomentsEntity;
import com.hr.util.AppConstants;
import com.jalmevex.huaibei.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

/** Web screens, image viewers and the ad video. */
public class WebAndImageTest extends ShopTestBase {

	static final String PAGE = "http://api.cloud.citylink.example/site/4.html";

	static String loaded(android.app.Activity screen, int id) {
		// Returns the last URL handed to the WebView with this id.
		return shadowOf((WebView) screen.findViewById(id)).getLastLoadedUrl();
	}

	@Test
	public void webScreensLoadTheirPage() throws Exception {
		assertEquals(PAGE, loaded(open(WebActivity.class, new Intent().putExtra("url", PAGE)), R.id.webview));
		assertEquals(PAGE, loaded(open(BaseLoadUrlActivity.class, new Intent().putExtra("titlename", "周边").putExtra("url", PAGE)), R.id.wv_callhotline));
		assertEquals(PAGE, loaded(open(LoadHtml5HuangYeActivity.class, new Intent().putExtra("url", PAGE)), R.id.wv_callhotline));
		// FuWenBenActivity is given HTML under "str" instead of a URL, so its content is checked
		// through loadData.
		FuWenBenActivity rich = open(FuWenBenActivity.class, new Intent().putExtra("titlename", "详情").putExtra("str", "<p>周一至周日可用</p>"));
		assertTrue(shadowOf((WebView) rich.findViewById(R.id.webview)).getLastLoadData().data.contains("周一至周日可用"));
	}

	@Test
	public void loadUrlShowsItsPageAndFollowsLinks() throws Exception {
		LoadUrlActivity page = open(LoadUrlActivity.class, new Intent().putExtra("titlename", "支付帮助").putExtra("url", PAGE));
		assertEquals(PAGE, loaded(page, R.id.wv_callhotline));
		assertTrue(text(page.getWindow().getDecorView()).contains("支付帮助"));
		WebView web = (WebView) page.findViewById(R.id.wv_callhotline);
		// False means the WebView follows the link itself instead of the app taking it over.
		assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, PAGE + "#more"));
		// No page actually loads here, so the client's onPageFinished is called directly; it hides
		// the loading layout.
		shadowOf(web).getWebViewClient().onPageFinished(web, PAGE);
		assertEquals(android.view.View.GONE, page.loadingLayout.getVisibility());
		page.findViewById(R.id.gohome_btn).performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void longPressOnAnImageSavesIt() throws Exception {
		LoadHtml5Activity page = open(LoadHtml5Activity.class, new Intent().putExtra("titlename", "微信关注").putExtra("url", PAGE));
		assertEquals(PAGE, loaded(page, R.id.wv_callhotline));
		WebView web = (WebView) page.findViewById(R.id.wv_callhotline);
		// a picture address the server answers
		shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE,
				"http://api.cloud.citylink.example/img/cat_food.png"));
		// The menu is built and its first item performed directly instead of through a long press.
		ContextMenuBuilder menu = new ContextMenuBuilder(page);
		page.onCreateContextMenu(menu, web, null);
		assertEquals("保存到手机", menu.getItem(0).getTitle().toString());
		menu.performItemAction(menu.getItem(0), 0);
		// The image is saved in the background; the wait ends on the toast naming the saved path,
		// and String.valueOf keeps a missing toast from throwing.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()).startsWith("图片已保存至：");
			}
		});
		// The file lands under Download in external storage with a .png name.
		File[] saved = new File(Environment.getExternalStorageDirectory(), "Download").listFiles();
		assertTrue(saved[0].getName().endsWith(".png"));
	}

	@Test
	public void imageViewerPagesThroughThePictures() throws Exception {
		MomentsEntity moments = new MomentsEntity();
		moments.setImgs(new ArrayList<String>(Arrays.asList("http://api.cloud.citylink.example/img/g1.jpg",
				"http://api.cloud.citylink.example/img/g2.jpg")));
		moments.setImgNotes(new ArrayList<String>(Arrays.asList("锅底", "小菜")));
		moments.setTitle("双人火锅套餐");
		Bundle bundle = new Bundle();
		bundle.putSerializable("MomentsEntity", moments);
		// The entity travels inside a Bundle under "mBundle", the extra the viewer reads.
		ImageShowActivity show = open(ImageShowActivity.class, new Intent().putExtra("mBundle", bundle));
		// The counter reads position/total, starting at 1/2 with the first note and following the
		// pager to 2/2.
		assertTrue(text(show.getWindow().getDecorView()).contains("1/2"));
		assertTrue(text(show.getWindow().getDecorView()).contains("锅底"));
		show.pager.setCurrentItem(1);
		waitForText(show, "2/2");
		assertTrue(text(show.getWindow().getDecorView()).contains("小菜"));
		show.findViewById(R.id.icon_left).performClick();
		assertTrue(show.isFinishing());

		SeeTheBigImgActivity big = open(SeeTheBigImgActivity.class, new Intent().putExtra("imgs", "http://api.cloud.citylink.example/img/g1.jpg"));
		// Tapping the large image closes the viewer.
		big.findViewById(R.id.large_image).performClick();
		assertTrue(big.isFinishing());

		ImageTextShowActivity combo = open(ImageTextShowActivity.class, new Intent().putExtra("mBundle", bundle)
				.putExtra("combo", new ArrayList<com.hr.entity.Combo>()).putExtra("combotitle", "套餐内容").putExtra("note", "周一至周日可用"));
		assertTrue(text(combo.getWindow().getDecorView()).contains("套餐内容"));
	}

	@Test
	public void onWifiANewsVideoIsDownloadedAndPlaysFromTheAdFolder() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// The active network is connected Wi-Fi, the case in which the video is downloaded.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
				NetworkInfo.State.CONNECTED));
		CompanyNewsActivity news = open(CompanyNewsActivity.class, new Intent().putExtra("titlename", "企业新闻").putExtra("shopid", "4"));
		waitForRows(news, R.id.listView, "云联科技宣传片");
		tapRow(news, R.id.listView, 2);
		CompanyNewsDetailActivity article = open(CompanyNewsDetailActivity.class, nextScreen(news));
		waitForText(article, "云联科技宣传片");
		final File file = new File(AppConstants.AD_DIR, "yunlian.mp4");
		// The download is complete once the local file is as long as the file the server serves.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return file.length() == new File("stubs/server/img/placeholder.mp4").length();
			}
		});
		Intent video = clickTo(article, R.id.play);
		String url = video.getStringExtra("url");
		assertEquals("http://api.cloud.citylink.example/video/yunlian.mp4", url);
		AlertAdvActivity ad = open(AlertAdvActivity.class, video);
		// The player gets the local file's path, not the remote URL from the intent.
		assertEquals(file.getAbsolutePath(),
				shadowOf((VideoView) ad.findViewById(R.id.videoView1)).getVideoPath());
	}
}
