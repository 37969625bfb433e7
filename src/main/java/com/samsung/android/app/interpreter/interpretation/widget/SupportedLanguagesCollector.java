/*
 * Wraps one object and forwards it to one of two
 * InterpretationAppWidget$CollectSupportedLanguages$1$1$1 functions. run passes the object alone,
 * and accept passes it together with the received value.
 */
package com.samsung.android.app.interpreter.interpretation.widget;

public final class SupportedLanguagesCollector implements T6.a_2, T6.b_2 {
    /**
     * run casts this to U.f0_2 and accept casts it to y7.k. Unless the object is both, the type
     * given here decides which of the two methods can be called without ClassCastException.
     */
    public final Object target;

    public SupportedLanguagesCollector(Object target) {
        this.target = target;
    }

    @Override
    public void run() {
        InterpretationAppWidget$CollectSupportedLanguages$1$1$1.setSupportedLanguages((U.f0_2) this.target);
    }

    @Override
    public void accept(Object value) {
        InterpretationAppWidget$CollectSupportedLanguages$1$1$1.invokeCallback((y7.k) this.target, value);
    }
}
