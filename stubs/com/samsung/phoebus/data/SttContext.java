// Stand-in for Samsung's phoebus SDK (com.samsung.phoebus.data.SttContext), which no registry serves:
// the context a speech-to-text request runs in. The app only builds it.
package com.samsung.phoebus.data;

public final class SttContext {
    private SttContext() {
    }

    public static final class Builder {
        public SttContext build() {
            return new SttContext();
        }
    }
}
