/*
 * Bundles two lists, two strings, a flag, three callbacks and a state so a lazy list body can be
 * built on demand. invoke supplies the receiver and forwards every stored value, in field order,
 * to listeningDetailContent.
 */
package com.samsung.android.app.interpreter.interpretation.view;

import java.util.List;

/**
 * Captures everything ListeningDetailItem's list content needs, so the list body can be built later from a LazyListScope
 * receiver supplied at invoke time.
 */
public final class ListeningDetailFunction2 implements app.functions.UnaryFunction {
    public final List items;
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function1 onTap;
    public final List extras;
    public final kotlin.jvm.functions.Function1 onLongPress;
    public final kotlin.jvm.functions.Function0 onMenu;
    public final androidx.compose.runtime.State menuState;

    /**
     * Stores the list references as given, without copying, so each invoke passes the same two
     * lists.
     */
    public ListeningDetailFunction2(List items, String title, String subtitle, boolean enabled, kotlin.jvm.functions.Function1 onTap, List extras,
        kotlin.jvm.functions.Function1 onLongPress, kotlin.jvm.functions.Function0 onMenu, androidx.compose.runtime.State menuState) {
        this.items = items;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.onTap = onTap;
        this.extras = extras;
        this.onLongPress = onLongPress;
        this.onMenu = onMenu;
        this.menuState = menuState;
    }

    @Override
    public final Object invoke(Object value) {
        // value must be a LazyListScope, or the cast throws ClassCastException before any content
        // is added.
        androidx.compose.foundation.lazy.LazyListScope receiver = (androidx.compose.foundation.lazy.LazyListScope)value;
        // ListeningDetailItem's LazyColumn content.
        ListeningDetailViewKtKt.listeningDetailContent(receiver, this.items, this.title, this.subtitle, this.enabled, this.onTap, this.extras,
            this.onLongPress, this.onMenu, this.menuState);
        // Returns Unit because items are added through the receiver, not returned.
        return kotlin.Unit.INSTANCE;
    }
}
