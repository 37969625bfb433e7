package com.samsung.android.app.interpreter.interpretation.view;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Both kinds receive the same state, layout, list state and scope. kind 0 runs the auto scroll on
 * update and any other kind runs it on layout.
 */
public final class AppBarCallback implements y7.k {
    public final int kind;
    public final U.a1_2 state;
    public final AppBarLayout appBarLayout;
    public final F.E_2 lazyListState;
    public final R8.D_2 scope;

    public AppBarCallback(U.a1_2 state, AppBarLayout appBarLayout, F.E_2 lazyListState, R8.D_2 scope, int kind) {
        this.kind = kind;
        this.state = state;
        this.appBarLayout = appBarLayout;
        this.lazyListState = lazyListState;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object result) {
        int id = this.kind;
        // The result is unboxed before the switch, so a null result throws for either kind.
        int value = (Integer) result;
        switch (id) {
            case 0:
                {
                    AppBarLayout layout = this.appBarLayout;
                    F.E_2 listState = this.lazyListState;
                    R8.D_2 outer = this.scope;
                    return HistoryViewKt$HistoryScreen$3$2$2$2.autoScrollOnUpdate(this.state, layout, listState, outer, value);
                }
            default:
                {
                    AppBarLayout layout = this.appBarLayout;
                    F.E_2 listState = this.lazyListState;
                    R8.D_2 outer = this.scope;
                    return HistoryViewKt$HistoryScreen$3$2$2$2.autoScrollOnLayout(this.state, layout, listState, outer, value);
                }
        }
    }
}
