package com.hr.order.activity;

import static org.junit.Assert.*;

import android.content.Intent;

import com.hr.AppTestBase;

import org.junit.Test;

public class StartTest extends AppTestBase {

	@Test
	public void splashGoesOnToTheGuideWithTheServersAds() throws Exception {
		LogoActivity logo = open(LogoActivity.class, new Intent());
		Intent next = nextScreen(logo);
		assertEquals(LeadActivity.class.getName(), next.getComponent().getClassName());
		assertFalse(next.getStringArrayListExtra("data").isEmpty());
	}
}
