/*
 * Packs many small callbacks into one Consumer. The kind fixed at construction picks a branch in
 * accept, and target is cast to whatever that branch needs, so pairing a kind with the wrong
 * target or argument type fails with ClassCastException at call time. Most branches forward the
 * argument to the target: they store a translation state, add or print a string, start a report
 * entry, chain pipes, fail a translation or announce that recording started. Kind 0 reports
 * onStarted to a RecognitionListener.
 */
package app.result.dispatch;

import android.os.Bundle;
import android.util.Log;

import app.speech.impl.AudioSource;
import app.speech.impl.AudioStreamSource;
import app.stt.SttTaskKey;
import app.translation.ErrorCode;
import app.translation.TranslationSession;
import app.translation.TranslationState;

import com.samsung.android.app.interpreter.common.translator.OnDeviceTranslator;
import com.samsung.android.app.interpreter.voiceframework.report.InterpretReportEntry;
import com.samsung.android.app.interpreter.voiceframework.report.ReportGenerator;
import com.samsung.android.sdk.scs.ai.asr.tasks.SttRecognitionTask;
import com.samsung.android.sivs.ai.sdkcommon.translation.LanguageDirection;
import com.samsung.phoebus.audio.AudioReader;
import com.samsung.phoebus.pipe.PipeCompletable;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.function.Consumer;

public final class DispatchConsumer
implements Consumer {
    public final int kind;
    public final Object target;

    public DispatchConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object object) {
        // Any kind outside 0 to 9 lands in default, which returns, so only kind 0 reaches the
        // onStarted call below the switch.
        switch (this.kind) {
            default: {
                Map.Entry entry = (Map.Entry)object;
                LanguageDirection key = (LanguageDirection)entry.getKey();
                // The entry's Integer value goes through TranslationState.of before it is stored
                // under its direction key, replacing any earlier state for that direction.
                TranslationState state = TranslationState.of((Integer)entry.getValue());
                ((Map)this.target).put(key, state);
                return;
            }
            case 9: {
                SttTaskKey taskKey = SttRecognitionTask.taskKey;
                ((SttRecognitionTask)this.target).acceptText((String)object);
                return;
            }
            case 8: {
                ((ArrayList)this.target).add((String)object);
                return;
            }
            case 7: {
                ((PrintStream)this.target).println((String)object);
                return;
            }
            case 6: {
                ((ReportGenerator)this.target).newEntry((String)object);
                return;
            }
            case 5: {
                InterpretReportEntry.notifyConsumer((String)this.target, (Consumer)object);
                return;
            }
            case 4: {
                ((PipeCompletable)this.target).append((PipeCompletable)object);
                return;
            }
            case 3: {
                OnDeviceTranslator.failTranslation((TranslationSession)this.target, (ErrorCode)object);
                return;
            }
            case 2: {
                // Kinds 1 and 2 both hand an audio source to the listener's same-speaker consumer.
                // Kind 2 unwraps it from an AudioStreamSource, and kind 1 passes the AudioReader
                // target as it is.
                SpeechDetectListener listener = (SpeechDetectListener)object;
                AudioSource audioSource = ((AudioStreamSource)this.target).source;
                Log.i(listener.logTag, "onRecordingStarted");
                listener.sameSpeakerConsumer.accept(audioSource);
                return;
            }
            case 1: {
                SpeechDetectListener listener = (SpeechDetectListener)object;
                Log.i(listener.logTag, "onRecordingStarted");
                listener.sameSpeakerConsumer.accept((AudioReader)this.target);
                return;
            }
            case 0: 
        }
        ((RecognitionListener)this.target).onStarted((Bundle)object);
    }
}
