package com.samsung.android.app.interpreter.voiceframework.report;

import android.os.Environment;
import android.os.Handler;

import com.samsung.android.app.interpreter.common.CommonContextHolder;
import com.samsung.android.app.interpreter.common.debug.DebugPreference;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.function.Predicate;

import app.bluetooth.Logger2;

import executor.ExecutorConfig;
import executor.HandlerHolder;
import executor.TaskExecutor;

public interface ReportGenerator {
    AtomicReference<ReportGenerator> reporter = new AtomicReference<>();

    static ReportGenerator createDefault() {
        return new ReportGenerator.ToDocumentReportGen();
    }

    static void generateCSVToDocument(String csvHeader, Predicate<Consumer<String>> reports) {
        AtomicReference<ReportGenerator> ref = reporter;
        // compareAndSet lets only the first call install a generator and wire the reports. Every
        // later call does nothing, even one with another header.
        if (ref.compareAndSet(null, new ToDocumentReportGen())) {
            ReportGenerator rg = ref.get();
            rg.setHeader(csvHeader);
            // The predicate receives newEntry as its consumer, and its boolean result is ignored.
            reports.test(rg::newEntry);
            // When the debug preference asks for it, the same predicate also gets a consumer that
            // prints lines to standard output.
            if (DebugPreference.needGenerateReport(CommonContextHolder.INSTANCE.getApplicationContext())) {
                PrintStream out = System.out;
                reports.test(out::println);
            }
        }

    }

    void flush();

    void newEntry(String entry);

    void setHeader(String header);

    public static class ToDocumentReportGen implements ReportGenerator {
        private static final String TAG = "ToDocumentReport";
        private static final String DEST_FOLDER;
        private File mCsvFile;
        private String mHeader = "";
        private final Runnable flush = this::export;
        private final Handler commonHandler;
        /**
         * A concurrent queue, so newEntry can add lines while export drains them.
         */
        private final Queue<String> aEntrys;

        public ToDocumentReportGen() {
            ExecutorConfig config = TaskExecutor.defaultConfig;
            commonHandler = HandlerHolder.handler;
            aEntrys = new ConcurrentLinkedQueue<>();
        }

        /**
         * Runs export on the calling thread, not through the handler.
         */
        public static void runExport(ReportGenerator.ToDocumentReportGen gen) {
            gen.export();
        }

        private void export() {
            try {
                File file = getExportFile();
                // A failed create is only logged, and the writer below still tries to open the
                // file.
                if (!file.exists() && !file.createNewFile()) {
                    Logger2.log(5, "ToDocumentReport", "fail to create");
                }

                try (BufferedWriter out = new BufferedWriter(new FileWriter(file, StandardCharsets.UTF_8, true))) {
                    // Nothing has been flushed yet, so a length of zero means an empty file and
                    // the header is written first, once per file.
                    if (file.length() == 0){
                        out.write(mHeader);
                        out.newLine();
                    }

                    // poll can still return null if the queue empties between the check and the
                    // poll.
                    while(!aEntrys.isEmpty()) {
                        String aEntry = aEntrys.poll();
                        if (aEntry != null) {
                            out.write(aEntry);
                            out.newLine();
                        }
                    }
                }

                // Replaces any pending export with one five seconds from now. This step sits
                // inside the try, so an exception ends the cycle until newEntry, flush or start
                // posts again.
                commonHandler.removeCallbacks(flush);
                ExecutorConfig config = TaskExecutor.defaultConfig;
                HandlerHolder.handler.postDelayed(flush, 5000L);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private File getCSVFile() {
            int processPid = android.os.Process.myPid();
            long timestamp = (System.currentTimeMillis() - 1701129600L) ;
            return new File(DEST_FOLDER, "Intp_" + timestamp + "_" + processPid + ".csv");
        }

        private File getExportFile() {
            File note = new File(DEST_FOLDER);
            // mkdir creates only the last directory level. Success is logged, failure is not.
            if (!note.exists() && note.mkdir()) {
                Logger2.log(4, "ToDocumentReport", "make folder :" + note.getName());
            }

            // Cached after the first call, so every export of one generator appends to the same
            // file, named from a time-derived value and the process id.
            if (this.mCsvFile == null) {
                this.mCsvFile = this.getCSVFile();
            }

            return this.mCsvFile;
        }

        @Override
        public void flush() {
            // Cancels the delayed export and posts one to run as soon as the handler is free.
            this.commonHandler.removeCallbacks(this.flush);
            ExecutorConfig config = TaskExecutor.defaultConfig;
            HandlerHolder.handler.post(this.flush);
        }

        @Override
        public void newEntry(String entry) {
            this.aEntrys.add(entry);
            // Posts only when no export is pending, so a burst of entries is written together
            // about five seconds after the first.
            if (!this.commonHandler.hasCallbacks(this.flush)) {
                this.commonHandler.postDelayed(this.flush, 5000L);
            }

        }

        @Override
        public void setHeader(String header) {
            this.mHeader = header;
        }

        public void start() {
            // Restarts the five-second timer without queuing anything.
            this.commonHandler.removeCallbacks(this.flush);
            this.commonHandler.postDelayed(this.flush, 5000L);
        }

        /** Runs one export now; the entry point of the export task posted for this generator. */
        public static void poke(ToDocumentReportGen generator) {
            generator.export();
        }

        static {
            DEST_FOLDER = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/Interpreter/";
        }
    }
}
