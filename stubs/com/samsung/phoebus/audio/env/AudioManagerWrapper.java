// Stand-in for Samsung's phoebus audio SDK (com.samsung.phoebus.audio.env.AudioManagerWrapper), which no
// registry serves: audio focus requests through the application's AudioManager.
package com.samsung.phoebus.audio.env;

import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

import com.samsung.phoebus.utils.GlobalConstant;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AudioManagerWrapper {
    private static final Map<AudioManager.OnAudioFocusChangeListener, AudioFocusRequest> REQUESTS =
            new ConcurrentHashMap<>();

    private AudioManagerWrapper() {
    }

    private static AudioManager audioManager() {
        return GlobalConstant.getContext().getSystemService(AudioManager.class);
    }

    /** Returns AudioManager.AUDIOFOCUS_REQUEST_GRANTED or _FAILED. */
    public static int requestAudioFocus(AudioManager.OnAudioFocusChangeListener listener, int streamType, int durationHint) {
        AudioManager am = audioManager();
        if (am == null) {
            return AudioManager.AUDIOFOCUS_REQUEST_FAILED;
        }
        AudioAttributes attributes = new AudioAttributes.Builder().setLegacyStreamType(streamType).build();
        AudioFocusRequest request = new AudioFocusRequest.Builder(durationHint)
                .setAudioAttributes(attributes)
                .setOnAudioFocusChangeListener(listener)
                .build();
        int result = am.requestAudioFocus(request);
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            REQUESTS.put(listener, request);
        }
        return result;
    }

    public static int abandonAudioFocus(AudioManager.OnAudioFocusChangeListener listener) {
        AudioFocusRequest request = REQUESTS.remove(listener);
        AudioManager am = audioManager();
        if (request == null || am == null) {
            return AudioManager.AUDIOFOCUS_REQUEST_FAILED;
        }
        return am.abandonAudioFocusRequest(request);
    }
}
