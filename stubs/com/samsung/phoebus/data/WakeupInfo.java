// Stand-in for Samsung's phoebus SDK (com.samsung.phoebus.data.WakeupInfo), which no registry serves:
// what a wake-up (keyword spotting) produced. The app only builds it.
package com.samsung.phoebus.data;

public final class WakeupInfo {
    private WakeupInfo() {
    }

    public static final class Builder {
        public WakeupInfo build() {
            return new WakeupInfo();
        }
    }
}
