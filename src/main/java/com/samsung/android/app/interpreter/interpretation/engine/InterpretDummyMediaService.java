/*
 * Runs a media browser service whose only job is to own an active media session that accepts play
 * and pause and turns both into one MediaEvent.PRESSED callback. Browser clients binding with the
 * media browser action get the standard browser binder and an empty root. Other binders get
 * LocalBinder, whose getService lets the caller register the listener through setEventListener.
 * The session is created in onCreate and released in onDestroy. If it is destroyed elsewhere, the
 * service stops itself.
 */
package com.samsung.android.app.interpreter.interpretation.engine;

import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.service.media.MediaBrowserService;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.media.MediaBrowserServiceCompat;

import com.samsung.android.app.interpreter.common.log.Log;
import com.samsung.android.app.interpreter.interpretation.engine.data.MediaEvent;

import java.util.function.Consumer;

public class InterpretDummyMediaService extends MediaBrowserServiceCompat {
    private final static String TAG = "InterpretDummyMediaService";
    MediaSessionCompat mMediaSession;
    Consumer<MediaEvent> mEventListener;
    /**
     * Handed to in-process clients that bind with any intent other than a media browser one, so
     * they can reach this instance directly.
     */
    private final IBinder mBinder = new LocalBinder();

    public class LocalBinder extends Binder {
        public InterpretDummyMediaService getService() {
            return InterpretDummyMediaService.this;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.Interpretation.i(TAG, "onStartCommand()");
        // START_STICKY asks the system to recreate the service if it is killed after being
        // started.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.Interpretation.i(TAG, "onBind()");
        if (intent != null) {
            // A null intent or any other action falls through to the local binder.
            if (MediaBrowserService.SERVICE_INTERFACE.equals(intent.getAction())) {
                return super.onBind(intent);
            }
        }
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.Interpretation.i(TAG, "onUnbind()");
        return super.onUnbind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.Interpretation.i(TAG, "onCreate()");
        mMediaSession = new MediaSessionCompat(this, TAG);

        // Play and pause both send PRESSED, so the listener sees a single toggle press and cannot
        // tell which command arrived.
        mMediaSession.setCallback(new MediaSessionCompat.Callback() {
            @Override
            public void onPlay() {
                Log.Interpretation.i(TAG, "onPlay()");
                // A play or pause that arrives before setEventListener is called is dropped.
                if (mEventListener != null) {
                    mEventListener.accept(MediaEvent.PRESSED);
                }
            }

            @Override
            public void onPause() {
                Log.Interpretation.i(TAG, "onPause()");
                if (mEventListener != null) {
                    mEventListener.accept(MediaEvent.PRESSED);
                }
            }
        }, new Handler());

        // The state stays STATE_NONE at position 0 and speed 0, but it advertises play, pause and
        // play/pause so controllers can send these commands.
        PlaybackStateCompat s = new PlaybackStateCompat.Builder()
                .setState(PlaybackStateCompat.STATE_NONE, 0L, 0.0f)
                .setActions(getSupportedActions())
                .build();

        // Store the state in the session and push it to the registered controller callbacks
        mMediaSession.setPlaybackState(s);

        // The session must be active to receive media button and transport commands.
        mMediaSession.setActive(true);

        // The token is set during onCreate so browser clients can finish connecting to this
        // service.
        setSessionToken(mMediaSession.getSessionToken());
        mMediaSession.getController().registerCallback(new MediaControllerCompat.Callback() {
            @Override
            public void onSessionDestroyed() {
                Log.Interpretation.i(TAG, "onSessionDestroyed()");
                // When the session goes away, the service has no remaining purpose, so it stops
                // itself.
                stopSelf();
            }
        });
    }

    private long getSupportedActions() {
        return PlaybackStateCompat.ACTION_PLAY
                | PlaybackStateCompat.ACTION_PAUSE
                | PlaybackStateCompat.ACTION_PLAY_PAUSE;
    }

    /**
     * No children are ever sent, since the root is always empty.
     */
    @Override
    public void onLoadChildren(String s, MediaBrowserServiceCompat.Result result) {
    }

    @Override
    public BrowserRoot onGetRoot(String s, int i, Bundle bundle) {
        // Every caller gets the same empty root, because the package name, uid and hints are
        // ignored.
        final String EMPTY_ROOT = "@empty@";
        return new BrowserRoot(EMPTY_ROOT, null);
    }

    @Override
    public void onDestroy() {
        Log.Interpretation.i(TAG, "onDestroy called");
        // The session only exists once onCreate has run.
        if (mMediaSession != null) {
            mMediaSession.release();
        }
    }

    /**
     * Only one listener is held. A later call replaces the earlier one, and null stops forwarding.
     */
    public void setEventListener(Consumer<MediaEvent> listener) {
        this.mEventListener = listener;
    }
}
