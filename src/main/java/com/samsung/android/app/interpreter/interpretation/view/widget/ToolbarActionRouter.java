package com.samsung.android.app.interpreter.interpretation.view.widget;

import C0.V_2;
import C0.W_2;

import L0.v_2;

import U.d0_2;
import U.f0_2;

import android.animation.ValueAnimator;
import android.view.View;

import g0.q_2;

import java.lang.ref.WeakReference;
import java.util.List;

import app.functions.a_2;
import app.functions.k;

/**
 * The expected type of value depends on kind: v_2, View, WeakReference, Integer, V_2 or q_2.
 */
public final class ToolbarActionRouter implements k {
    public final int kind;
    public final Object owner;

    public ToolbarActionRouter(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return TipsScreenKt$GuestText$1.applySemantics((String) this.owner, (v_2) value);
            case 1:
                return CustomToolbar.isNotTitleContainer((CustomToolbar) this.owner, (View) value);
            case 2:
                return InterpretationMenuItem.createSingleClickListener((a_2) this.owner, (View) value);
            case 3:
                return ParagraphTransitionTextView$AnimatedSpan$createAnimator$1$2.applyAnimatedValue((ValueAnimator) this.owner, (WeakReference) value);
            case 4:
                // Unboxed here, so value must be a non-null Integer for kind 4.
                return TipsScreenKt.setSelectedPage((d0_2) this.owner, ((Integer) value).intValue());
            case 5:
                return TipsScreenKt.placeMeasuredContent((W_2) this.owner, (V_2) value);
            case 6:
                return TipsScreenKt.applyHeightLayout((List) this.owner, (q_2) value);
            default:
                return TipsScreenKt.applyHeightModifier((f0_2) this.owner, (q_2) value);
        }
    }
}
