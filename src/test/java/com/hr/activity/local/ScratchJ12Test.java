package com.hr.activity.local;

import android.content.Intent;
import com.hr.util.PrefsUtil;
import com.jalmevex.huaibei.R;
import org.junit.Test;

public class ScratchJ12Test extends EventTestBase {
	void probe(String name) throws Exception {
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() { public void uncaughtException(Thread t, Throwable e) { System.err.println("DBG UNCAUGHT " + t.getName()); e.printStackTrace(); } });
		System.setProperty("server.log", "true");
		long t0 = System.currentTimeMillis();
		LocalActivitiesActivity home = open(LocalActivitiesActivity.class, new Intent());
		long t1 = System.currentTimeMillis();
		for (int i = 0; i < 600; i++) {
			org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(20);
			if (rows((android.widget.ListView) home.findViewById(R.id.lv_income)).contains("相山徒步")) {
				System.err.println("DBG " + name + " open " + (t1 - t0) + " rows after " + (System.currentTimeMillis() - t1) + " iter " + i);
				return;
			}
		}
		System.err.println("DBG " + name + " never, popup " + home.dropdownWindow);
		for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
			StringBuilder sb = new StringBuilder();
			for (int j = 0; j < Math.min(8, e.getValue().length); j++) sb.append("\n   ").append(e.getValue()[j]);
			System.err.println("DBG THREAD " + e.getKey().getName() + " int=" + e.getKey().isInterrupted() + " state=" + e.getKey().getState() + sb);
		}
	}
	@Test public void a1() throws Exception { probe("none1"); }
	@Test public void a2() throws Exception { PrefsUtil.put("cityid", "1"); probe("city1"); }
}
