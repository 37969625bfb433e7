/*
 * Adapts HistoryViewKt.autoScroll to a one-argument callback. The delete-mode state, app bar
 * layout, list state and coroutine scope are fixed when the object is built, and each call
 * supplies only the int that autoScroll takes fourth.
 */
package com.samsung.android.app.interpreter.interpretation.view;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.State;

import com.google.android.material.appbar.AppBarLayout;
import com.samsung.android.app.interpreter.interpretation.viewmodel.DeleteModeState;

import kotlinx.coroutines.CoroutineScope;

/**
 * Both kinds receive the same state, layout, list state and scope: they are HistoryScreen's two
 * item callbacks (conversation and listening lists), and both run HistoryViewKt.autoScroll.
 */
public final class AppBarCallback implements app.functions.UnaryFunction {
    /**
     * kind picks the switch branch: 0 takes the first case and every other value takes the
     * default, and both run the same call.
     */
    public final int kind;
    public final State<DeleteModeState> state;
    public final AppBarLayout appBarLayout;
    public final LazyListState lazyListState;
    public final CoroutineScope scope;

    /**
     * kind comes last here though it is stored first; the other values are stored unchecked and
     * reach autoScroll as given.
     */
    public AppBarCallback(State<DeleteModeState> state, AppBarLayout appBarLayout, LazyListState lazyListState, CoroutineScope scope, int kind) {
        this.kind = kind;
        this.state = state;
        this.appBarLayout = appBarLayout;
        this.lazyListState = lazyListState;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object result) {
        int id = this.kind;
        // The argument is cast and unboxed before the switch, so a null or non-Integer argument
        // throws whatever the kind.
        int value = (Integer) result;
        switch (id) {
            case 0:
                {
                    AppBarLayout layout = this.appBarLayout;
                    LazyListState listState = this.lazyListState;
                    CoroutineScope outer = this.scope;
                    HistoryViewKt.autoScroll(this.state, layout, listState, value, outer);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    AppBarLayout layout = this.appBarLayout;
                    LazyListState listState = this.lazyListState;
                    CoroutineScope outer = this.scope;
                    HistoryViewKt.autoScroll(this.state, layout, listState, value, outer);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
