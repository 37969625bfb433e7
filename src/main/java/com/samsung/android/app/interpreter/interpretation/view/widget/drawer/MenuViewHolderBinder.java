/*
 * One-argument function that receives the clicked View and passes it with its captured Thunk to
 * StandardDrawerAdapter.MenuViewHolder.onRowClick, returning Unit.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget.drawer;

import android.view.View;

import app.functions.Thunk;
import app.functions.UnaryFunction;

import kotlin.Unit;

public final class MenuViewHolderBinder implements UnaryFunction {
    public final int variant;
    public final Thunk action;

    public MenuViewHolderBinder(Thunk action, int variant) {
        this.variant = variant;
        this.action = action;
    }

    @Override
    public Object invoke(Object input) {
        int v = this.variant;
        Thunk a = this.action;
        View view = (View) input;
        // Both variant values reach the same call, so the variant does not change what happens
        // here.
        switch (v) {
            case 0:
                StandardDrawerAdapter.MenuViewHolder.onRowClick(a, view);
                return Unit.INSTANCE;
            case 1:
            default:
                StandardDrawerAdapter.MenuViewHolder.onRowClick(a, view);
                return Unit.INSTANCE;
        }
    }
}
