/*
 * Builds one record per speech turn: begin and end timestamps, the speech-to-text and translation
 * results with their arrival times, and the speaker type. Callers create an entry with create(id),
 * fill it through the put methods, then close it directly or through putState. Closing turns the
 * entry into one CSV line laid out like CSV_HEADER and passes it to every consumer in the shared
 * reporter list.
 */
package com.samsung.android.app.interpreter.voiceframework.report;

import text.StringFormatter;

import android.os.SystemClock;


import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import app.bluetooth.Logger2;

public interface InterpretReportEntry {
    /**
     * Eleven columns. toCSVFormatString emits its values in this same order and leaves Reference
     * and the last two columns empty.
     */
    String CSV_HEADER = "Reference,SpeechId,UserType,beginOfRecording,endOfRecording,SttLatency,SttResult,"
            + "TranslatedResult,TranslationLatency,useless,translation comment";
    /**
     * Shared by all entries, so each closed entry's line goes to every consumer registered here.
     * The field itself is static and final, but consumers can still be added to the list.
     */
    List<Consumer<String>> reporter = new ArrayList<>();

    /**
     * Hands a report to the one given consumer only and leaves the reporter list untouched.
     */
    static void notifyConsumer(String report, Consumer c) {
        InterpretReportEntry.acceptReport(report, c);
    }

    static InterpretReportEntry create(long id) {
        return new InterpretReportEntry.InterpretReportEntryImpl(id);
    }

    private static void acceptReport(String report, Consumer c) {
        c.accept(report);
    }

    /**
     * With no consumers registered, the line is dropped silently.
     */
    static void reportTo(String report) {
        reporter.forEach((re) -> re.accept(report));
    }

    /**
     * Latencies are differences between timestamps, so every timestamp passed to one entry must
     * come from the same clock as this one.
     */
    static long tick() {
        return SystemClock.uptimeMillis();
    }

    void close();

    long getBeginOfSpeech();

    long getEndOfSpeech();

    long getId();

    long getSttLatency();

    String getSttResult();

    long getTranslateLatency();

    String getTranslateResult();

    InterpretReportEntry.UserType getUser();

    boolean isClosed();

    void putBeginOfSpeech(long ts);

    void putEndOfSpeech(long ts);

    void putState(String state);

    void putSttResult(String result, long ts);

    void putTranslateResult(String result, long ts);

    void putUser(InterpretReportEntry.UserType user);

    Object toCSVFormatString();

    public static class InterpretReportEntryImpl implements InterpretReportEntry {

        private static final String TAG = "InterpretReport";
        private long speechId = 0L;
        private InterpretReportEntry.UserType userType;
        private long bosTs;
        private long eosTs;
        private String sttResult;
        private long sttResultTs;
        private String translateResult;
        private long translateResultTs;
        private boolean isClosed;
        private String EMPTY;

        /**
         * These defaults let an entry closed early still yield a full CSV line, with zero or
         * negative latencies.
         */
        private InterpretReportEntryImpl(long id) {
            this.userType = InterpretReportEntry.UserType.HOST;
            this.bosTs = 0L;
            this.eosTs = 0L;
            this.sttResult = "";
            this.sttResultTs = 0L;
            this.translateResult = "";
            this.translateResultTs = 0L;
            this.isClosed = false;
            this.EMPTY = "";
            Logger2.debug("InterpretReport", "create : " + id);
            this.speechId = id;
        }

        @Override
        public String toCSVFormatString() {
            // Both text results are wrapped by StringFormatter.quoteWith, using a double-quote
            // builder and a closing double quote. Every value, including userType's enum name, is
            // then converted by Objects.toString and joined with commas.
            return Stream.of(this.EMPTY, Long.toString(this.speechId), this.userType, Long.toString(this.bosTs), Long.toString(this.eosTs), Long.toString(this.getSttLatency()), StringFormatter.quoteWith(new StringBuilder("\""), this.sttResult, '"'), StringFormatter.quoteWith(new StringBuilder("\""), this.translateResult, '"'), Long.toString(this.getTranslateLatency()), this.EMPTY, this.EMPTY).map((v) -> {
                return objectToString(v);
            }).collect(Collectors.joining(","));
        }

        public static String toStringValue(Object o) {
            return objectToString(o);
        }

        private static String objectToString(Object o) {
            return Objects.toString(o);
        }

        @Override
        public void close() {
            // A second close only logs a warning, so the entry is reported at most once.
            if (this.isClosed) {
                Logger2.w("InterpretReport", "already closed");
            } else {
                Logger2.log(4, "InterpretReport", "close");
                this.isClosed = true;
                InterpretReportEntry.reportTo(this.toCSVFormatString());
            }

        }

        @Override
        public long getBeginOfSpeech() {
            return this.bosTs;
        }

        @Override
        public long getEndOfSpeech() {
            return this.eosTs;
        }

        @Override
        public long getId() {
            return this.speechId;
        }

        @Override
        public long getSttLatency() {
            // Time from end of speech to the speech-to-text result. For example, eosTs 1000 and a
            // result at 1350 give 350; with no result yet this is 0 minus eosTs, which is
            // negative.
            return this.sttResultTs - this.eosTs;
        }

        @Override
        public String getSttResult() {
            return this.sttResult;
        }

        @Override
        public long getTranslateLatency() {
            // Time from the speech-to-text result to the translation. For example, 1350 and then
            // 1900 give 550.
            return this.translateResultTs - this.sttResultTs;
        }

        @Override
        public String getTranslateResult() {
            return this.translateResult;
        }

        @Override
        public InterpretReportEntry.UserType getUser() {
            return this.userType;
        }

        @Override
        public boolean isClosed() {
            return this.isClosed;
        }

        @Override
        public void putBeginOfSpeech(long ts) {
            Logger2.debug("InterpretReport", "putBeginOfSpeech : " + ts);
            this.bosTs = ts;
        }

        @Override
        public void putEndOfSpeech(long ts) {
            Logger2.debug("InterpretReport", "putEndOfSpeech : " + ts);
            this.eosTs = ts;
        }

        @Override
        public void putState(String type) {
            // Only these two states close the entry and any other string, null included, is
            // ignored.
            if ("INTERPRET_END".equals(type) || "ERROR".equals(type)) {
                this.close();
            }

        }

        @Override
        public void putSttResult(String sttResult, long ts) {
            Logger2.debug("InterpretReport", "putSttResult : " + sttResult + ", " + ts);
            // The put methods do not check isClosed. Values set after close change the getters but
            // are never reported.
            this.sttResult = sttResult;
            this.sttResultTs = ts;
        }

        @Override
        public void putTranslateResult(String result, long ts) {
            Logger2.debug("InterpretReport", "putTranslateResult : " + result + ", " + ts);
            this.translateResult = result;
            this.translateResultTs = ts;
        }

        @Override
        public void putUser(InterpretReportEntry.UserType user) {
            Logger2.debug("InterpretReport", "userType : " + user);
            this.userType = user;
        }

        @Override
        public String toString() {
            return "Report{id=" + this.speechId + ", userType=" + this.userType + ", sttResult=" + this.sttResult + ", sttLatency=" + this.getSttLatency() + ", translateResult=" + this.translateResult + ", translateLatency=" + this.getTranslateLatency() + "}";
        }
    }

    public static enum UserType {
        HOST,
        GUEST,
        LID_HOST,
        LID_GUEST
    }
}
