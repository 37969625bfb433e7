/*
 * Handles events on an AsrEngine, picked by the type code: an error from recognition, the start of
 * detected speech, or, for any other code, a locale change forwarded to the engine's listener.
 * Speech start builds a RecognitionRequest from the engine's LidConfig and streams the reader's
 * audio to a freshly supplied recognizer client. Error handling undoes that bookkeeping. The
 * engine's activeTags set ties the two together: a recognition tag is added once streaming starts
 * and removed when its error arrives.
 */
package app.result.dispatch;

import android.os.Bundle;
import android.util.Log;

import app.audio.dump.FileDumpWrapper;
import app.audio.dump.ReaderWrapper;
import app.metadata.loader.AsrEngine;
import app.speech.ManagedSpeechRecognizer;
import app.speech.SpeechResultCallback;
import app.speech2.TaskQueue;
import app.speech3.RecognitionMode;
import app.speech3.RecognitionRequest;
import app.speech3.RecognitionRequestBuilder;
import app.stt.ScsSttRecognizer;
import app.stt.SttResultListener;

import com.samsung.android.app.interpreter.interpretation.engine.listening.ResultTextMapper;
import com.samsung.phoebus.audio.AudioReader;
import com.samsung.phoebus.audio.beta.AudioInputStream;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.function.BiConsumer;
import java.util.stream.Stream;

public final class RecognitionAcceptor implements BiConsumer {
    public final int type;
    public final AsrEngine recognizer;

    public RecognitionAcceptor(AsrEngine a_recognizer, int p_type) {
        this.type = p_type;
        this.recognizer = a_recognizer;
    }

    @Override
    public void accept(Object p_first, Object p_second) {
        switch (type) {
            case 0: {
                // Arguments are (Integer error code, Bundle carrying recognition_tag).
                int a_errorCode = (Integer) p_first;
                Bundle a_bundle = (Bundle) p_second;
                AsrEngine a_asrEngine = this.recognizer;
                SpeechRecognitionConfig a_srConfig = ((LidConfig) a_asrEngine.config).recognitionConfig;

                if (a_srConfig.isContinuousListeningEnabled()) {
                    // in continuous listening, error 7 does not run the lifecycle task
                    if (a_errorCode != 7)
                        ((Executor) a_asrEngine.executor).execute(new LifecycleRunnable(a_asrEngine, 0));
                } else {
                    ((Executor) a_asrEngine.executor).execute(new LifecycleRunnable(a_asrEngine, 0));
                }

                // The listener gets a new bundle holding only the tag, not the incoming bundle's
                // other keys. A missing tag is reported as -1.
                Bundle results = new Bundle();
                long tag = a_bundle.getLong("recognition_tag", -1L);
                results.putLong("recognition_tag", tag);
                HashSet<Long> tagArray = (HashSet) a_asrEngine.activeTags;
                // Removing a tag that was never added, such as -1, leaves the set unchanged.
                tagArray.remove(tag);

                ((RecognitionListener) a_asrEngine.listener).onError(a_errorCode, results);
                Log.d((String) a_asrEngine.tag, "removed :: " + tag + ", size : " + tagArray.size());
                break;
            }


            case 1: {
                AsrEngine a_asrEngine = this.recognizer;
                // Arguments are (AudioReader, Long recognition tag).
                AudioReader a_reader = (AudioReader) p_first;
                Long a_tagValue = (Long) p_second;
                long a_recTag = a_tagValue;
                LidConfig a_uidConfig = (LidConfig) a_asrEngine.config;
                SpeechRecognitionConfig a_srConfig = a_uidConfig.recognitionConfig;

                // Only the first speech start seeds lastActivityTime with its tag. Later tags
                // leave it as is, so later requests reuse that first value as their timestamp.
                if (a_srConfig.lastActivityTime == 0L) {
                    a_srConfig.lastActivityTime = a_recTag;
                }
                ScsSttRecognizer a_sttRecognizer = (ScsSttRecognizer) a_asrEngine.sttRecognizer;
                Log.i("ScsSttRecognizer", "start");
                RecognitionRequestBuilder a_builder = new RecognitionRequestBuilder();
                a_builder.serviceId = a_uidConfig.recognitionConfig.getServiceId();
                Locale a_locale = a_builder.locale = a_uidConfig.recognitionConfig.getLocale();
                // The secondary locale falls back to the primary here, but it is overwritten below
                // with the config's secondary locale.
                if (a_builder.secondaryLocale == null) {
                    a_builder.secondaryLocale = a_locale;
                }
                // Only RecognizerType.ON_DEVICE selects local mode. Every other type goes to the
                // network.
                a_builder.mode = a_uidConfig.recognitionConfig.getRecognizerType() == RecognizerType.ON_DEVICE
                        ? RecognitionMode.LOCAL
                        : RecognitionMode.NETWORK;
                a_builder.epdTimeout = a_uidConfig.recognitionConfig.getEpdTimeout();
                a_builder.setProfanityFilter(a_uidConfig.recognitionConfig.getProfanityFilter());
                a_builder.partialResultEnabled = a_uidConfig.recognitionConfig.isPartialResultEnabled();
                SpeechRecognitionConfig a_currentConfig = a_uidConfig.recognitionConfig;
                long a_activityTime = a_currentConfig.lastActivityTime;
                // A positive time is passed through and zero is written as zero. A negative value
                // leaves the builder's own timestamp untouched.
                if (a_activityTime > 0L) {
                    a_builder.timestamp = a_activityTime;
                }
                if (a_activityTime == 0L) {
                    a_builder.timestamp = 0L;
                }
                a_builder.secondaryLocale = a_currentConfig.getSecondaryLocale();
                // Preferred locales are set on the request and also sent as a string list under
                // preferredLocale in its extras.
                if (a_uidConfig.recognitionConfig.getPreferredLocales() != null) {
                    a_builder.preferredLocales = a_uidConfig.recognitionConfig.getPreferredLocales();
                    Bundle a_localeBundle = new Bundle();
                    ArrayList<String> a_localeList = new ArrayList<>();
                    Stream.of(a_builder.preferredLocales)
                            .map(new ResultTextMapper(3))
                            .forEach(new ActionConsumer(8, a_localeList));
                    a_localeBundle.putStringArrayList("preferredLocale", a_localeList);
                    a_builder.putExtras(a_localeBundle);
                }

                Bundle a_extras = new Bundle();
                int a_sampleRate = a_uidConfig.recognitionConfig.getSampleRate();
                // source_sample_rate is sent only when the configured rate differs from the
                // reader's, e.g. config 16000 against a reader at 48000.
                if (a_sampleRate != a_reader.getSampleRate()) {
                    a_extras.putInt("source_sample_rate", a_sampleRate);
                }
                Bundle a_rawConfig = a_uidConfig.recognitionConfig.getRawConfig();
                // Raw config goes in twice: nested under rawConfig and flattened into the top
                // level, where a key named source_sample_rate would replace the value set above.
                if (a_rawConfig != null && !a_rawConfig.isEmpty()) {
                    a_extras.putBundle("rawConfig", a_rawConfig);
                    a_extras.putAll(a_rawConfig);
                }
                try {
                    a_builder.putExtras(a_extras);
                    Log.e("ScsSttRecognizer", "put bundle success " + a_extras);
                } catch (NoSuchMethodError e) {
                    Log.e("ScsSttRecognizer", "ai-scs SDK does not support details yet. plz version up");
                }
                RecognitionRequest a_request = a_builder.build();
                // Locking on the interned string literal shares one lock with any other code
                // synchronizing on the same literal, so fetching the client and starting
                // recognition do not interleave with it.
                synchronized ("ScsSttRecognizer") {
                    // A client is taken from the supplier for each recognition and stored on the
                    // recognizer before use.
                    a_sttRecognizer.client = (ManagedSpeechRecognizer) ((TaskQueue) a_sttRecognizer.clientSupplier).get();
                    File a_dumpFile = a_uidConfig.recognitionConfig.getDumpFile();
                    ReaderWrapper a_wrapper = a_dumpFile != null
                            ? new FileDumpWrapper(a_dumpFile, null)
                            : ReaderWrapper.DEFAULT;
                    ((ManagedSpeechRecognizer) a_sttRecognizer.client).recognize(
                            a_request,
                            new AudioInputStream(a_wrapper.wrap(a_reader, a_recTag)),
                            new SpeechResultCallback((SttResultListener) a_sttRecognizer.resultListener, a_recTag, a_reader.getOffset())
                    );
                }
                ((HashSet) a_asrEngine.activeTags).add(a_tagValue);
                Log.i((String) a_asrEngine.tag, "onSpeechDetected : " + a_recTag + ", active size : " + ((HashSet) a_asrEngine.activeTags).size());
                break;
            }


            // Any other code forwards (Locale, Bundle) unchanged to the engine's listener.
            default: {
                ((RecognitionListener) this.recognizer.listener).onLocaleChanged((Locale) p_first, (Bundle) p_second);
                break;
            }
        }
    }

}
