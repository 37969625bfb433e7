/*
 * Runs one of several unrelated deferred actions selected by the type code. Its three arguments
 * are passed untyped in first, second and third and cast per case. Each case returns right after
 * its action.
 */
package app.result.dispatch;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import app.format.DurationFormatter;
import app.metadata.loader.AsrEngine;
import app.platform.PlatformInfo;
import app.shader.MultiActionConsumer;

import com.samsung.android.app.interpreter.common.samsungaccount.SaRequiredConsentTask;
import com.samsung.android.app.interpreter.common.samsungaccount.SaTokenTask;
import com.samsung.phoebus.audio.output.TonePlayerFactory;

import java.io.InputStream;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.ThreadPoolExecutor;

public final class TaskRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int type;

    public TaskRunnable(Object first, Object second, Object third, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                // Arguments are (ListenerRelay, Locale, Bundle). The relay's listener is read at
                // run time, so nothing is sent after release.
                ListenerRelay listenerRelay = (ListenerRelay) this.first;
                Locale loc = (Locale) this.second;
                Log.i(listenerRelay.logTag, "onLocaleChanged : " + loc + ", " + listenerRelay.listener);
                Optional.ofNullable(listenerRelay.listener).ifPresent(new MultiActionConsumer(1, loc, (Bundle) this.third));
                return;
            }
            // Arguments are (AsrEngine, SpeechRecognitionConfig, InputStream). Recognition runs on
            // whichever thread executes this task.
            case 1: {
                ((AsrEngine) this.first).recognize((SpeechRecognitionConfig) this.second, (InputStream) this.third);
                return;
            }
            case 2: {
                X1.m_2 loader = (X1.m_2) this.first;
                PlatformInfo platform = (PlatformInfo) this.second;
                ThreadPoolExecutor execCompat = (ThreadPoolExecutor) this.third;
                // Anything thrown in the try, including the null-provider case and any cast
                // failure, goes to platform.onLoadFailed. execCompat is then shut down so it
                // accepts no further work.
                try {
                    X1.f_2 providerCompat = DurationFormatter.createEmojiConfig(loader.a);
                    if (providerCompat == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    X1.r_2 metadataLoader = (X1.r_2) ((X1.i_2) providerCompat.b);
                    // The executor is assigned while holding that object's lock, before the
                    // callback is registered below.
                    synchronized (metadataLoader.d) {
                        metadataLoader.f = execCompat;
                    }
                    ((X1.i_2) providerCompat.b).a(new X1.l_2(platform, execCompat));
                    return;
                } catch (Throwable throwable) {
                    platform.onLoadFailed(throwable);
                    execCompat.shutdown();
                    return;
                }
            }
            case 3: {
                // Arguments are (listener List, task, Bundle extras). This case and the next both
                // pass them to a static error dispatcher.
                SaRequiredConsentTask consentTask = (SaRequiredConsentTask) this.second;
                Bundle extras = (Bundle) this.third;
                SaRequiredConsentTask.dispatchErrorResult((List) this.first, consentTask, extras);
                return;
            }
            case 4: {
                SaTokenTask tokenTask = (SaTokenTask) this.second;
                Bundle extras = (Bundle) this.third;
                SaTokenTask.notifyErrorListeners((List) this.first, tokenTask, extras);
                return;
            }
            default: {
                // Arguments are (Context, Locale, String id), passed straight through.
                Locale loc = (Locale) this.second;
                String uuid = (String) this.third;
                TonePlayerFactory.a((Context) this.first, loc, uuid);
            }
        }
    }
}
