/*
 * Starts and stops speech recognition through a SpeechRecognizerControl created from the context
 * and listener. start checks feature availability and the closed flag, connects the executor with
 * an idle task when needed, then runs a new recognition task and keeps it in sttTask. release
 * marks the control closed and cancels and drops that task. Errors are reported through the
 * control's config instead of being thrown.
 */
package app.speech3;

import app.logging.TraceLog;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.sdk.scs.ai.asr.RemoteServiceExecutor;
import com.samsung.android.sdk.scs.ai.asr.SpeechRecognizerControl;
import com.samsung.android.sdk.scs.ai.asr.tasks.IdleTask;
import com.samsung.android.sdk.scs.ai.asr.tasks.SttRecognitionTask;

import java.io.InputStream;

import settings.SettingsHolder;

public final class SpeechRecognizerClient {
    public final SpeechRecognizerControl recognizer;

    public SpeechRecognizerClient(Context context, RecognitionListener listener) {
        super();
        this.recognizer = new SpeechRecognizerControl(context, listener);
    }

    /**
     * Release is one-way: setting closed here makes any later start report error 15 instead of running.
     */
    public final void release() {
        SpeechRecognizerControl control = this.recognizer;
        control.closed = true;
        String tag = control.logTag;
        TraceLog.info(tag, "release");
        TraceLog.info(tag, "cancel");
        // A present task is cancelled only when it is not cancelled already. It is then released and
        // dropped, so a second release only logs.
        if(control.sttTask != null && !control.sttTask.isCancelled()) {
            control.sttTask.cancel();
        }

        if(control.sttTask != null) {
            control.sttTask.release("release");
        }

        control.sttTask = null;
    }

    public final void start(RecognitionRequest request, InputStream stream) {
        SpeechRecognizerControl control = this.recognizer;
        // Any nonzero result from the feature check counts as unavailable and is reported as error
        // -1, before the closed flag is even looked at.
        if(SettingsHolder.checkFeature(control.context, "FEATURE_SPEECH_RECOGNITION") != 0) {
            control.config.onError(-1, "SpeechRecognizerService is UNAVAILABLE", new Bundle());
            TraceLog.error(control.logTag, "start failed");
        }
        else if(!control.closed) {
            RemoteServiceExecutor executor = control.executor;
            if(!executor.isConnected()) {
                executor.execute(new IdleTask());
            }

            TraceLog.info(control.logTag, "start");
            // Each start replaces the reference in sttTask without touching an earlier task, so
            // release acts only on the most recent one.
            executor.execute(control.sttTask = new SttRecognitionTask(request, stream, control.config));
        }
        else {
            control.config.onError(15, "SpeechRecognizer is UNINITIALIZED", new Bundle());
            TraceLog.error(control.logTag, "start failed");
        }

        // This line runs on every path, including both failures.
        TraceLog.log("SpeechRecognizer", "started");
    }
}
