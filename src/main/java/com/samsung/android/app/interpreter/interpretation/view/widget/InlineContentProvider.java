package com.samsung.android.app.interpreter.interpretation.view.widget;

import android.content.Context;

import app.functions.a_2;
import app.functions.k;

/**
 * Kind 0 plays text through the k owner. Kind 1 clears the view. Any other kind inflates, with the
 * argument roles reversed.
 */
public final class InlineContentProvider implements a_2 {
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
        switch (kind) {
            case 0:
                return TipsScreenKt$GuestText$inlineContent$3.onTtsClick((k) owner, (String) text);
            case 1:
                return ParagraphTransitionTextView.clearTextAndNotify((ParagraphTransitionTextView) owner, (a_2) text);
            default:
                // Here owner must be the Context and text the RecentToolbar.
                return RecentToolbar.inflateBinding((Context) owner, (RecentToolbar) text);
        }
    }
}
