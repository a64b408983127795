/*
 * An activity that forwards its lifecycle callbacks to registered LifecycleListener objects in the
 * order they were added. Listeners see onAttach and onCreate only if they are registered before
 * onCreate runs, because the activity sends both from its own onCreate.
 */
package com.devsmart.android.ui.lifecycle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import java.util.LinkedList;

public class LifecycleActivity extends FragmentActivity {
	private LinkedList<LifecycleListener> listeners = new LinkedList<LifecycleListener>();

	public void addListener(LifecycleListener l) {
		listeners.add(l);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		for(LifecycleListener l : listeners) {
			l.onAttach(this);
		}
		for(LifecycleListener l : listeners) {
			l.onCreate(savedInstanceState);
		}
	}

	@Override
	public void onDestroy() {
		// All listeners are detached, then all are destroyed, and only then does the activity's
		// own teardown run.
		for(LifecycleListener l : listeners) {
			l.onDetach();
		}
		for(LifecycleListener l : listeners) {
			l.onDestroy();
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();

		// Dispatch happens after the superclass call. Adding a listener from inside a callback
		// would break the iteration over the linked list.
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
