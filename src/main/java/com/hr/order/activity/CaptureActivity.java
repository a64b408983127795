/*
 * Scans a QR code with the camera and returns its text to the caller when the text contains one of
 * the app's server hosts. The camera opens only once the preview surface exists. onResume opens it
 * at once if hasSurface is set; otherwise it registers as the surface callback, and surfaceCreated
 * opens it later. onPause stops the decode handler and closes the camera driver. handleDecode
 * beeps and vibrates, then checks the text. On a match it sets RESULT_OK with the text under
 * "result". It finishes in every case. CameraManager.init must run before any getInstance call.
 */
package com.hr.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Button;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.hr.net.ApiConstants;
import com.hr.util.ActivityStack;
import com.hr.util.Logger;
import com.umeng.analytics.MobclickAgent;
import com.jalmevex.huaibei.R;
import com.zxing.camera.CameraManager;
import com.zxing.decoding.CaptureActivityHandler;
import com.zxing.decoding.InactivityTimer;
import com.zxing.view.ViewfinderView;

import java.io.IOException;
import java.util.Vector;

import org.apache.commons.lang3.StringUtils;

public class CaptureActivity extends Activity implements SurfaceHolder.Callback {
    /**
     * Same volume for both channels; 0.10 is a tenth of full scale.
     */
    private static final float BEEP_VOLUME = 0.10f;
    private static final long VIBRATE_DURATION = 200L;
    private CaptureActivityHandler captureHandler;
    private ViewfinderView viewfinderView;
    /**
     * Set by surfaceCreated and cleared by surfaceDestroyed; onResume reads it to decide whether
     * the camera can open now or must wait for the callback.
     */
    private boolean hasSurface;
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;
    private InactivityTimer inactivityTimer;
    private MediaPlayer mediaPlayer;
    private boolean playBeep;
    private boolean vibrate;
    private Button cancelButton;
    private CaptureActivity self;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        ActivityStack.getInstance().push(this);
        self = this;
        // Must come before CameraManager.getInstance is used in initCamera and onPause.
        CameraManager.init(self);

        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
        cancelButton = (Button)findViewById(R.id.btn_cancel_scan);
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
        findViewById(R.id.left_btn).setOnClickListener(new CaptureBackListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            // On older Android versions, camera preview needs SURFACE_TYPE_PUSH_BUFFERS; newer
            // versions ignore the setting.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        // Both are reset on every resume, so the decode handler built in initCamera receives null
        // for them.
        decodeFormats = null;
        characterSet = null;
        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // The beep plays only in normal ringer mode. On silent or vibrate, playBeep is false and
        // initBeepSound creates no player, but vibration stays on.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
        vibrate = true;
        cancelButton.setOnClickListener(new CaptureCloseListener(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Decoding is stopped before the preview and driver close. Clearing the handler lets
        // initCamera build a fresh one on the next resume.
        if (captureHandler != null) {
            captureHandler.quitSynchronously();
            captureHandler = null;
        }
        CameraManager.getInstance().stopPreview();
        CameraManager.getInstance().closeDriver();
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    public void handleDecode(Result rawResult, Bitmap barcode) {
        // Each decode counts as activity, which resets the inactivity timer.
        inactivityTimer.onActivity();
        playBeepSoundAndVibrate();
        String qrResult=rawResult.getText();
        Logger.logTestInfo("erweima", qrResult);
        // Blank text toasts "Scan failed!" and finishes with no result set, so the caller gets
        // Android's default RESULT_CANCELED. Otherwise the check is a plain substring test against
        // the host of apiBaseUrl or yunBaseUrl, so the host appearing anywhere in the text passes.
        if (StringUtils.isBlank(qrResult)) {
            Toast.makeText(CaptureActivity.this, "Scan failed!", Toast.LENGTH_SHORT).show();
        } else if(qrResult.contains(Uri.parse(ApiConstants.apiBaseUrl).getHost())
                ||qrResult.contains(Uri.parse(ApiConstants.yunBaseUrl).getHost())){
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("result", qrResult);
            resultIntent.putExtras(bundle);
            self.setResult(RESULT_OK, resultIntent);
        }else {
            // Non-matching text toasts "no such merchant" and also finishes without a result.
            Toast.makeText(CaptureActivity.this, "没有当前商家", Toast.LENGTH_SHORT).show();
        }
        finish();
    }

    /**
     * If opening the driver throws IOException or RuntimeException, the method returns quietly and
     * no handler is created, so nothing is decoded. A handler is created only when none exists.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            CameraManager.getInstance().openDriver(surfaceHolder);
        } catch (IOException ioe) {
            return;
        } catch (RuntimeException e) {
            return;
        }
        if (captureHandler == null) {
            captureHandler = new CaptureActivityHandler(this, decodeFormats, characterSet);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The guard stops a second callback from reopening a camera that is already open.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    /**
     * Returns null before the camera opens, after a failed open, and after onPause.
     */
    public Handler getHandler() {
        return captureHandler;
    }

    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    /**
     * The player is created only when the beep is enabled and none exists yet, so it is kept
     * across resumes. If loading fails, mediaPlayer stays null and playBeepSoundAndVibrate skips
     * the sound. Using the music stream lets the hardware volume keys control the beep.
     */
    private void initBeepSound() {
        if (playBeep && mediaPlayer == null) {
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);

            AssetFileDescriptor file = getResources().openRawResourceFd(
                    R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(), file.getLength());
                // The raw resource descriptor can be closed once setDataSource has taken it.
                file.close();
                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                mediaPlayer.prepare();
            } catch (IOException e) {
                mediaPlayer = null;
            }
        }
    }

    private void playBeepSoundAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    /**
     * This is a field initializer, so it runs when the object is built, before onResume calls
     * initBeepSound.
     */
    private final MediaPlayer.OnCompletionListener beepListener = new LoopPlaybackListener(this);


}
