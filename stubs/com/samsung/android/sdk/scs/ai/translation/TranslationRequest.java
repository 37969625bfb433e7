// Stand-in for the translation request of Samsung's SCS AI SDK, which no registry serves: what to
// translate and where the result and errors go.
package com.samsung.android.sdk.scs.ai.translation;

import translation.TranslationErrorListener;
import translation.TranslationListener;
import translation.TranslationParams;

public final class TranslationRequest {
    public TranslationParams params;
    public TranslationListener listener;
    public TranslationErrorListener errorListener;
}
