/*
 * Builds audio sessions for spotter input. The constructor fixes the source and audio parameters,
 * and it installs an identity reader pipe through SwitchFunction selector 5. createAudioSession
 * then packs the current keyword into a Bundle and creates a session without listeners, set to
 * play no tones. setSpotterKeyword must run before createAudioSession for the keyword to reach the
 * session.
 */
package com.samsung.phoebus.audio;

import android.os.Binder;
import android.os.Bundle;

import com.samsung.android.bixby.wakeup.SpotterListener;
import com.samsung.phoebus.audio.session.AudioSession;

import app.bluetooth.Logger3;

/**
 * Phoebus audio session with spotter audio source
 */

public class PhSpotterAudioSession extends PhAudioSession {

    private static final String TAG = "PhSpotterAudioSession";

    private final AudioSrc mAudioSrc;
    private final AudioParams mAudioParams;

    /**
     * Starts empty, so a session created before setSpotterKeyword carries an empty keyword.
     */
    private String keyword = "";
    private SpotterListener listener;

    public PhSpotterAudioSession(AudioSrc audioSrc) {
        Logger3.d(TAG, "constructor : " + audioSrc);
        mAudioSrc = audioSrc;
        // Starts from the default parameters and changes only the channel setting.
        AudioParams.Builder builder = new AudioParams.Builder(AudioParams.defaultSecParams);
        // Only the OPTIMAL and ECHO_CANCELLED sources get channel 16; every other source keeps the
        // default channel.
        if (audioSrc == AudioSrc.OPTIMAL || audioSrc == AudioSrc.ECHO_CANCELLED)
            builder.setChannel(16);
        mAudioParams = builder.build();
        mApplyPipeOnReader = new SwitchFunction(5);
    }

    @Override
    public AudioSession createAudioSession() {
        Logger3.i(TAG, "createAudioSession with listener null");
        Bundle bundle = new Bundle();
        // The keyword is read at creation time, so later keyword changes affect only sessions
        // created afterwards.
        bundle.putString("spotterKeyword", keyword);
        final AudioSession audioSession =
                AudioSession.createAudioSession(mAudioSrc, mAudioParams, null, null, bundle);
        audioSession.setTonePlayMode(TonePlayMode.PLAY_NOTHING);
        return audioSession;
    }

    public void setSpotterKeyword(String keyword) {
        Logger3.i(TAG, "setSpotterKeyword : " + keyword);
        this.keyword = keyword;
    }

    public void setSpotterListener(SpotterListener listener) {
        Logger3.i(TAG, "setSpotterListener : " + listener);
    }

    @Override
    public boolean allowRecordingOnPrepare() {
        // Returns true for every source except UTTERANCE_RECORDER; for that source the answer
        // comes from AudioUtils.allowRecordingOnPrepare.
        return mAudioSrc != AudioSrc.UTTERANCE_RECORDER || AudioUtils.allowRecordingOnPrepare();
    }

    /**
     * Returns the same reader it receives, adding no processing stage, and is reached through
     * SwitchFunction selector 5.
     */
    public static AudioReader skipNoiseSuppression(AudioReader input) {
        Logger3.d(TAG, "Skip NS");
        return input;
    }

    /** Dummy binder */
    public class LocalBinder extends Binder {
        SpotterListener listener;

        public LocalBinder(SpotterListener listener) {
            // nothing to do
        }

        public SpotterListener getListener() {
            return null;
        }
    }

}
