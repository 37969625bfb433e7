/*
 * Reruns one of two TranslationScreen composables with the arguments captured when the object was
 * built. The constructor used fixes kind: 0 for TranslationButton, with a Painter as payload, or 1
 * for ExpandableText, with a second Thunk as payload. At invoke, the first argument must be the
 * Composer. The captured changed value, with bit 0 set, goes through updateChangedFlags.
 */
package com.samsung.android.app.interpreter.translation.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.painter.Painter;
import kotlin.jvm.functions.Function0;

import app.functions.BinaryFunction;
import app.functions.Thunk;


public final class ScreenContentFunction implements BinaryFunction {
    public final int kind;
    public final boolean flag;
    /**
     * Setting bit 0 turns a captured 6 into 7, and a captured 7 stays 7.
     */
    public final int changed;
    public final int defaults;
    /**
     * payload holds a Painter for kind 0 and a Thunk for kind 1, and invoke casts it to match.
     */
    public final Object payload;
    public final Thunk action;
    public final TranslationScreen screen;
    public final String text;

    public ScreenContentFunction(TranslationScreen translationScreen, String text, Painter controlTask, boolean flag, Thunk thunk, int changed, int defaults) {
        this.kind = 0;
        this.screen = translationScreen;
        this.text = text;
        this.payload = controlTask;
        this.flag = flag;
        this.action = thunk;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // app.functions.BinaryFunction
    public final Object invoke(Object composer, Object changedFlags) {
        switch (this.kind) {
            case 0:
                // TranslationButton's restart.
                this.screen.TranslationButton(this.text, (Painter) this.payload, this.flag, (Function0) this.action, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return kotlin.Unit.INSTANCE;
            default:
                // The argument order differs from kind 0: action comes before payload here.
                // ExpandableText's restart.
                this.screen.ExpandableText(this.text, (Function0) this.action, (Function0) this.payload, this.flag, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * This constructor sets kind 1. thunk is stored in action and otherThunk in payload, so
     * ExpandableText receives thunk before otherThunk.
     */
    public ScreenContentFunction(TranslationScreen translationScreen, String text, Thunk thunk, Thunk otherThunk, boolean flag, int changed, int defaults) {
        this.kind = 1;
        this.screen = translationScreen;
        this.text = text;
        this.action = thunk;
        this.payload = otherThunk;
        this.flag = flag;
        this.changed = changed;
        this.defaults = defaults;
    }
}
