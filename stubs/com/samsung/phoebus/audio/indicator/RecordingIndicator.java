// Stand-in for Samsung's phoebus audio SDK (com.samsung.phoebus.audio.indicator.RecordingIndicator),
// which no registry serves: tells whether this app is recording, from the platform's app-ops.
package com.samsung.phoebus.audio.indicator;

import android.app.AppOpsManager;
import android.os.Process;

public interface RecordingIndicator {
    boolean isRecording();

    final class RecordingIndicatorImpl implements RecordingIndicator {
        private final String packageName;
        private AppOpsManager appOps;

        public RecordingIndicatorImpl(String packageName) {
            this.packageName = packageName;
        }

        /** Takes the app-ops service to ask; returns whether the app records now. */
        public static Boolean applyAppOpsManager(RecordingIndicatorImpl indicator, AppOpsManager appOps) {
            indicator.appOps = appOps;
            return indicator.isRecording();
        }

        @Override
        public boolean isRecording() {
            return appOps != null
                    && appOps.isOpActive(AppOpsManager.OPSTR_RECORD_AUDIO, Process.myUid(), packageName);
        }
    }
}
