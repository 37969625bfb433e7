/*
 * Relays recognition events to a single swappable RecognitionCallback, running each delivery on
 * the given executor. Speech-flow events become ResultDispatchTask instances, while errors, locale
 * changes and audio completion run as lambdas. The listener is read when the task runs, not when
 * it is queued, so after release() clears it any still-queued events are logged and dropped.
 * pendingBundle, set by onStarted, is merged into partial and final results and reset to
 * Bundle.EMPTY at speech boundaries.
 */
package app.result.dispatch;

import android.os.Bundle;
import android.util.Log;

import text.StringFormatter;

import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.Executor;

public final class ListenerRelay implements RecognitionListener {
    public final String logTag;
    public final Executor executor;
    /**
     * Set through onEvent and cleared by release(). While it is null, events are discarded.
     */
    public RecognitionCallback listener;
    /**
     * Extras from onStarted that are copied into every later partial and final result until reset.
     */
    public Bundle pendingBundle;

    public ListenerRelay(String a_tag, Executor a_executor) {
        this.logTag = StringFormatter.concat(a_tag, "@L");
        Log.i(logTag, "InternalListener : " + a_executor);

        this.executor = a_executor;
    }

    @Override
    public void onStarted(Bundle bundle) {
        pendingBundle = bundle;
    }

    @Override
    public void onEvent(RecognitionCallback a_listener, String obtainedBy) {
        Log.i(logTag, "setListener " + a_listener + ", " + obtainedBy);
        this.listener = a_listener;
    }

    @Override
    public void onAudioConsumeCompleted() {
        executor.execute(() -> {
            Log.i(logTag, "onAudioConsumeCompleted : " + listener);
            // The log line runs even when the listener is null.
            Optional.ofNullable(listener).ifPresent(RecognitionCallback::onAudioConsumeCompleted);
        });
    }

    // Implement methods of RecognitionListener
    @Override
    public void onBeginningOfSpeech(Bundle bundle) {
        ResultDispatchTask resultDispatchTask = new ResultDispatchTask(this, bundle, 1);
        executor.execute(resultDispatchTask);
        // Reset after queuing. Bundle.EMPTY adds nothing when it is later merged with putAll.
        pendingBundle = Bundle.EMPTY;
    }

    @Override
    public void onEndOfSpeech(Bundle bundle) {
        ResultDispatchTask resultDispatchTask = new ResultDispatchTask(this, bundle, 3);
        executor.execute(resultDispatchTask);
        pendingBundle = Bundle.EMPTY;
    }

    @Override
    public void onError(int i, Bundle bundle) {
        executor.execute(() -> {
            Log.e(logTag, "onError : " + i + ", " + bundle + ", " + listener);
            Optional.ofNullable(listener).ifPresent(callback -> callback.onError(i, bundle));
        });
    }

    @Override
    public void onLocaleChanged(Locale a_locale, Bundle extras) {
        if (a_locale != null) {
            Log.d(logTag, "DEBUG LOC::" + a_locale);
            this.executor.execute(() -> {
                Log.i(logTag, "onLocaleChanged : " + a_locale + ", " + listener);
                // Nothing is delivered once the listener has been released.
                Optional.ofNullable(listener).ifPresent(callback -> callback.onLocaleChanged(a_locale, extras));
            });
        } else {
            Log.w(logTag, "onLocaleChanged : locale is null so ignored.");
        }
    }

    @Override
    public void onPartialResults(Bundle snapshot) {
        // The caller's snapshot is changed in place, so pending keys overwrite same-named keys it
        // already has. pendingBundle is not reset here, so each partial until the next reset gets
        // the same extras.
        if (snapshot != null) {
            if (pendingBundle != null) {
                snapshot.putAll(pendingBundle);
            }
            Log.d(logTag, "DEBUG PAR::" + snapshot);
            ResultDispatchTask resultDispatchTask = new ResultDispatchTask(this, snapshot, 0);
            executor.execute(resultDispatchTask);
        } else {
            Log.w(logTag, "onPartialResults : partial is null so ignored.");
        }
    }

    @Override
    public void onReadyForSpeech(Bundle bundle) {
        // Code 4 reaches the default branch of ResultDispatchTask, which calls onReadyForSpeech.
        ResultDispatchTask resultDispatchTask = new ResultDispatchTask(this, bundle, 4);
        executor.execute(resultDispatchTask);
    }

    @Override
    public void onResults(Bundle bundle) {
        if (bundle != null) {
            if (pendingBundle != null) {
                bundle.putAll(pendingBundle);
            }
            Log.d(logTag, "DEBUG RES::" + bundle);
            // Code 2 maps to onResults in ResultDispatchTask.
            ResultDispatchTask resultDispatchTask = new ResultDispatchTask(this, bundle, 2);
            executor.execute(resultDispatchTask);
        } else {
            Log.w(logTag, "onResults : result is null so ignored.");
        }
        // Runs even when the bundle was null, so a dropped result still clears the pending extras.
        pendingBundle = Bundle.EMPTY;
    }

    @Override
    public void release() {
        // Clearing the listener through onEvent keeps its log line. Tasks already queued then
        // deliver nothing.
        onEvent(null, "released");
    }
}
