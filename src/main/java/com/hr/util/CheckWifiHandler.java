package com.hr.util;

import android.os.Handler;
import android.os.Message;

/**
 * 消息传递handler
 * 
 */
class CheckWifiHandler extends Handler {
	/**
	 * Runs on the thread of the Looper it was created on, so the service's fields change there.
	 */
	final CheckWifiService service;

	CheckWifiHandler(CheckWifiService wifiService) {
		service = wifiService;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		
		// Verification starts only once a non-empty token exists; an empty token just logs.
		case 15:
			if (service.token.length()>0) {
				// the gateway is asked on a worker thread; its answer comes back as message 4 or 5
				new Thread(new Runnable() {
					@Override
					public void run() {
						service.authenticate();
					}
				}).start();
				Logger.log("CheckWifiService", "登录成功...正在验证...");
			}else{
				Logger.log("CheckWifiService", "wifi...token为空...");
			}
			
			break;
			
			
		case 14:
			Logger.log("CheckWifiService", "登录失败...未验证...");
			break;
			
			
		case 12:
			// Clearing searching ends the in-progress mark set by WifiCheckThread on each round.
			service.searching = false;
			Logger.log("CheckWifiService", "请求互联网成功，...正常上网状态...");
			
			break;	
		
		case 4:
			Logger.log("CheckWifiService", "...验证成功..正常上网...");
			break;
			
		case 5:
			Logger.log("CheckWifiService", "...验证失败...");
			break;
			
		case 13:
			
			// The login broadcast is sent only when portalParams exists; searching is cleared in
			// either case.
			if (service.portalParams != null) {		
				
				Logger.log("CheckWifiService", "请求互联网成功，获得周边云wifi未联网状态...发送登录广播...");
				service.sendAction("com.hr.wifi_login");
				
			}
			service.searching = false;
			
			break;
		}
	}
}
