/*
 * Plays TTS items one at a time in arrival order and speeds speech up as the backlog grows.
 * request and internal triggers are wrapped as Runnables and pushed onto a serialized action
 * subject, whose subscriber runs them in turn. A trigger polls the next item only when nothing is
 * playing and sends it through the TTS subject to a TtsPlaybackHandler on an io thread, which
 * calls playCurrent. playCurrent blocks until TtsPlayer reports completion, clears the current
 * item and triggers again, so playback chains through the queue.
 */
package com.samsung.android.app.interpreter.interpretation.engine;

import android.content.Context;

import com.samsung.android.app.interpreter.common.log.Log;
import com.samsung.android.app.interpreter.interpretation.AppResources;
import com.samsung.android.app.interpreter.interpretation.data.TtsData;
import com.samsung.android.app.interpreter.interpretation.util.TtsAudioConsumer;
import com.samsung.android.app.interpreter.voiceframework.audio.TtsPlayer;
import com.samsung.phoebus.audio.AudioReader;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.LinkedList;
import java.util.Queue;

public class QueueingTtsPlayer {
    private static final String TAG = "QueueingTtsPlayer";

    /**
     * FIFO of items still waiting to play. processNextPending polls each item once, and the
     * speech-rate calculation also reads their durations.
     */
    private final Queue<TtsData> mPendingTtsItems = new LinkedList<>();
    private final CompositeDisposable mDisposable = new CompositeDisposable();
    /**
     * observeOn(io) delivers items in order on one worker, so a blocking playCurrent holds back
     * every later item.
     */
    private final Subject<Object> mTtsSubject = PublishSubject.create();
    /**
     * Serialized so that onNext calls from different threads, including trigger from the playback
     * thread, are delivered one at a time.
     */
    private final Subject<Object> mActionSubject = PublishSubject.create().toSerialized();
    /**
     * Set when playCurrent starts and cleared when it finishes; isRunning reads it to gate the
     * queue.
     */
    private TtsData mCurrentPlayingTtsItem = null;

    public QueueingTtsPlayer(Context context) {
        // process TTS items
        Disposable ttsObserver =
                mTtsSubject.observeOn(Schedulers.io()).subscribe(new TtsPlaybackHandler(this, context));
        mDisposable.add(ttsObserver);

        // process trigger events
        Disposable actionObserver =
                mActionSubject.subscribeOn(Schedulers.io()).subscribe(action -> ((Runnable) action).run());
        mDisposable.add(actionObserver);
    }

    /**
     * The playing item is read before stop, so consume still receives it even if playCurrent
     * clears the field meanwhile.
     */
    public void cancelCurrent() {
        Log.Interpretation.i(TAG, "cancelCurrent()");
        TtsData current = mCurrentPlayingTtsItem;
        TtsPlayer.getInstance().stop();
        if (current != null) {
            TtsAudioConsumer.consume(current);
        }
    }

    /**
     * Pending items are dropped before the current one is stopped, so the trigger fired when the
     * current item ends finds an empty queue.
     */
    public void clear() {
        Log.Interpretation.i(TAG, "clear()");
        mPendingTtsItems.forEach(TtsAudioConsumer::consume);
        mPendingTtsItems.clear();
        cancelCurrent();
    }

    public boolean isRunning() {
        return mCurrentPlayingTtsItem != null;
    }

    public void release() {
        Log.Interpretation.i(TAG, "release()");
        if (!mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    /**
     * Queue changes go through the action subject instead of touching mPendingTtsItems directly
     * from the caller.
     */
    public void request(TtsData data) {
        Log.Interpretation.i(TAG, "request()");
        mActionSubject.onNext(new EventRunnable(1, this, data));
    }

    /**
     * A trigger that arrives while an item is playing is skipped; the end of playback triggers
     * again.
     */
    private void trigger() {
        Log.Interpretation.i(TAG, "trigger()");
        mActionSubject.onNext(new ActionRunnable(3, this));
    }

    private void adjustTtsSpeechRate(Context context, TtsData item) {
        // The item about to play has already been polled, so this sums only the items still
        // waiting; it is 0 when the queue is empty.
        final long pendingDuration = (Long) mPendingTtsItems.stream()
                .map(TtsData::getDuration)
                .reduce(0L, new ReduceOperator(0));
        final long totalDuration = pendingDuration + item.getDuration();

        final int maximumDuration = context.getResources().getInteger(
                AppResources.integer.max_tts_duration_milliseconds);

        float speechRate;
        // Below the limit the rate grows with the backlog: 0 waiting gives 1.0, 1 gives 1.15, 2
        // gives 1.6 - 0.3 = 1.3, 3 gives 1.4, and larger queues approach 1.6.
        if (totalDuration < maximumDuration) {
            switch (mPendingTtsItems.size()) {
                case 1:
                    speechRate = 1.15f;
                    break;
                case 0:
                    speechRate = 1.0f;
                    break;
                default:
                    speechRate = 1.6f - (0.6f / mPendingTtsItems.size());
                    break;
            }
        } else {
            // always fastest speech rate
            speechRate = 1.6f;
        }

        final TtsPlayer ttsPlayer = TtsPlayer.getInstance();
        ttsPlayer.setSpeechRate(speechRate);
        Log.Common.i(TAG, "pendingSize=" + mPendingTtsItems.size() + "|totalDuration="
                + totalDuration + "|maximumDuration=" + maximumDuration + "|speechRate="
                + speechRate);
    }

    public static void playItem(QueueingTtsPlayer player, Context context, TtsData data) {
        player.playCurrent(context, data);
    }

    public static void noOp() {
        doNothing();
    }

    public static void enqueue(QueueingTtsPlayer player, TtsData data) {
        player.addPending(data);
    }

    public static void playAudio(Context context, TtsData data, CompletableEmitter emitter) {
        startPlayback(context, data, emitter);
    }

    public static void processNext(QueueingTtsPlayer player) {
        player.processNextPending();
    }

    private static void doNothing() {}

    private static void startPlayback(Context context, TtsData data, CompletableEmitter emitter) {
        TtsPlayer ttsPlayer = TtsPlayer.getInstance();
        AudioReader audioData = data.getAudioData();
        // The start callback does nothing; only the finish callback matters to the caller.
        Runnable onStart = QueueingTtsPlayer::noOp;
        // completes the emitter when playback finishes
        ttsPlayer.play(context, audioData, null, onStart, new ActionRunnable(2, emitter));
    }

    private void playCurrent(Context context, TtsData item) {
        mCurrentPlayingTtsItem = item;
        Log.Interpretation.i(TAG, "tts start : " + item);

        // speed control
        adjustTtsSpeechRate(context, item);

        // Completable.create calls TtsPlaybackHandler.subscribe, which starts playback.
        // blockingAwait keeps this io thread waiting until the emitter completes.
        Completable playback = Completable.create(new TtsPlaybackHandler(context, item))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
        playback.blockingAwait();

        Log.Interpretation.i(TAG, "tts end : " + item);
        // The field is cleared before trigger so that processNextPending sees the player idle and
        // starts the next item.
        mCurrentPlayingTtsItem = null;

        trigger();
    }

    private void addPending(TtsData data) {
        mPendingTtsItems.add(data);
        trigger();
    }

    private void processNextPending() {
        Log.Interpretation.i(TAG, "trigger() : " + mPendingTtsItems.size());
        // At most one item plays at a time; items added during playback wait for the trigger from
        // playCurrent.
        if (isRunning()) {
            Log.Interpretation.i(TAG, "trigger() - already running skip");
            return;
        }

        if (mPendingTtsItems.isEmpty()) {
            Log.Interpretation.i(TAG, "trigger() - empty skip");
            return;
        }

        final TtsData next = mPendingTtsItems.poll();
        Log.Interpretation.i(TAG, "trigger() next : " + next);
        mTtsSubject.onNext(next);
    }
}
