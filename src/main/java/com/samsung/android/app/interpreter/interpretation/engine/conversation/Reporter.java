/*
 * Collects timing and text for one interpretation into an InterpretReportEntry when reporting is
 * enabled. Every recording method returns at once while disabled. When enabled, they write to the
 * entry that onStart creates, so onStart must run after enable(true) and before the others.
 * onStart also writes the CSV header document and closes any previous entry that is still open.
 */
package com.samsung.android.app.interpreter.interpretation.engine.conversation;

import com.samsung.android.app.interpreter.interpretation.engine.data.InterpretState;
import com.samsung.android.app.interpreter.voiceframework.report.InterpretReportEntry;
import com.samsung.android.app.interpreter.voiceframework.report.ReportGenerator;

public class Reporter {

    private InterpretReportEntry mInterpretReportEntry;
    private boolean mIsEnable = false;

    /**
     * Gives one of four types, LID_HOST, LID_GUEST, HOST or GUEST, chosen by the two flags.
     */
    public static InterpretReportEntry.UserType resolveUserType(boolean isLid, boolean isFromHost) {
        if (isLid) {
            return isFromHost ? InterpretReportEntry.UserType.LID_HOST : InterpretReportEntry.UserType.LID_GUEST;
        } else {
            return isFromHost ? InterpretReportEntry.UserType.HOST : InterpretReportEntry.UserType.GUEST;
        }
    }

    public void enable(final boolean isEnable) {
        mIsEnable = isEnable;
    }

    public void onBeginOfSpeech() {
        if (!mIsEnable) return;

        mInterpretReportEntry.putBeginOfSpeech(InterpretReportEntry.tick());
    }

    public void onEndOfSpeech() {
        if (!mIsEnable) return;

        mInterpretReportEntry.putEndOfSpeech(InterpretReportEntry.tick());
    }

    public void onStart() {
        if (!mIsEnable) return;

        ReportGenerator.generateCSVToDocument(
                "Reference,SpeechId,UserType,beginOfRecording,endOfRecording,SttLatency,SttResult,TranslatedResult,TranslationLatency,useless,translation comment",
                InterpretReportEntry.reporter::add
        );

        // The previous entry is closed before it is replaced, so it is not left open.
        if (mInterpretReportEntry != null && !mInterpretReportEntry.isClosed()) {
            mInterpretReportEntry.close();
        }
        mInterpretReportEntry = InterpretReportEntry.create(InterpretReportEntry.tick());
    }

    public void onStateChanged(InterpretState interpretState) {
        if (!mIsEnable) return;

        mInterpretReportEntry.putState(interpretState.name());
    }

    public void setFinalAsr(String text) {
        if (!mIsEnable) return;

        mInterpretReportEntry.putSttResult(text, InterpretReportEntry.tick());
    }

    public void setResult(String text) {
        if (!mIsEnable) return;

        mInterpretReportEntry.putTranslateResult(text, InterpretReportEntry.tick());
    }

    public void setUserType(boolean isLid, boolean isFromHost) {
        if (!mIsEnable) return;

        // The supplier resolves the type through resolveUserType with the same two flags.
        InterpretReportEntry.UserType userType = (InterpretReportEntry.UserType) new UserTypeSupplier(isLid, isFromHost).get();

        mInterpretReportEntry.putUser(userType);
    }

}
