package com.samsung.android.app.interpreter.interpretation.view;

import U.o_2;

import com.samsung.android.app.interpreter.interpretation.view.widget.TipsScreenKt;

/**
 * The two constructors differ only in parameter order, and that order is what sets kind. The first
 * sets 0, the top indicator; the second sets 1, the tips single conversation.
 */
public final class ListeningDetailFunction implements y7.n_2 {
    public final int kind;
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final y7.k content;
    public final int modifier;

    public ListeningDetailFunction(String title, String subtitle, boolean enabled, y7.k content, int modifier) {
        this.kind = 0;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.content = content;
        this.modifier = modifier;
    }

    public ListeningDetailFunction(y7.k content, String title, String subtitle, boolean enabled, int modifier) {
        this.kind = 1;
        this.content = content;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // composer must be an o_2 and changed an Integer, or the casts throw before either branch
        // runs.
        switch(this.kind) {
            case 0:
                return ListeningDetailViewKt.restartTopIndicator(title, subtitle, enabled, content, modifier, (o_2)composer, (Integer)changed);
            default:
                return TipsScreenKt.renderSingleConversation(title, subtitle, enabled, content, modifier, (o_2)composer, (Integer)changed);
        }
    }
}
