/*
 * Adapts a recognizer result Bundle into a TextSource by wrapping the Bundle in an anonymous
 * object whose getters read its keys on each call. A null Bundle yields an EmptyResult carrying
 * only the last flag. Text, raw text, timing and sentence lists come from the constant keys, and
 * extras come from the nested extra Bundle. Most other getters return fixed values such as empty
 * strings, false, -1 or 0.0, isReliable is always true, and getTimingInfos parses the timing
 * string.
 */
package com.samsung.android.app.interpreter.voiceframework.engine;

import android.os.Bundle;

import results.EmptyResult;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import app.speech2.TextSource;

import app.bluetooth.Logger2;

public class SpeechRecognitionResult {
    public static final String DIALOG_INFO = "dialog_info";
    public static final String EXT_HYPOTHESIS = "result_ext_hypothesis";
    public static final String IMMUTABLE_SENTENCE = "result_immutable_sentence";
    public static final String MUTABLE_SENTENCE = "result_mutable_sentence";
    public static final String NL_TEXT = "nl_text";
    public static final String NL_TIMING_INFO = "nl_timing_info";
    public static final String RAW_TEXT = "result_rawtext";
    public static final String RESULT = "result";
    private static final String TAG = "SpeechRecognitionResult";
    /**
     * Differs from RAW_TEXT (result_rawtext): getRawText reads this key and getAsrRawText reads
     * the other.
     */
    public static final String TAGGED_RAW_TEXT = "result_raw_text";
    public static final String TIMING_INFO = "timing_info";

    /**
     * OnDeviceAsr passes isLast false for partial results and true for final ones; the returned
     * object captures it.
     */
    public static TextSource convertBundleToSttData(Bundle bundle, boolean isLast) {
        Logger2.debug(TAG, "convertBundleToSttData", isLast, bundle);
        if (bundle == null) {
            Logger2.log(5, TAG, "OMG bundle is null!!!!");
            return new EmptyResult(isLast);
        }
        // Holds the Bundle itself rather than copied values, so later changes to it show through
        // the getters.
        return new TextSource(){

            public String getDebugText(String text) {
                // Fixes the second argument of the two-argument overload at 30.
                return this.getDebugText(text, 30);
            }

            public String getAsrRawText() {
                return bundle.getString(RAW_TEXT);
            }

            public String getExtHypothesis() {
                return "";
            }

            @Override
            public Bundle getExtras() {
                Bundle extras = bundle.getBundle("extra");
                // Falls back to Bundle.EMPTY, which is immutable, so callers always get a non-null
                // Bundle.
                return extras == null ? Bundle.EMPTY : extras;
            }

            @Override
            public List<String> getImmutableSentences() {
                // Null when the key is absent, as with the other Bundle reads here.
                return bundle.getStringArrayList(IMMUTABLE_SENTENCE);
            }

            public String getJsonResult() {
                return "";
            }

            public int getLatency() {
                return -1;
            }

            public String getMetadata() {
                return "";
            }

            @Override
            public List<String> getMutableSentences() {
                return bundle.getStringArrayList(MUTABLE_SENTENCE);
            }

            public String getPlmHit() {
                return "";
            }

            public String getPlmSync() {
                return "";
            }

            public String getRawText() {
                return bundle.getString(TAGGED_RAW_TEXT);
            }

            public Bundle getResourceVersion() {
                return new Bundle();
            }

            public double getScore() {
                return 0.0;
            }

            @Override
            public String getText() {
                return bundle.getString(RESULT);
            }

            @Override
            public String getTimingInfo() {
                return bundle.getString(TIMING_INFO);
            }

            public List getTimingInfos() {
                // Splits on whitespace or the literal _to_, drops empty tokens and parses each as
                // an int. For example, "0_to_120 130_to_250" gives [0, 120, 130, 250]. A null
                // timing string or a non-integer token makes this throw.
                return Stream.of(this.getTimingInfo().split("(\\s+|_to_)")).filter(token -> !token.isEmpty()).mapToInt(Integer::parseInt).boxed().collect(Collectors.toList());
            }

            public boolean hasSlot() {
                return false;
            }

            public boolean isClmLoaded() {
                return false;
            }

            public boolean isInvalidWakeup() {
                return false;
            }

            public boolean isLast() {
                // Returns the flag passed to convertBundleToSttData, unchanged for the object's
                // lifetime.
                return isLast;
            }

            public boolean isPlmLoaded() {
                return false;
            }

            public boolean isRejected() {
                return false;
            }

            public boolean isReliable() {
                return true;
            }
        };
    }
}
