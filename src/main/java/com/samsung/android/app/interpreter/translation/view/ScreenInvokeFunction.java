/*
 * Stores every argument of TranslationScreen.SourcePartial and calls it again when invoked with a
 * Composer and an Integer, for use as a restart block. The captured changed value has bit 0 set
 * before it goes through updateChangedFlags. changed1 goes through updateChangedFlags with no bit
 * set, and defaults is passed as it is.
 */
package com.samsung.android.app.interpreter.translation.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.functions.BinaryFunction;
import app.functions.Thunk;
import app.functions.UnaryFunction;



public final class ScreenInvokeFunction implements BinaryFunction {
    public final String text;
    public final LayoutDirection consumer;
    public final int changed;
    public final int changed1;
    public final int defaults;
    public final TranslationScreen screen;
    public final boolean flag;
    public final String otherText;
    public final FocusRequester attributes;
    /**
     * function is cast to Function1, and action and otherAction to Function0, when invoke runs.
     * Each must also implement the matching Kotlin interface, or the cast throws
     * ClassCastException.
     */
    public final UnaryFunction function;
    public final boolean otherFlag;
    public final Thunk action;
    public final Thunk otherAction;
    public final boolean lastFlag;

    /**
     * splitInfoConsumer is stored in consumer and splitAttributes in attributes. The parameters
     * otherwise come in the same order SourcePartial receives them, so two arguments of the same
     * type can be swapped here without any compile error.
     */
    public ScreenInvokeFunction(TranslationScreen translationScreen, String text, LayoutDirection splitInfoConsumer, boolean flag, String otherText, FocusRequester splitAttributes, UnaryFunction unaryFunction, boolean otherFlag, Thunk thunk, Thunk otherThunk, boolean lastFlag, int changed, int changed1, int defaults) {
        this.screen = translationScreen;
        this.text = text;
        this.consumer = splitInfoConsumer;
        this.flag = flag;
        this.otherText = otherText;
        this.attributes = splitAttributes;
        this.function = unaryFunction;
        this.otherFlag = otherFlag;
        this.action = thunk;
        this.otherAction = otherThunk;
        this.lastFlag = lastFlag;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // app.functions.BinaryFunction
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        // second is unboxed even though its value is unused, so a null second throws
        // NullPointerException and a non-Integer second throws ClassCastException.
        int changedFlags = ((Integer) second).intValue();
        // changed, changed1 and defaults are forwarded unchanged. Only the composer and
        // changedFlags vary per call.
        // SourcePartial's restart: composes it again with the same arguments and updated change flags.
        this.screen.SourcePartial(this.text, this.consumer, this.flag, this.otherText, this.attributes, (Function1) this.function, this.otherFlag, (Function0) this.action, (Function0) this.otherAction, this.lastFlag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
