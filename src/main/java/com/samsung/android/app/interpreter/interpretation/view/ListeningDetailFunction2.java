package com.samsung.android.app.interpreter.interpretation.view;

import java.util.List;

/**
 * Captures everything populateLazyColumn needs, so the list body can be built later from an F.v_2
 * receiver supplied at invoke time.
 */
public final class ListeningDetailFunction2 implements y7.k {
    public final List items;
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final y7.k onTap;
    public final List extras;
    public final y7.k onLongPress;
    public final y7.a_2 onMenu;
    public final U.a1_2 menuState;

    public ListeningDetailFunction2(List items, String title, String subtitle, boolean enabled, y7.k onTap, List extras,
        y7.k onLongPress, y7.a_2 onMenu, U.a1_2 menuState) {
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
        // Only the receiver comes from the caller; all other arguments are fixed at construction,
        // so different items need a new instance.
        F.v_2 receiver = (F.v_2)value;
        return ListeningDetailViewKt.populateLazyColumn(this.items, this.title, this.subtitle, this.enabled, this.onTap, this.extras,
            this.onLongPress, this.onMenu, this.menuState, receiver);
    }
}
