/*
 * Writes one CSV row per listening session to a timestamped file under the public Documents
 * folder, and only while enabled. onStart creates the file with a header row on first use and
 * resets the session fields, appendText gathers newline-separated recognized and translated text,
 * and onEnd appends the session as a single row. The expected order is enable, onStart, appendText
 * any number of times, then onEnd. The file is created once per instance, so later sessions append
 * to it.
 */
package com.samsung.android.app.interpreter.interpretation.engine.listening;

import android.os.Environment;

import com.samsung.android.app.interpreter.common.log.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class Reporter {
    private static final String TAG = "Reporter";

    private static final String DEST_FOLDER = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOCUMENTS) + "/Interpreter/";

    /**
     * While false, onStart, appendText and onEnd return at once, so no file is created and nothing
     * is written.
     */
    private boolean mIsEnable = false;
    private File mReportFile;

    private long mStartTimestamp = 0;
    private String mSourceLocale = "";
    private String mTargetLocale = "";
    private String mAsrText = "";
    private String mTranslationText = "";


    private void createNewFileIfNeeded() {
        Log.Interpretation.i(TAG, "createNewFileIfNeeded()");
        // Once a file exists for this instance every later session reuses it; failures of mkdir or
        // createNewFile are only logged, and writeLine still tries to open the file.
        if (mReportFile != null) {
            return;
        }


        File destDir = new File(DEST_FOLDER);
        if (!destDir.exists()) {
            Log.Interpretation.i(TAG, "create dest folder : " + destDir.mkdir());
        }

        String fileName = "listening_mode_" +
                new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.getDefault(Locale.Category.FORMAT)).format(new Date(System.currentTimeMillis())) +
                ".csv";

        mReportFile = new File(DEST_FOLDER + "/" + fileName);
        try {
            Log.Interpretation.i(TAG, "create report file : " + mReportFile.createNewFile());
        } catch (IOException e) {
            Log.Interpretation.e(TAG, "error", e);
        }

        // Column order matches the values onEnd writes.
        List<String> header = Arrays.asList("timestamp", "source_locale", "target_locale", "asr_text", "translation_text");
        writeLine(header);
    }

    private void writeLine(List<String> list) {
        Log.Interpretation.i(TAG, "writeLine()");
        StringBuilder buf = new StringBuilder();
        for (String it : list) {
            // Each value is quoted and inner quotes get a backslash, e.g. say "hi" becomes "say
            // \"hi\"", then a comma that is dropped after the last value; a null element throws
            // NullPointerException.
            buf.append("\"")
                    .append(it.replace("\"", "\\\""))
                    .append("\",");
        }
        // remove last comma
        buf.deleteCharAt(buf.length() - 1);

        // Opened in UTF-8 append mode and closed on each call, so every row reaches the file at
        // once; an IOException is logged and that row is lost.
        try (BufferedWriter bufWriter =
                     new BufferedWriter(new FileWriter(mReportFile, StandardCharsets.UTF_8, true))) {
            bufWriter.write(buf.toString());
            bufWriter.newLine();
        } catch (IOException e) {
            Log.Interpretation.e(TAG, "error", e);
        }
    }

    public void appendText(String asr, String translation) {
        Log.Interpretation.i(TAG, "appendText()");
        if (!mIsEnable) {
            return;
        }

        // All results of a session end up in one quoted cell with embedded newlines; a null
        // argument is appended as the text null.
        mAsrText += (asr + "\n");
        mTranslationText += (translation + "\n");
    }

    public void enable(boolean enable) {
        mIsEnable = enable;
    }

    public void onEnd() {
        Log.Interpretation.i(TAG, "onEnd()");
        if (!mIsEnable) {
            return;
        }

        // onEnd doesn't reset the gathered text, so calling it twice writes the same row twice;
        // only the next onStart clears it.
        writeLine(Arrays.asList(String.valueOf(mStartTimestamp), mSourceLocale, mTargetLocale, mAsrText, mTranslationText));
    }

    public void onStart(Locale from, Locale to) {
        Log.Interpretation.i(TAG, "onStart()");
        if (!mIsEnable) {
            return;
        }
        createNewFileIfNeeded();

        mStartTimestamp = System.currentTimeMillis();
        // Tags such as ko-KR are stored, not the Locale objects.
        mSourceLocale = from.toLanguageTag();
        mTargetLocale = to.toLanguageTag();
        mAsrText = "";
        mTranslationText = "";
    }
}
