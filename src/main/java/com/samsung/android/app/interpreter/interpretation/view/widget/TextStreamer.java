/*
 * Reveals a text gradually, one word every 150 ms or one character every 50 ms, and keeps the
 * shown part in mPrinted and the rest in mRemain. start pushes a DeferredRunnable that calls
 * startStreaming, and then publish pushes a TextStreamerRunnable, both onto a PublishSubject whose
 * subscriber runs each Runnable. publishNextChunk moves one chunk across, posts a
 * TextStreamerRunnable to the Android main thread and re-arms itself through an RxJava timer. It
 * stops re-arming once stop() clears mIsRunning, or once mRemain is empty after end() has been
 * called. The subject subscription and every pending timer share one CompositeDisposable, so
 * release() cancels them together.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget;

import com.samsung.android.app.interpreter.common.log.Log;
import com.samsung.android.app.interpreter.common.utils.Extensions;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.observers.DisposableCompletableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

public class TextStreamer {
    /**
     * Delay in character mode; setIsStreamingByWord switches mInterval between this and
     * WORD_INTERVAL.
     */
    private static final long CHARACTER_INTERVAL = 50L;
    private static final String TAG = "TextStreamer";
    private static final long WORD_INTERVAL = 150L;
    /**
     * A PublishSubject delivers only to current subscribers, so the constructor subscribes before
     * start can push anything.
     */
    private final Subject<Runnable> mActionSubject = PublishSubject.create();
    /**
     * Owns the subject subscription and each pending timer. Each timer removes itself on
     * completion or error, so the set does not grow one entry per chunk.
     */
    private final CompositeDisposable mDisposable = new CompositeDisposable();
    /**
     * The full text of the current stream; stop() hands it to mAction whole.
     */
    private String mOriginalText = "";
    /**
     * The text revealed so far; in word mode, words are rejoined with single spaces.
     */
    private String mPrinted = "";
    /**
     * The text not yet revealed; empty means the stream has caught up with its input.
     */
    private String mRemain = "";
    /**
     * Set by startStreaming, cleared by stop() and by end() once nothing remains; publishNextChunk
     * only logs while it is false.
     */
    private boolean mIsRunning = false;
    /**
     * Receives the printed text. stop() swaps in a no-op, so later deliveries are dropped until
     * setAction is called again.
     */
    private Consumer<String> mAction = TextStreamer::ignoreAction;
    private Runnable mOnEndAction = TextStreamer::ignoreEnd;
    private Runnable mOnStartAction = TextStreamer::ignoreStart;
    /**
     * Set by end(); once mRemain runs dry, it makes publishNextChunk run mOnEndAction instead of
     * polling on.
     */
    private boolean mIsFinalResult = false;
    private boolean mIsStreamingByWord = true;
    /**
     * Timer delay between chunks, in milliseconds.
     */
    private long mInterval = WORD_INTERVAL;
    /**
     * Set by start() and used to log the total streaming time when the remainder drains after
     * end().
     */
    private long mStartTime = 0;

    public TextStreamer() {
        // Queued actions are run by the subject's subscriber
        Disposable observer = this.mActionSubject.subscribeOn(Schedulers.io()).subscribe(Runnable::run);
        this.mDisposable.add(observer);
    }

    /**
     * These static accessors let other classes, such as DeferredRunnable, reach the private
     * methods below.
     */
    public static void callPublish(TextStreamer streamer) {
        streamer.publish();
    }

    public static void callIgnoreAction(String text) {
        ignoreAction(text);
    }

    public static void callIgnoreStart() {
        ignoreStart();
    }

    public static void callStartStreaming(TextStreamer streamer, String text) {
        streamer.startStreaming(text);
    }

    public static void callIgnoreEnd() {
        ignoreEnd();
    }

    public static void callNotifyPrintedText(TextStreamer streamer) {
        streamer.notifyPrintedText();
    }

    public static void callIgnoreAfterStop(String text) {
        ignoreAfterStop(text);
    }

    public static void callPublishNextChunk(TextStreamer streamer) {
        streamer.publishNextChunk();
    }

    public static void callNotifyPrinted(TextStreamer streamer) {
        streamer.notifyPrinted();
    }

    private static void ignoreAction(String text) {
    }

    private static void ignoreEnd() {
    }

    private static void ignoreStart() {
    }

    private static void ignoreAfterStop(String text) {
    }

    private void notifyPrinted() {
        this.mAction.accept(this.mPrinted);
    }

    private void notifyPrintedText() {
        this.mAction.accept(this.mPrinted);
    }

    /**
     * Queues the step on the subject instead of running it, so it follows the startStreaming step
     * that start() pushed just before.
     */
    private void publish() {
        Log.Interpretation.i(TAG, "publish()");
        this.mActionSubject.onNext(new TextStreamerRunnable(this, 1));
    }

    /**
     * Synchronized with end() and stop(), so the running flag, remainder and printed text are read
     * and changed together, even though timers call this off the caller's thread.
     */
    private synchronized void publishNextChunk() {
        if (!this.mIsRunning) {
            Log.Interpretation.i(TAG, "publish() - not running");
        } else {
            String remain = this.mRemain;
            if (remain.isEmpty()) {
                Log.Interpretation.i(TAG, "publish() - empty");
                if (this.mIsFinalResult) {
                    long duration = System.currentTimeMillis() - this.mStartTime;
                    Log.Latency.i(TAG, "Translation streaming duration : " + duration + " ms");
                    this.mOnEndAction.run();
                    return;
                }
                // Before end() is called, an empty remainder is not the end: the timer keeps
                // polling every mInterval.
                schedulePublish();
                return;
            }
            // Only parts[0] is used; the split is redone from mRemain on each tick.
            String[] parts = split(remain);
            if (!this.mPrinted.isEmpty()) {
                // In word mode, split dropped the space between words, so it is restored here.
                // Character mode keeps spaces as their own chunks.
                this.mPrinted += (this.mIsStreamingByWord ? " " : "");
            } else {
                // The first chunk of a stream runs mOnStartAction before anything is appended.
                this.mOnStartAction.run();
            }
            // Example in word mode: mRemain "good morning all" gives parts[0] "good", so mPrinted
            // becomes "good" and mRemain becomes "morning all"; the next tick makes mPrinted "good
            // morning".
            this.mPrinted += parts[0];
            String current = this.mRemain;
            String rest = current.substring(parts[0].length());
            this.mRemain = rest;
            // Trimming in word mode removes the space left in front of the next word, so that
            // space does not become an empty chunk on the next tick.
            this.mRemain = this.mIsStreamingByWord ? rest.trim() : rest;
            // Posted to the Android main thread, so this method does not wait for it.
            AndroidSchedulers.mainThread().scheduleDirect(new TextStreamerRunnable(this, 0));
            Log.Interpretation.i(TAG, "publish() - " + Extensions.maskString(this.mPrinted));
            schedulePublish();
        }
    }

    /**
     * Arms a one-shot timer of mInterval ms. Its completion calls publishNextChunk, which normally
     * arms the next one, and that forms the streaming loop. Completable.timer runs on RxJava's
     * computation scheduler by default.
     */
    private void schedulePublish() {
        Completable timer = Completable.timer(this.mInterval, TimeUnit.MILLISECONDS);
        Disposable observer = timer.subscribeWith(new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                // delete only removes the finished observer without disposing it, which keeps
                // mDisposable from collecting one entry per chunk.
                TextStreamer.this.mDisposable.delete(this);
                publishNextChunk();
            }

            // On error no further timer is armed, so the loop stops here.
            @Override
            public void onError(Throwable e) {
                TextStreamer.this.mDisposable.delete(this);
            }
        });
        this.mDisposable.add(observer);
    }

    /**
     * Word mode splits on single spaces. Character mode yields one String per UTF-16 unit, so "hi"
     * gives "h" and "i", and a surrogate pair comes out as two chunks.
     */
    private String[] split(String text) {
        if (this.mIsStreamingByWord) {
            return text.split(" ");
        }
        String[] chars = new String[text.length()];
        for (int i = 0; i < text.length(); i++) {
            chars[i] = String.valueOf(text.charAt(i));
        }
        return chars;
    }

    /**
     * Resets the stream for new text. Because mPrinted was just set to "", the builder test below
     * is true on every pass, so every part goes to remainBuilder and mPrinted stays empty. mRemain
     * becomes the parts rejoined with one space each: "a b" stays "a b" in word mode, while "hi"
     * becomes "h i" in character mode.
     */
    private void startStreaming(String text) {
        this.mOriginalText = text;
        this.mIsRunning = true;
        this.mPrinted = "";
        this.mRemain = text;
        this.mAction.accept(this.mPrinted);
        String[] parts = split(text);
        StringBuilder remainBuilder = new StringBuilder();
        StringBuilder printedBuilder = new StringBuilder();
        for (String part : parts) {
            (printedBuilder.length() >= this.mPrinted.length() ? remainBuilder : printedBuilder).append(part).append(" ");
        }
        // Drops the single trailing space that the loop appends after the last part.
        if (remainBuilder.length() > 0) {
            remainBuilder.deleteCharAt(remainBuilder.length() - 1);
        }
        if (printedBuilder.length() > 0) {
            printedBuilder.deleteCharAt(printedBuilder.length() - 1);
        }
        this.mPrinted = printedBuilder.toString();
        this.mRemain = remainBuilder.toString();
        AndroidSchedulers.mainThread().scheduleDirect(new TextStreamerRunnable(this, 2));
    }

    /**
     * Marks the input as complete. If nothing remains, the stream finishes here; otherwise
     * publishNextChunk runs mOnEndAction once the remainder drains.
     */
    public synchronized void end() {
        Log.Interpretation.i(TAG, "end()");
        this.mIsFinalResult = true;
        if (this.mRemain.isEmpty()) {
            this.mIsRunning = false;
            this.mOnEndAction.run();
        }
    }

    /**
     * After dispose, any timer added to the composite is disposed at once, so no publish loop can
     * restart.
     */
    public void release() {
        // Skips the call when mDisposable is already disposed.
        if (this.mDisposable.isDisposed()) {
            return;
        }
        this.mDisposable.dispose();
    }

    public void setAction(Consumer<String> consumer) {
        Log.Interpretation.i(TAG, "setAction()");
        this.mAction = consumer;
    }

    /**
     * Affects split and the delay of timers armed after this call; a timer already pending keeps
     * its old delay.
     */
    public void setIsStreamingByWord(boolean streamingByWord) {
        Log.Interpretation.i(TAG, "setIsStreamingByWord() : " + streamingByWord);
        this.mIsStreamingByWord = streamingByWord;
        this.mInterval = streamingByWord ? WORD_INTERVAL : CHARACTER_INTERVAL;
    }

    public void setOnEndAction(Runnable runnable) {
        this.mOnEndAction = runnable;
    }

    public void setOnStartAction(Runnable runnable) {
        this.mOnStartAction = runnable;
    }

    /**
     * Both steps go through the subject in push order, so startStreaming has reset the state
     * before the first publish step is queued.
     */
    public void start(String text) {
        Log.Interpretation.i(TAG, "start()");
        this.mStartTime = System.currentTimeMillis();
        this.mActionSubject.onNext(new DeferredRunnable(1, this, text));
        publish();
    }

    /**
     * Does nothing when not running, so a second stop() does not run mOnEndAction again. Otherwise
     * mAction gets the whole original text and is then replaced by a no-op, so later deliveries
     * are dropped.
     */
    public synchronized void stop() {
        Log.Interpretation.i(TAG, "stop()");
        if (!this.mIsRunning) {
            return;
        }
        this.mIsRunning = false;
        this.mAction.accept(this.mOriginalText);
        this.mAction = TextStreamer::ignoreAfterStop;
        this.mOnEndAction.run();
    }
}
