/*
 * Receives a finished task result from the SCS task library, casts its value to a Map and stores
 * it in the translator's c field, then logs direction lists read back through the translator's b
 * method. The mode given at construction decides which lists are logged. Failures inside the try
 * are logged and printed but never rethrown.
 */
package app.translation;

import com.samsung.android.sdk.scs.ai.translation.h_2;

import java.util.Map;

import logging.TraceLog;

public final class TranslatorCallback implements com.samsung.android.sdk.scs.base.tasks.b_2 {
    public final int mode;
    public final h_2 translator;

    public TranslatorCallback(h_2 translator, int mode) {
        this.mode = mode;
        this.translator = translator;
    }

    // Mode 0 reports the available directions after clear(); any other mode reports all lists after refresh().
    @Override
    public final void b(com.samsung.android.sdk.scs.base.tasks.c_2 result) {
        // Any int other than 0, including negative values, takes the default branch.
        switch (this.mode) {
            case 0:
                h_2 vector = this.translator;
                // getClass() here throws a NullPointerException when translator is null, before
                // the try block can catch anything.
                vector.getClass();
                try {
                    // A non-Map value throws ClassCastException before the store, so c keeps its
                    // old value and the catch logs the exception.
                    vector.c = (Map) result.c();
                    TraceLog.info("ScsApi@NeuralTranslator", "NeuralTranslator -- clear() - Available LanguageDirection list [(source, target)]: " + vector.b(DirectionType.AVAILABLE));
                    return;
                } catch (RuntimeException e) {
                    TraceLog.error("ScsApi@NeuralTranslator", "NeuralTranslator -- Exception: " + e);
                    e.printStackTrace();
                    return;
                }
            default:
                h_2 vector2 = this.translator;
                vector2.getClass();
                try {
                    // If a later log call throws, c has already been replaced, and the catch still
                    // swallows the exception.
                    vector2.c = (Map) result.c();
                    TraceLog.info("ScsApi@NeuralTranslator", "NeuralTranslator -- refresh() - Available LanguageDirection list [(source, target)]: " + vector2.b(DirectionType.AVAILABLE));
                    TraceLog.info("ScsApi@NeuralTranslator", "NeuralTranslator -- refresh() - Available by pivot LanguageDirection list [(source, target)]: " + vector2.b(DirectionType.AVAILABLE_BY_PIVOT));
                    TraceLog.info("ScsApi@NeuralTranslator", "NeuralTranslator -- refresh() - Available downloadable LanguageDirection list [(source, target)]: " + vector2.b(DirectionType.DOWNLOADABLE));
                    return;
                } catch (RuntimeException e2) {
                    TraceLog.error("ScsApi@NeuralTranslator", "NeuralTranslator -- Exception: " + e2);
                    e2.printStackTrace();
                    return;
                }
        }
    }
}
