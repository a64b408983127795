/*
 * Thread subclass that holds only a final MyOrderActivity reference and defines no run method of
 * its own.
 */
package com.hr.order.activity;

// MyOrderActivity 的 refreshThread 字段只创建它，从不启动；刷新由 MyOrderRefreshListener 完成。
class MyOrderRefreshThread extends Thread {
	final MyOrderActivity activity;

	MyOrderRefreshThread(MyOrderActivity activity) {
		this.activity = activity;
	}
}
