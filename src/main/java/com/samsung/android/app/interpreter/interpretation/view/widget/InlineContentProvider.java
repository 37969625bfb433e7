/*
 * Defers one of three calls until invoke runs, using the two captured objects as arguments whose
 * types depend on kind.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget;

import android.content.Context;

import app.functions.Thunk;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0 plays text through the Function1 owner. Kind 1 clears the view. Any other kind inflates, with the
 * argument roles reversed.
 */
public final class InlineContentProvider implements Thunk {
    public final int kind;
    public final Object owner;
    public final Object text;

    public InlineContentProvider(int kind, Object owner, Object text) {
        this.kind = kind;
        this.owner = owner;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object text = this.text;
        Object owner = this.owner;
        // If the objects do not match the kind, the cast below throws ClassCastException.
        switch (kind) {
            case 0:
                TipsScreenKt.onTtsClick((Function1<String, Unit>) owner, (String) text);
                return Unit.INSTANCE;
            case 1:
                ((ParagraphTransitionTextView) owner).clearTextAndNotify((Function0<Unit>) text);
                return Unit.INSTANCE;
            default:
                // This path returns whatever inflateBinding returns instead of Unit. owner must be
                // a Context and text the RecentToolbar.
                return RecentToolbar.inflateBinding((Context) owner, (RecentToolbar) text);
        }
    }
}
