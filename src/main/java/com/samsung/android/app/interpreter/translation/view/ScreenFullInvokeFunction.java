package com.samsung.android.app.interpreter.translation.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.functions.BinaryFunction;
import app.functions.Thunk;
import app.functions.UnaryFunction;

import com.samsung.android.app.interpreter.translation.viewmodel.TranslationViewModel;

/**
 * Plays the same role as ScreenInvokeFunction for TranslationScreen.MainContainer. All
 * fifteen arguments are captured, and the composer and change flags arrive at invoke.
 */
public final class ScreenFullInvokeFunction implements BinaryFunction {
    public final TranslationViewModel viewModel;
    public final boolean flag;
    public final UnaryFunction sixthCallback;
    public final int changed;
    public final int changed1;
    public final int defaults;
    public final TranslationScreen screen;
    public final Thunk firstAction;
    public final Thunk secondAction;
    public final Thunk thirdAction;
    public final UnaryFunction firstCallback;
    public final UnaryFunction secondCallback;
    public final UnaryFunction thirdCallback;
    public final UnaryFunction fourthCallback;
    public final UnaryFunction fifthCallback;

    /**
     * Keep this order in line with MainContainer: three Thunks, then six UnaryFunctions
     * from first to sixth, then changed, changed1 and defaults. Swapping two callbacks of the same
     * type still compiles but passes each handler into a different slot.
     */
    public ScreenFullInvokeFunction(TranslationScreen translationScreen, TranslationViewModel translationViewModel, boolean flag, Thunk firstAction, Thunk secondAction, Thunk thirdAction, UnaryFunction firstCallback, UnaryFunction secondCallback, UnaryFunction thirdCallback, UnaryFunction fourthCallback, UnaryFunction fifthCallback, UnaryFunction sixthCallback, int changed, int changed1, int defaults) {
        this.screen = translationScreen;
        this.viewModel = translationViewModel;
        this.flag = flag;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.fourthCallback = fourthCallback;
        this.fifthCallback = fifthCallback;
        this.sixthCallback = sixthCallback;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // app.functions.BinaryFunction
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        // Throws NullPointerException if second is null, or ClassCastException if it is not an
        // Integer.
        int changedFlags = ((Integer) second).intValue();
        // MainContainer's restart: composes it again with the same arguments and updated change flags.
        this.screen.MainContainer(this.viewModel, this.flag, (Function0) this.firstAction, (Function0) this.secondAction, (Function0) this.thirdAction, (Function1) this.firstCallback, (Function1) this.secondCallback, (Function1) this.thirdCallback, (Function1) this.fourthCallback, (Function1) this.fifthCallback, (Function1) this.sixthCallback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
