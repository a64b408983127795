/*
 * Rewinds a media player to its start whenever playback completes, so the sound plays again from
 * the beginning the next time it starts.
 */
package com.hr.order.activity;

import android.media.MediaPlayer;

/**
 * 
 * @ClassName: LoopPlaybackListener
 * @Description: 声音播放完成后回到开头的监听器
 * 
 */
class LoopPlaybackListener implements MediaPlayer.OnCompletionListener {
	final CaptureActivity activity;

	LoopPlaybackListener(CaptureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		mp.seekTo(0);
	}
}
