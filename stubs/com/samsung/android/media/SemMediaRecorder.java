// Stand-in for Samsung's MediaRecorder extension semGetInputSource, which only Samsung's framework
// has: it maps an audio source to the device's own input source for it. The callers keep the call;
// stock Android has no such mapping, so a stock source maps to itself and any other value is refused.
package com.samsung.android.media;

import android.media.MediaRecorder;

public final class SemMediaRecorder {
    private SemMediaRecorder() {
    }

    public static int semGetInputSource(int source) {
        if (source < MediaRecorder.AudioSource.DEFAULT || source > MediaRecorder.AudioSource.VOICE_PERFORMANCE) {
            throw new IllegalArgumentException("no input source for " + source);
        }
        return source;
    }
}
