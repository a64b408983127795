package com.hr;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;

import com.hr.order.activity.LeadActivity;
import com.hr.order.activity.LogoActivity;
import com.hr.order.activity.TabHostActivity;
import com.jalmevex.huaibei.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartApp extends AppTestBase {

	@Test
	public void start() throws Exception {
		LogoActivity logo = open(LogoActivity.class, new Intent(Intent.ACTION_MAIN));
		show(logo);
		Intent next = nextScreen(logo);
		LeadActivity lead = open(LeadActivity.class, next);
		show(lead);
		lead.findViewById(R.id.close).performClick();
		next = nextScreen(lead);
		TabHostActivity tabs = open(TabHostActivity.class, next);
		for (int i = 0; i < 100; i++) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(30);} 
		show(tabs);
		Intent home = shadowOf(shadowOf(tabs.getTabHost()).getCurrentTabSpec()).getContentAsIntent();
		Activity main = Robolectric.buildActivity((Class<Activity>) Class.forName(home.getComponent().getClassName()), home).setup().get();
		for (int i = 0; i < 100; i++) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(30);} 
		show(main);
		System.out.println("toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
	}

	static void show(Activity a) {
		System.out.println("=== " + a.getClass().getSimpleName());
		System.out.println(text(a.getWindow().getDecorView()));
	}
}
