package com.hr.activity.local;

import android.content.Intent;
import android.os.Message;
import com.jalmevex.huaibei.R;
import org.junit.Test;
import org.json.JSONObject;

public class ScratchJ12Test extends EventTestBase {
	static class Probe extends com.c.a.a.q {
		final String n; Probe(String n) { this.n = n; }
		void log(String s) { System.err.println("DBG " + n + " " + s + " on " + Thread.currentThread().getName() + " t=" + System.currentTimeMillis() % 100000); }
		@Override protected void sendMessage(Message m) { log("sendMessage what=" + m.what); super.sendMessage(m); }
		@Override protected void handleMessage(Message m) { log("handleMessage what=" + m.what); super.handleMessage(m); }
		@Override protected void postRunnable(Runnable r) { log("postRunnable"); super.postRunnable(r); }
		@Override protected Object parseResponse(String s) throws org.json.JSONException { log("parse " + (s == null ? -1 : s.length())); return super.parseResponse(s); }
		@Override public void a(JSONObject o) { log("SUCCESS"); }
		@Override public void a(Throwable e, String c) { log("FAIL " + e); }
	}
	@Test public void a1() throws Exception {
		System.err.println("DBG loopers my=" + android.os.Looper.myLooper() + " main=" + android.os.Looper.getMainLooper() + " same=" + (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) + " thread=" + Thread.currentThread().getName() + " mainThread=" + android.os.Looper.getMainLooper().getThread().getName());
		java.lang.reflect.Field hf = com.loopj.android.http.AsyncHttpResponseHandler.class.getDeclaredField("handler"); hf.setAccessible(true);
		Probe pr = new Probe("x"); android.os.Handler h = (android.os.Handler) hf.get(pr);
		System.err.println("DBG probe handler looper " + (h == null ? null : h.getLooper()) + " isMain=" + (h != null && h.getLooper() == android.os.Looper.getMainLooper()) + " handlerClass=" + (h == null ? null : h.getClass()));
		for (int k = 0; k < 4; k++) {
			com.c.a.a.ab p = new com.c.a.a.ab(); p.a("listtype", "4");
			com.hr.net.RestClient.post("hd_getCatList", p, new Probe("p" + k));
		}
		Thread.sleep(3000);
		System.err.println("DBG idling before open");
		org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
		LocalActivitiesActivity home = open(LocalActivitiesActivity.class, new Intent());
		for (int i = 0; i < 400; i++) {
			org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(20);
			if (home.dropdownWindow != null && rows((android.widget.ListView) home.findViewById(R.id.lv_income)).contains("相山徒步")) {
				System.err.println("DBG ok " + i);
				return;
			}
		}
		System.err.println("DBG never, popup " + home.dropdownWindow);
	}
}
