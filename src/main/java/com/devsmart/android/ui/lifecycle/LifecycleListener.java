package com.devsmart.android.ui.lifecycle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The base callback type for the lifecycle hosts. Every method is an empty default, so subclasses
 * override only the events they need, and hosts can call all of them unconditionally.
 */
public abstract class LifecycleListener {

	public LifecycleListener() {
	}

	public void onAttach(Activity activity) {
	}

	public void onDetach() {
	}

	public void onCreate(Bundle savedInstanceState) {
	}

	public void onDestroy() {
	}

	public void onPause() {
	}

	public void onResume() {}

	public void onSaveInstanceState(Bundle outState) {}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {}
}
