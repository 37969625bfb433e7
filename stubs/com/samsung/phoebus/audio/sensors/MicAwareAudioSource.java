// Stand-in for Samsung's phoebus audio SDK (com.samsung.phoebus.audio.sensors.MicAwareAudioSource),
// which no registry serves: a source that can tell whether the microphone may be used at all (the
// app holds RECORD_AUDIO and the microphone is not muted).
package com.samsung.phoebus.audio.sensors;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;

import com.samsung.phoebus.utils.GlobalConstant;

public interface MicAwareAudioSource {
    default boolean isMicAccessAllowed() {
        Context context = GlobalConstant.getContext();
        if (context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        AudioManager am = context.getSystemService(AudioManager.class);
        return am == null || !am.isMicrophoneMute();
    }
}
