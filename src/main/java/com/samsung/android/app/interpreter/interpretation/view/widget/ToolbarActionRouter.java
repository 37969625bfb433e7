/*
 * Pairs a captured owner with the single value passed in by a Compose or View callback, and
 * dispatches to one of eight helpers chosen by kind. Kinds 1, 3, 6 and the default return the
 * helper's result; the others return Unit. owner changes type with kind: String, CustomToolbar,
 * Function0, ValueAnimator, MutableIntState, Placeable, List or MutableState.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import android.animation.ValueAnimator;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.List;

import app.functions.UnaryFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The expected type of value depends on kind: SemanticsPropertyReceiver, View, WeakReference,
 * Integer, Placeable.PlacementScope or Modifier.
 */
public final class ToolbarActionRouter implements UnaryFunction {
    public final int kind;
    public final Object owner;

    public ToolbarActionRouter(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        // If owner or value has the wrong type for the kind, the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                TipsScreenKt.applyGuestTextSemantics((String) this.owner, (SemanticsPropertyReceiver) value);
                return Unit.INSTANCE;
            case 1:
                return ((CustomToolbar) this.owner).isNotTitleContainer((View) value);
            case 2:
                InterpretationMenuItem.createSingleClickListener((Function0<Unit>) this.owner, (View) value);
                return Unit.INSTANCE;
            case 3:
                return ParagraphTransitionTextView.refersTo((ValueAnimator) this.owner, (WeakReference<ValueAnimator>) value);
            case 4:
                // value is unboxed, so null throws NullPointerException.
                TipsScreenKt.setSelectedPage((MutableIntState) this.owner, ((Integer) value).intValue());
                return Unit.INSTANCE;
            case 5:
                TipsScreenKt.placeMeasuredContent((Placeable) this.owner, (Placeable.PlacementScope) value);
                return Unit.INSTANCE;
            case 6:
                return TipsScreenKt.applyHeightLayout((List) this.owner, (Modifier) value);
            // Kind 7 and any other unmatched kind read owner as a MutableState.
            default:
                return TipsScreenKt.applyHeightModifier((MutableState) this.owner, (Modifier) value);
        }
    }
}
