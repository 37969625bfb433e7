/*
 * Switches an interpreter audio mode through AudioManager parameters and tracks normal and
 * listening sessions with two flags. Starting a session sets its flag and sends its mode value.
 * Stopping clears the flag and sends the stop value only once neither flag is set. Every start and
 * stop sends nothing when SupportFeatureUtils reports no interpreter audio path.
 */
package com.samsung.android.app.interpreter.voiceframework.util;

import android.content.Context;
import android.media.AudioManager;

import java.util.concurrent.atomic.AtomicBoolean;

import app.bluetooth.Logger2;

public class AudioParameterUtils {
    private static final String AUDIO_PARAMETER_INTERPRETER_MODE = "g_interpreter_mode";
    private static final String TAG = "AudioParameterUtils";
    private static final AtomicBoolean mListenBoolean = new AtomicBoolean();
    private static final AtomicBoolean mNormalBoolean = new AtomicBoolean();

    private static void checkReallyStop(Context context) {
        // Example: start normal, start listening, then stop listening leaves normal set, so
        // nothing is sent. A later stop normal clears both flags and sends mode 0.
        if (!mNormalBoolean.get() && !mListenBoolean.get()) {
            setStopInterpreterMode(context);
        }
    }

    private static void setInterpretAudioParameter(Context context, String mode) {
        if (SupportFeatureUtils.isSupportInterpretAudioPath()) {
            setParameter(context, mode);
        } else {
            Logger2.log(5, "AudioParameterUtils", "Interpreter audio path is not supported.");
        }

    }

    /**
     * Public and unguarded, so it skips the support check that the mode methods apply.
     */
    public static void setParameter(Context context, String audioParameter) {
        Logger2.log(4, "AudioParameterUtils", "setParameter : " + audioParameter);
        AudioManager audioManager = context.getSystemService(AudioManager.class);
        if (audioManager != null) {
            audioManager.setParameters(audioParameter);
        } else {
            Logger2.w("AudioParameterUtils", "AudioManager is null.");
        }

    }

    public static void setStartListeningMode(Context context) {
        mListenBoolean.set(true);
        // Overwrites any mode set by setStartNormalMode. Stopping listening later does not send
        // mode 1 again.
        setInterpretAudioParameter(context, "g_interpreter_mode=2");
    }

    public static void setStartNormalMode(Context context) {
        mNormalBoolean.set(true);
        setInterpretAudioParameter(context, "g_interpreter_mode=1");
    }

    private static void setStopInterpreterMode(Context context) {
        setInterpretAudioParameter(context, "g_interpreter_mode=0");
    }

    public static void setStopListeningMode(Context context) {
        Logger2.log(4, "AudioParameterUtils", "setStopListeningMode");
        mListenBoolean.set(false);
        checkReallyStop(context);
    }

    public static void setStopNormalMode(Context context) {
        Logger2.log(4, "AudioParameterUtils", "setStopNormalMode");
        mNormalBoolean.set(false);
        checkReallyStop(context);
    }
}
