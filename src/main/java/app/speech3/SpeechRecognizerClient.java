package app.speech3;

import app.logging.TraceLog;

import app.settings.SettingsHolder;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.sdk.scs.ai.asr.RemoteServiceExecutor;
import com.samsung.android.sdk.scs.ai.asr.c_2;
import com.samsung.android.sdk.scs.ai.asr.tasks.IdleTask;
import com.samsung.android.sdk.scs.ai.asr.tasks.SttRecognitionTask;

import java.io.InputStream;

public final class SpeechRecognizerClient {
    public final c_2 recognizer;

    /**
     * Start failures reach the listener as onError calls rather than as exceptions.
     */
    public SpeechRecognizerClient(Context context, RecognitionListener listener) {
        super();
        this.recognizer = new c_2(context, listener);
    }

    /**
     * Release is one-way: setting f here makes any later start report error 15 instead of running.
     */
    public final void release() {
        c_2 control = this.recognizer;
        control.f = true;
        String tag = control.a_3;
        TraceLog.info(tag, "release");
        TraceLog.info(tag, "cancel");
        // A present task is cancelled only when its b() check is false. It is then released and
        // dropped, so a second release only logs.
        if(control.e != null && !control.e.b()) {
            control.e.c();
        }

        if(control.e != null) {
            control.e.g("release");
        }

        control.e = null;
    }

    /**
     * Checks run in order. An unavailable feature gives error -1, a released recognizer gives
     * error 15, and otherwise a task runs.
     */
    public final void start(RecognitionRequest request, InputStream stream) {
        c_2 control = this.recognizer;
        if(SettingsHolder.checkFeature(control.c, "FEATURE_SPEECH_RECOGNITION") != 0) {
            control.d.onError(-1, "SpeechRecognizerService is UNAVAILABLE", new Bundle());
            TraceLog.error(control.a_3, "start failed");
        }
        else if(!control.f) {
            RemoteServiceExecutor executor = control.b;
            // When not connected, an IdleTask is queued before the recognition task.
            if(!executor.isConnected()) {
                executor.execute(new IdleTask());
            }

            TraceLog.info(control.a_3, "start");
            // The task is stored so release can cancel it, and each start replaces any earlier
            // reference.
            executor.execute(control.e = new SttRecognitionTask(request, stream, control.d));
        }
        else {
            control.d.onError(15, "SpeechRecognizer is UNINITIALIZED", new Bundle());
            TraceLog.error(control.a_3, "start failed");
        }

        // This line logs on every path, including both failure branches.
        TraceLog.log("SpeechRecognizer", "started");
    }
}
