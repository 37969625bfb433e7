/*
 * Media-browser connection callback for the owner. Once the browser connects, it posts a playback
 * 100 ms later on the owner's main handler. That playback creates a MediaPlayer from R.raw.empty
 * at zero volume, then starts, stops and releases it at once. AudioDeviceMonitor calls sharing one
 * uptime timestamp bracket it. A failed connection is only logged.
 */
package com.samsung.android.app.interpreter.interpretation.engine;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.SystemClock;

import com.samsung.android.app.interpreter.common.log.Log;
import com.samsung.android.app.interpreter.voiceframework.R;
import com.samsung.phoebus.audio.AudioDeviceMonitor;

class BluetoothEventHandler$3 extends android.support.v4.media.MediaBrowserCompat.ConnectionCallback {
    final BluetoothEventHandler owner;

    public BluetoothEventHandler$3(BluetoothEventHandler handler) {
        super();
        owner = handler;
    }

    @Override
    public void onConnected() {
        Log.Interpretation.i("BluetoothEventHandler", "onConnected()");
        BluetoothEventHandler.getMainHandler(owner).postDelayed(this::playDummyAudio, 100);
    }

     @Override
    public void onConnectionFailed() {
        Log.Interpretation.e("BluetoothEventHandler", "onConnectionFailed()");
    }

     void playDummyAudio() {
        Context mContext;
        Log.Interpretation.i("BluetoothEventHandler", "Play dummy audio");
        long timestampMillis = SystemClock.uptimeMillis();
        mContext = BluetoothEventHandler.getContext(owner);
        MediaPlayer mp = MediaPlayer.create(mContext, R.raw.empty);
        mp.setVolume(0.0f, 0.0f);
        // playerWillStart and playerDone get the same timestamp, pairing both notifications with
        // this single playback.
        AudioDeviceMonitor.playerWillStart(timestampMillis);
        mp.start();
        mp.stop();
        mp.release();
        AudioDeviceMonitor.playerDone(timestampMillis);
    }
}
