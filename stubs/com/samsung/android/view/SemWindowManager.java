// Stand-in for Samsung's SemWindowManager (com.samsung.android.view), which only Samsung foldables
// have. It keeps the display device the caller forced as default: 0 is the main (inner) display,
// any other value is the cover display, which is what a folded device shows on. So isFolded()
// follows what was set through setForcedDefaultDisplayDevice.
package com.samsung.android.view;

public final class SemWindowManager {
    private static final SemWindowManager INSTANCE = new SemWindowManager();
    private volatile int mForcedDefaultDisplayDevice = 0;

    private SemWindowManager() {
    }

    public static SemWindowManager getInstance() {
        return INSTANCE;
    }

    public boolean isFolded() {
        return mForcedDefaultDisplayDevice != 0;
    }

    public void setForcedDefaultDisplayDevice(int displayDevice) {
        mForcedDefaultDisplayDevice = displayDevice;
    }
}
