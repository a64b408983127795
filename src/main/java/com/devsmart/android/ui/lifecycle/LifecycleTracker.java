/*
 * Records the latest lifecycle event seen as a state and holds back Runnables until the host is
 * resumed. runWhenActive queues the action and, if the state is already ACTIVE, runs the whole
 * queue at once. Otherwise onResume drains the queue in first-in order.
 */
package com.devsmart.android.ui.lifecycle;

import android.app.Activity;
import android.os.Bundle;

import java.util.LinkedList;
import java.util.Queue;

public class LifecycleTracker extends LifecycleListener {

	public enum LifecycleState {

		PREATTACHED,
		ATTACHED,
		CREATED,
		ACTIVE,
		PAUSED,
		DETACHED,
		DESTROYED;
	}

	/**
	 * Each callback overwrites the state directly, and no transition order is checked.
	 */
	private LifecycleState state = LifecycleState.PREATTACHED;

	private Queue<Runnable> pending = new LinkedList<Runnable>();

	public LifecycleState getState() {
		return state;
	}

	@Override
	public void onAttach(Activity activity) {
		state = LifecycleState.ATTACHED;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		state = LifecycleState.CREATED;
	}

	@Override
	public void onResume() {
		state = LifecycleState.ACTIVE;
		while(!pending.isEmpty()){
			Runnable action = pending.poll();
			action.run();
		}
	}

	@Override
	public void onPause() {
		state = LifecycleState.PAUSED;
	}

	@Override
	public void onDetach() {
		state = LifecycleState.DETACHED;
	}

	@Override
	public void onDestroy() {
		state = LifecycleState.DESTROYED;
	}

	public void runWhenActive(Runnable action) {
		// Actions queued while not ACTIVE run only when onResume is called again.
		pending.offer(action);
		if(state == LifecycleState.ACTIVE) {
			while(!pending.isEmpty()){
				Runnable pop = pending.poll();
				pop.run();
			}
		}
	}

}
