/*
 * Feeds PCM files from a folder in the app's external cache into the recognizer one at a time in
 * place of live audio, when a debug preference enables it, and writes the recognized text for each
 * file to a per-run result folder. The constructor lists the files, and prepare takes the next
 * one, hands the recognizer a slowed-down stream over it and reports RECORDING_START. A background
 * watcher sets mIsStreamClosed once the file has no bytes left to read. After that, the next
 * RESULT_RECEIVED makes onStateChanged run the stop action, report RECORDING_END, close the stream
 * and store the results gathered by addResult, then schedule the start action a second later if
 * files remain.
 */
package com.samsung.android.app.interpreter.interpretation.engine.listening;

import android.content.Context;
import android.widget.Toast;

import androidx.core.util.Consumer;

import com.samsung.android.app.interpreter.common.debug.DebugPreference;
import com.samsung.android.app.interpreter.common.log.Log;
import com.samsung.android.app.interpreter.interpretation.data.TranslationTextSet;
import com.samsung.android.app.interpreter.interpretation.engine.data.InterpretState;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * This class help to test the recognizer with pcm inputs.
 */
public class PcmInputTester {

    private static final String TAG = "PcmInputTester";
    private static final String PCM_PATH = "listening_mode_pcm_input";
    private static final String RESULT_PATH = "listening_mode_pcm_result";

    private Context mContext;
    private final List<Path> mPcmFiles = new ArrayList<>();
    private final List<TranslationTextSet> mOutput = new ArrayList<>();
    private Consumer<Object> mStateConsumer = PcmInputTester::ignoreState;
    private Runnable mStopAction = PcmInputTester::doNothing;
    private Runnable mStartAction = PcmInputTester::doNothing;

    /** The default state consumer and actions, until the constructor sets the caller's. */
    static void ignoreState(Object state) {
    }

    static void doNothing() {
    }

    /**
     * Read once in the constructor. When false, addResult, onStateChanged and prepare return at
     * once, and mContext stays null so toast shows nothing.
     */
    private final boolean mUsePcmFileInput;
    private InputStream mPcmInputStream = null;
    private Path mCurrentPcmPath = null;
    private String mSubPath;
    /**
     * Reset by createInputStream and set by the watcher on an io thread once available() reports
     * zero.
     */
    private boolean mIsStreamClosed = false;

    public PcmInputTester(Context context,
                          Runnable stopAction, Runnable startAction,
                          Consumer<Object> stateConsumer) {
        // When the preference is off, the constructor returns before storing the context or the
        // callbacks, so the defaults stay in place.
        mUsePcmFileInput = DebugPreference.usePcmInputToListeningMode(context);
        if (!isTurnOn()) {
            return;
        }
        mContext = context;
        File context_storage =
                new File(mContext.getExternalCacheDir(), PCM_PATH);
        if (!context_storage.exists()) {
            if (!context_storage.mkdirs()) {
                Log.Interpretation.i(TAG, "failed to create folder : " +
                        context_storage.getAbsolutePath());
            }
        }
        // listFiles can return null, for example when the folder could not be created, and the
        // empty array then leaves no files to play.
        File[] pcmFiles =
                Optional.ofNullable(context_storage.listFiles()).orElse(new File[0]);
        for (File file : pcmFiles) {
            Log.Interpretation.i(TAG, "file : " + file);
            mPcmFiles.add(file.toPath());
        }
        mStateConsumer = stateConsumer;
        mStartAction = startAction;
        mStopAction = stopAction;
        // Month, day, hours, minutes and seconds of construction name the result subfolder, so
        // each run writes to its own folder.
        mSubPath = new SimpleDateFormat("MMdd_HHmmss", Locale.US
        ).format(new Date());
        toast(mSubPath);
    }

    public void addResult(TranslationTextSet translationTextSet) {
        // A set that equals one already stored is skipped, so repeated callbacks for the same
        // result are written only once.
        if (isTurnOn() && !mOutput.contains(translationTextSet)) {
            Log.Interpretation.i(TAG, "addResult() : " + translationTextSet);
            mOutput.add(translationTextSet);
        }
    }

    public boolean isTurnOn() {
        return mUsePcmFileInput;
    }

    public void onStateChanged(InterpretState state) {
        if (!isTurnOn()) {
            return;
        }
        if (mIsStreamClosed) {
            if (state.equals(InterpretState.RESULT_RECEIVED)) {
                // The stream is nulled after the first handled result, so only one RESULT_RECEIVED
                // per file is acted on. It is also null if the file could not be opened.
                if (mPcmInputStream == null) {
                    return;
                }
                mStopAction.run();
                mStateConsumer.accept(InterpretState.RECORDING_END);
                try {
                    mPcmInputStream.close();
                } catch (IOException e) {
                    Log.Interpretation.e(TAG, "error", e);
                }
                mPcmInputStream = null;
                storeResult();
                // prepare already removed the current file from the list, so a non-empty list
                // means another file is still waiting.
                if (!mPcmFiles.isEmpty()) {
                    // Start the next pcm file after one second
                    Completable.timer(1L, TimeUnit.SECONDS)
                            .doOnComplete(mStartAction::run)
                            .subscribe();
                }
            }
        }
    }

    public void prepare(RecognizerWithSpeechRecognizer recognizer) {
        if (!isTurnOn() || mPcmFiles.isEmpty()) {
            return;
        }
        // Taking and removing the head plays each listed file once, in the order listFiles
        // returned them.
        mCurrentPcmPath = mPcmFiles.get(0);
        Log.Interpretation.i(TAG, "prepare : " + mCurrentPcmPath);
        mPcmFiles.remove(0);
        // Null when the file cannot be opened, and the recognizer then receives null.
        mPcmInputStream = createInputStream(mCurrentPcmPath.toString());
        recognizer.setPcmInputStream(mPcmInputStream);
        // Clearing here keeps one file's results out of the next file's result file.
        mOutput.clear();
        mStateConsumer.accept(InterpretState.RECORDING_START);
        String[] paths = mCurrentPcmPath.toString().split("/");
        toast("pcm test : " + paths[paths.length - 1]);
    }

    private InputStream createInputStream(String path) {
        try {
            mIsStreamClosed = false;
            // The watcher and the returned wrapper share this stream. checkStreamComplete signals
            // an error while bytes remain, and retry() resubscribes at once with no limit, so
            // available() is polled on an io thread until it reports zero.
            final FileInputStream fileInputStream = new FileInputStream(path);
            // Watch in the background until the whole file has been read
            Completable.create(emitter -> checkStreamComplete(fileInputStream, emitter))
                    .retry()
                    .subscribeOn(Schedulers.io())
                    .subscribe();
            return new InputStream() {
                @Override
                public int read() {
                    // A single-byte read returns 0 without reading the file; only the bulk read
                    // below moves through it.
                    return 0;
                }

                @Override
                public int read(byte[] b, int off, int len) throws IOException {
                    try {
                        // Pace the reads so the file is consumed gradually
                        TimeUnit.MILLISECONDS.sleep(18);
                    } catch (InterruptedException e) {
                    }
                    // Each bulk read first waits 18 ms and ignores interruption, then returns what
                    // the file gives, which is -1 at its end.
                    return fileInputStream.read(b, off, len);
                }

                @Override
                public void close() throws IOException {
                    // Closing the wrapper closes the shared file stream that the watcher polls.
                    fileInputStream.close();
                }
            };
        } catch (FileNotFoundException | SecurityException ignored) {
            return null;
        }
    }

    private void checkStreamComplete(
            FileInputStream fileInputStream,
            CompletableEmitter emitter) throws IOException {
        // available() is an estimate of the bytes still readable without blocking, so zero is
        // taken as the whole file having been read.
        if (fileInputStream.available() > 0) {
            final Exception exception = new Exception("not complete");
            emitter.onError(exception);
        } else {
            mIsStreamClosed = true;
            emitter.onComplete();
        }
    }

    private void storeResult() {
        List<String> input = new ArrayList<>();
        List<String> output = new ArrayList<>();
        for (TranslationTextSet translationTextSet : mOutput) {
            input.add(translationTextSet.getInput());
            output.add(translationTextSet.getOutput());
        }
        // preparePath creates only one folder level, so the parent folder must exist before the
        // subfolder is created.
        if (!preparePath(RESULT_PATH)) {
            toast("failed to create result folder");
            return;
        }
        if (!preparePath(RESULT_PATH + "/" + mSubPath)) {
            toast("failed to create sub result folder");
            return;
        }
        // The result file takes the PCM file's name plus ".txt", so "a.pcm" gives "a.pcm.txt".
        String[] names = mCurrentPcmPath.toString().split("/");
        File resultFile =
                new File(mContext.getExternalCacheDir(),
                        RESULT_PATH + "/" + mSubPath + "/" +
                        names[names.length - 1] + ".txt");
        try {
            // createNewFile returns false when the file exists, and writing still goes ahead.
            boolean isNewFile = resultFile.createNewFile();
            Log.Interpretation.i(TAG, "create result file : " + isNewFile);
        } catch (IOException e) {
            Log.Interpretation.e(TAG, "error", e);
        }
        // The append flag adds to an existing file rather than replacing it. All input lines are
        // written first, then all output lines, in the order the results were added.
        try (BufferedWriter bufferedWriter
                     = new BufferedWriter(
                new FileWriter(
                        resultFile, StandardCharsets.UTF_8, true
                )
        )) {
            for (String s : input) {
                bufferedWriter.write(s);
                bufferedWriter.newLine();
            }
            for (String s : output) {
                bufferedWriter.write(s);
                bufferedWriter.newLine();
            }
        } catch (IOException e) {
            Log.Interpretation.e(TAG, "error", e);
        }
    }

    private boolean preparePath(String subPath) {
        File path = new File(mContext.getExternalCacheDir(), subPath);
        // mkdir creates only the last folder in the path and returns false if its parent is
        // missing.
        return path.exists() || path.mkdir();
    }

    private void toast(String text) {
        // mContext is set only when the tester is on.
        if (mContext == null) {
            return;
        }
        // Toasts must be shown on the main thread, so the call is posted there and toast can be
        // called from any thread.
        AndroidSchedulers.mainThread().scheduleDirect(
                () -> Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show());
    }

}
