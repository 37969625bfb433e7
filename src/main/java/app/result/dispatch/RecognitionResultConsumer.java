/*
 * Handles two engine events for an AsrEngine, chosen by the kind fixed at construction. Kind 0
 * receives the AudioReader when audio starts, marks the engine's SpeechDetector initialized and
 * hands it the reader on the shared task pool. When the config names a whole-audio dump file, the
 * reader is first wrapped in an AudioDumpWriter. Every other kind receives a recognition result
 * Bundle, copies the needed keys into a new Bundle, and reports an error, a partial result or a
 * final result.
 */
package app.result.dispatch;

import android.os.Bundle;
import android.util.Log;

import app.audio.dump.AudioDumpWriter;
import app.database.DispatchRunnable;
import app.executor.ExecutorConfig;
import app.executor.TaskExecutor;
import app.executor.TaskPool;
import app.metadata.loader.AsrEngine;
import speech.audio.SpeechDetector;

import com.samsung.phoebus.audio.AudioReader;

import java.io.File;
import java.util.HashSet;
import java.util.function.Consumer;

public final class RecognitionResultConsumer implements Consumer {

    public final int kind;
    public final AsrEngine owner;

    public RecognitionResultConsumer(AsrEngine active, int kind) {
        this.kind = kind;
        this.owner = active;
    }

    @Override
    public final void accept(Object object) {
        var active = this.owner;
        switch (this.kind) {
            case 0: {
                var audioReader = (AudioReader) object;
                var dispatchTag = (String) active.logTag;
                Log.i(dispatchTag, "Audio Started");
                // Read through the LidConfig's wrapped config; a null dump file skips dumping.
                var wholeDumpFile = ((LidConfig) active.lidConfig).config.getWholeAudioDumpFile();
                if (wholeDumpFile != null) {
                    long startTime = System.currentTimeMillis();
                    Log.i(dispatchTag, "Whole Audio Dump Path :: " + wholeDumpFile);
                    String dumpFileName = ((LidConfig) active.lidConfig).config.getWholeAudioDumpFileName();
                    AudioDumpWriter audioDumpWriter = new AudioDumpWriter(wholeDumpFile, dumpFileName);
                    var speechDetector = (SpeechDetector) active.detector;
                    // The detector task gets the wrapping reader instead of the raw one, built
                    // with the start time and the whole_ prefix.
                    AudioReader dumpingReader = audioDumpWriter.wrapReader(audioReader, startTime, "whole_");
                    // The flag is set on this thread before the task is submitted, so it is
                    // already true when the detector task begins.
                    speechDetector.initialized.set(true);
                    ExecutorConfig executorConfig = TaskExecutor.INSTANCE;
                    TaskPool.executor.execute(new DispatchRunnable(6, speechDetector, dumpingReader));
                } else {
                    var speechDetector = (SpeechDetector) active.detector;
                    speechDetector.initialized.set(true);
                    ExecutorConfig executorConfig = TaskExecutor.INSTANCE;
                    TaskPool.executor.execute(new DispatchRunnable(6, speechDetector, audioReader));
                }
                break;
            }
            default: {
                var bundle = (Bundle) object;
                String result = bundle.getString("result", "");
                // Missing keys fall back: result to the empty string, the full text to result, and
                // the tag to -1.
                String fullResult = bundle.getString("results_recognition_full", result);
                boolean isFinal = bundle.getBoolean("final");
                Bundle results = new Bundle();
                long recognitionTag = bundle.getLong("recognition_tag", -1L);
                results.putLong("recognition_tag", recognitionTag);
                boolean hasExtra = bundle.containsKey("extra");
                var activeTags = (HashSet) active.activeTags;
                var dispatchTag = (String) active.logTag;
                // A result counts as empty when there is no extra key and the full text is blank
                // after trimming. For example, full text "  " with final true yields onError(7)
                // carrying only recognition_tag, while a non-final one is logged and dropped; any
                // extra key lets empty text through.
                if (!hasExtra && fullResult.trim().isEmpty()) {
                    if (isFinal) {
                        Log.e(dispatchTag, "empty asr result, dispatch NO MATCH Error");
                        // Both final outcomes, error or result, remove the tag from activeTags
                        // before notifying the listener; partial results leave it in place.
                        activeTags.remove(recognitionTag);
                        ((RecognitionListener) active.listener).onError(7, results);
                        Log.d(dispatchTag, "removed :: " + recognitionTag + ", size : " + activeTags.size());
                    } else {
                        Log.w(dispatchTag, "empty asr result so ignore");
                    }
                    break;
                }
                String extHypothesis = bundle.getString("result_ext_hypothesis", "");
                String rawText = bundle.getString("result_raw_text", "");
                String rawTextCompact = bundle.getString("result_rawtext", "");
                results.putString("results_recognition", result);
                results.putString("results_recognition_full", fullResult);
                results.putString("results_exthypothesis_recognition", extHypothesis);
                results.putString("result_raw_text", rawText);
                results.putString("result_rawtext", rawTextCompact);
                Bundle translationExtra = bundle.getBundle("extra");
                // translatedText is null when the extra bundle is absent.
                results.putString("translatedText", translationExtra != null ? translationExtra.getString("translatedText") : null);
                results.putIntArray("timing_info", bundle.getIntArray("timing_info"));
                // -1 marks a missing voice filter id, so the key is copied only when a real id
                // arrived.
                if (bundle.getLong("voice_filter_id", -1L) != -1L) {
                    results.putLong("voice_filter_id", bundle.getLong("voice_filter_id"));
                }
                // Sentence lists are copied only when their keys exist, so the listener can tell
                // an absent list from an empty one.
                if (bundle.containsKey("result_immutable_sentence")) {
                    results.putStringArrayList("result_immutable_sentence", bundle.getStringArrayList("result_immutable_sentence"));
                }
                if (bundle.containsKey("result_mutable_sentence")) {
                    results.putStringArrayList("result_mutable_sentence", bundle.getStringArrayList("result_mutable_sentence"));
                }
                Bundle extra = bundle.getBundle("extra");
                if (extra != null) {
                    Log.i(dispatchTag, "extra is exist.");
                    results.putBundle("extra", extra);
                } else {
                    Log.w(dispatchTag, "extra is NULL");
                }
                if (isFinal) {
                    Log.i(dispatchTag, "final asr received");
                    activeTags.remove(recognitionTag);
                    ((RecognitionListener) active.listener).onResults(results);
                    Log.d(dispatchTag, "removed :: " + recognitionTag + ", size : " + activeTags.size());
                    break;
                }
                ((RecognitionListener) active.listener).onPartialResults(results);
            }
        }
    }
}
