/*
 * Orders recognition results by id so that a result reaches the dispatcher only after every
 * earlier id has finished. put stores a Result and queues its id, then dispatchNext acts only for
 * the id at the head of the queue. A final head result goes out with true and is removed, after
 * which the next head is tried at once. A partial head result goes out with false, wrapped in a
 * LinkedResult when later ids are waiting. Result reads sentence lists, strings and speaking rates
 * from the recognizer Bundle.
 */
package com.samsung.android.app.interpreter.interpretation.engine.listening;

import app.speech.TranslationResult;

import android.os.Bundle;

import app.bluetooth.Logger3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.stream.Collectors;

public class AsrResultDispatcher {
    private static final String TAG = "AsrResultDispatcher";
    /**
     * Latest Result per id; a repeated put for an id replaces its entry.
     */
    private final HashMap<Long, Result> mProcessingData;
    /**
     * Ids in arrival order; only the head may be dispatched.
     */
    private final LinkedList<Long> mProcessingIds;
    /**
     * Called with (isFinal, result); true is passed only for a final head result, which is then
     * removed.
     */
    private final BiConsumer<Boolean, Result> mDispatcher;

    public AsrResultDispatcher(BiConsumer<Boolean, Result> dispatcher) {
        mDispatcher = dispatcher;
        mProcessingIds = new LinkedList<>();
        mProcessingData = new HashMap<>();
    }

    private void dispatchNext(long identifier) {
        // put always queues the id before calling here, and the recursion below runs only on a
        // non-empty list, so getFirst has an element.
        long processingId = mProcessingIds.getFirst();
        Logger3.d(TAG, "received Id : " + identifier + ",  current processing id : " + processingId);
        // Example: with ids [1, 2], a put for 2 stops here; 2 waits until a final result for 1
        // arrives and the recursion reaches it.
        if (processingId != identifier) {
            Logger3.i(TAG, "dispatch skip, previous processing is not finished yet : " +
                    "requestId : " + identifier + ", processing id : " + processingId);
            return;
        }

        Result currentResult = mProcessingData.get(processingId);
        Logger3.d(TAG, "Dispatch Current Result : " + currentResult);
        if (currentResult.isFinal()) {
            Logger3.d(TAG, "final processed data dispatched : " + currentResult);
            mDispatcher.accept(true, currentResult);
            mProcessingData.remove(processingId);
            mProcessingIds.removeFirst();

            if (!mProcessingIds.isEmpty()) {
                Logger3.i(TAG, "check next pending data");
                // Chains through the queue: if the new head already holds a final result it is
                // dispatched too, so one put can release several finals.
                dispatchNext(mProcessingIds.getFirst());
            } else {
                Logger3.d(TAG, "no pending data");
            }
        } else {
            if (mProcessingData.size() > 1) {
                Logger3.d(TAG, "append pending data to current processing data");
                LinkedList<Result> next = mProcessingIds.stream().map(mProcessingData::get)
                        .collect(Collectors.toCollection(LinkedList::new));
                // Drops the head itself, so the LinkedResult rest holds only the later ids, in
                // arrival order.
                next.removeIf(item -> item.getRecognitionTag() == processingId);
                mDispatcher.accept(false, new LinkedResult(currentResult, next));
            } else {
                mDispatcher.accept(false, currentResult);
            }
        }
    }

    public void clear() {
        mProcessingIds.clear();
        mProcessingData.clear();
    }

    public void put(long id, Bundle bundle, boolean isFinal) {
        // A repeated id keeps its first position in the queue.
        if (!mProcessingIds.contains(id)) {
            mProcessingIds.add(id);
        }

        Logger3.d(TAG, "put() : id " + id + " | isFinal " + isFinal + " | processingIds " + mProcessingIds.size());
        Result result = new Result(id, bundle, isFinal);
        mProcessingData.put(id, result);

        // Dispatches with the id just put: a partial update to the head is sent again each time,
        // while updates to later ids wait.
        dispatchNext(id);
    }

    /**
     * A head result that also carries the results queued behind it, so their text is delivered
     * along with the head.
     */
    public static class LinkedResult extends Result {
        private final List<Result> rest;

        public LinkedResult(Result previous, List<Result> rest) {
            // Copies id, bundle and final flag from the head, so equals and hashCode match the
            // head's.
            super(previous.getRecognitionTag(), Result.extractBundle(previous), Result.isResultFinal(previous));
            this.rest = rest;
            Logger3.i(TAG, "LinkedResult created, rest data size : " + rest.size());
        }

        /**
         * Order: the head's own mutable sentences, then every mutable sentence of the rest, then
         * every immutable sentence of the rest; e.g. head ["a"] and a rest item with mutable ["b"]
         * and immutable ["c"] give ["a", "b", "c"].
         */
        public List<String> getTempIncompleteSentence() {
            List<String> incomplete = rest.stream()
                    .map(ResultObject -> ResultObject.getTempIncompleteSentence())
                    .flatMap(text -> text.stream())
                    .collect(Collectors.toList());
            List<String> complete = rest.stream()
                    .map(ResultObject -> ResultObject.getCompleteSentence())
                    .flatMap(text -> text.stream())
                    .collect(Collectors.toList());
            List<String> iTemp = new ArrayList<>(super.getTempIncompleteSentence());
            iTemp.addAll(incomplete);
            iTemp.addAll(complete);
            return iTemp;
        }
    }

    public static class Result {
        private final Bundle bundle;
        private final long id;
        private final boolean isFinal;

        private final Function<String, List<String>> parser;

        public Result(long id, Bundle bundle, boolean isFinal) {
            this.id = id;
            this.bundle = bundle;
            this.isFinal = isFinal;
            // A missing key yields a new empty list rather than null, so callers can test isEmpty
            // directly.
            this.parser = key -> Optional.ofNullable(bundle.getStringArrayList(key)).orElseGet(ArrayList::new);
        }

        public static Bundle extractBundle(Result previous) {
            return previous.bundle;
        }

        public static boolean isResultFinal(Result previous) {
            return previous.isFinal;
        }

        /**
         * Equality and hashCode use only the id, ignoring the bundle and the final flag.
         */
        public boolean equals(Object o) {
            return o instanceof Result && ((Result) o).id == id;
        }

        public float getCharacterPerSecond() {
            Bundle extra = bundle.getBundle("extra");
            if (extra == null || !extra.containsKey("consumedAudioDuration")) {
                // Without an extra bundle holding consumedAudioDuration, the rate defaults to 1.
                return 1;
            }
            long duration = extra.getLong("consumedAudioDuration");
            // Full transcript length over duration, times 1000: "hello world" (11 chars) with
            // duration 2000 gives 5.5.
            return ((float) getFullRecognitionResult().length() / duration) * 1000;
        }

        public List<String> getCompleteResults() {
            // Reads from the "extra" sub-bundle when that key exists, otherwise from the top-level
            // bundle; a non-bundle value under "extra" makes getBundle return null, which gives an
            // empty list.
            Bundle extra = bundle.containsKey("extra") ? bundle.getBundle("extra") : bundle;
            if (extra == null) {
                return Collections.emptyList();
            }

            TranslationResult r = TranslationResult.fromBundle(extra);
            if (r == null) {
                return Collections.emptyList();
            } else {
                return r.completeSentences;
            }
        }

        public List<String> getCompleteSentence() {
            return parser.apply("result_immutable_sentence");
        }

        public String getExthypothesis() {
            return bundle.getString("results_exthypothesis_recognition", "");
        }

        public String getFullRecognitionResult() {
            return bundle.getString("results_recognition_full", "");
        }

        public List<String> getIncompleteResults() {
            // Uses the same source choice and empty fallbacks as getCompleteResults, returning the
            // incomplete sentences instead.
            Bundle extra = bundle.containsKey("extra") ? bundle.getBundle("extra") : bundle;
            if (extra == null) {
                return Collections.emptyList();
            }

            TranslationResult r = TranslationResult.fromBundle(extra);
            if (r == null) {
                return Collections.emptyList();
            } else {
                return r.incompleteSentences;
            }
        }

        public String getRawText() {
            return bundle.getString("result_raw_text", "");
        }

        public String getRecognitionResult() {
            return bundle.getString("results_recognition", "");
        }

        public long getRecognitionTag() {
            return id;
        }

        public String getShortPausedString() {
            String rawText = getRawText();
            String recognitionResult = "";
            String objectResult = "";
            // Text is gathered only when the raw text is empty or ends with "</p>"; otherwise both
            // strings stay empty and the method returns "".
            if (rawText.isEmpty() || rawText.endsWith("</p>")) {
                Logger3.d(TAG, "SHORT PAUSE");
                recognitionResult = getFullRecognitionResult();
                List<String> incompleteSentence = getTempIncompleteSentence();
                objectResult = incompleteSentence.isEmpty() ? "" : incompleteSentence.get(0);
            }
            // With no immutable sentences the full recognition text is returned, otherwise the
            // first mutable sentence; e.g. immutable ["A."] and mutable ["b"] give "b".
            return getCompleteSentence().isEmpty() ? recognitionResult : objectResult;
        }

        public List<String> getTempIncompleteSentence() {
            return parser.apply("result_mutable_sentence");
        }

        public float getWordPerSecond() {
            Bundle extra = bundle.getBundle("extra");
            if (extra == null || !extra.containsKey("consumedAudioDuration")) {
                return 1;
            }
            long duration = extra.getLong("consumedAudioDuration");
            // Counts space-separated pieces: "hello world" with duration 2000 gives 2 / 2000 *
            // 1000 = 1.0; an empty transcript splits into one piece and counts as one word.
            return ((float) getFullRecognitionResult().split(" ").length / duration) * 1000;
        }

        public int hashCode() {
            return Long.hashCode(id);
        }

        public boolean isFinal() {
            return isFinal;
        }

        public String toString() {
            return "Result{id=" + id + ", isFinal=" + isFinal + '}';
        }
    }
}
