// Stands in for Umeng share's com.umeng.socialize.bean.CallbackConfig (its listener type only).
package com.umeng.socialize.bean;

public class CallbackConfig {

	public interface ICallbackListener {
	}
}
