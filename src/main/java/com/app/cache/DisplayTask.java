package com.app.cache;

/**
 * Runs on the main thread; showBitmap ignores a null bitmap.
 */
class DisplayTask implements Runnable {

	final LoadTask task;

	DisplayTask(LoadTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.loader.showBitmap(task.imageView, task.bitmap, task.key);
	}
}
