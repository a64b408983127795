/*
 * Listens for the end of a MediaPlayer playback and only writes a test log entry when it
 * completes.
 */
package com.hr.order.activity;

import android.media.MediaPlayer;

import com.hr.util.Logger;

class AdvCompletionListener implements MediaPlayer.OnCompletionListener {
    AdvCompletionListener(AlertAdvHandler handler) {
        this.handler = handler;
    }

    final AlertAdvHandler handler;

    @Override
    public void onCompletion(MediaPlayer arg0) {
        Logger.logTestInfo("AlertAdvActivity", "播放完毕");
    }
}
