/*
 * A dialog fragment that relays each of its lifecycle callbacks, including attach and detach, to
 * registered LifecycleListener objects in insertion order. Each callback reaches the listeners
 * after the superclass has handled it. A listener added after a callback has fired does not
 * receive that callback later, so a LifecycleTracker registered late stays in PREATTACHED.
 */
package com.devsmart.android.ui.lifecycle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import java.util.LinkedList;

public class LifecycleDialogFragment extends DialogFragment {

	/**
	 * Listeners are held for the fragment's lifetime, and no method removes one.
	 */
	private LinkedList<LifecycleListener> listeners = new LinkedList<LifecycleListener>();

	public void addListener(LifecycleListener l) {
		listeners.add(l);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		for(LifecycleListener l : listeners) {
			l.onAttach(activity);
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// In the fragment lifecycle, detach follows onDestroy, so a tracker listener ends in
		// DETACHED rather than DESTROYED here.
		for(LifecycleListener l : listeners) {
			l.onDetach();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		for(LifecycleListener l : listeners) {
			l.onCreate(savedInstanceState);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		for(LifecycleListener l : listeners) {
			l.onDestroy();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		for(LifecycleListener l : listeners) {
			l.onPause();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		for(LifecycleListener l : listeners) {
			l.onResume();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		for(LifecycleListener l : listeners) {
			l.onSaveInstanceState(outState);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		for(LifecycleListener l : listeners) {
			l.onActivityResult(requestCode, resultCode, data);
		}
	}
}
