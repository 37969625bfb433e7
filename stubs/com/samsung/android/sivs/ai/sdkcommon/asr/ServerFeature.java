// Stand-in for Samsung's speech service SDK (SIVS sdkcommon), which no registry serves: the features a
// recognition server can serve.
package com.samsung.android.sivs.ai.sdkcommon.asr;

public enum ServerFeature {
    DICTATION_ASR,
    TRANSLATION_ASR
}
