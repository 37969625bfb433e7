package com.samsung.android.app.interpreter.interpretation.view.widget.drawer;

import android.view.View;

import app.functions.a_2;
import app.functions.k;

public final class MenuViewHolderBinder implements k {
    public final int variant;
    public final a_2 action;

    public MenuViewHolderBinder(a_2 action, int variant) {
        this.variant = variant;
        this.action = action;
    }

    @Override
    public Object invoke(Object input) {
        int v = this.variant;
        a_2 a = this.action;
        View view = (View) input;
        switch (v) {
            case 0:
                return StandardDrawerAdapter.MenuViewHolder.onItemRootClick(a, view);
            case 1:
            default:
                return StandardDrawerAdapter.MenuViewHolder.onShortRippleClick(a, view);
        }
    }
}
