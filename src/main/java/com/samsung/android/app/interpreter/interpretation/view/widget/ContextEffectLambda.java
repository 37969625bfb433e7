/*
 * One-argument function whose two captured objects are read in different ways depending on
 * variant. Variant 0 applies the mic semantics for a ListeningMicState to a semantics receiver and
 * returns Unit. Variant 1 scrolls a pager to the page index passed in.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget;

import android.content.Context;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import app.functions.UnaryFunction;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class ContextEffectLambda implements UnaryFunction {
    public final int variant;
    public final Object primary;
    public final Object secondary;

    /**
     * Here variant is the first argument, unlike the sibling lambdas that take it last.
     */
    public ContextEffectLambda(int variant, Object primary, Object secondary) {
        this.variant = variant;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public Object invoke(Object a) {
        switch (variant) {
            // primary must be a ListeningMicState and secondary a Context, otherwise the casts
            // throw ClassCastException.
            case 0:
               Context ctx = (Context) secondary;
               SemanticsPropertyReceiver it = (SemanticsPropertyReceiver) a;
               MicButtonContainerKt.micSemantics((ListeningMicState) primary, ctx, it);
               return Unit.INSTANCE;
            case 1:
            default:
                // The argument is the page index; primary must be the CoroutineScope and secondary
                // the PagerState.
                int i = (Integer) a;
                return TipsScreenKt.launchPageScroll((CoroutineScope) primary, (PagerState) secondary, i);
        }
    }
}
