// Stand-in for Samsung's phoebus SDK (com.samsung.phoebus.pipe.PipeSpeechCompletable), which no registry
// serves: a chain link that also carries what the stream is (a mime type and named values such as "text").
package com.samsung.phoebus.pipe;

import android.os.Bundle;

public class PipeSpeechCompletable extends PipeCompletable {
    private final String mimeType;
    private final Bundle values;

    public PipeSpeechCompletable(String mimeType, Bundle values) {
        this.mimeType = mimeType == null ? "" : mimeType;
        this.values = values == null ? new Bundle() : values;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getString(String key) {
        return values.getString(key);
    }
}
