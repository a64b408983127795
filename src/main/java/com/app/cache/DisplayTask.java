package com.app.cache;

/**
 * Runs on the main thread; showBitmap ignores a null bitmap, and a view that has been given another
 * image since the load began is left alone.
 */
class DisplayTask implements Runnable {

	final LoadTask task;

	DisplayTask(LoadTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		// a view given another image since this load began keeps that one
		if (task.key.equals(task.imageView.getTag())) {
			task.loader.showBitmap(task.imageView, task.bitmap, task.key);
		}
	}
}
