package com.samsung.android.app.interpreter.interpretation.view;

import U.o_2;

public final class PermissionsScreenLambda implements y7.n_2 {
    public final int kind;
    public final String label;
    public final int changed;

    /**
     * The arguments come in the order label, changed, kind. kind 0 renders the bottom text and any
     * other kind renders the header.
     */
    public PermissionsScreenLambda(String applicationLabel, int changed, int kind) {
        this.kind = kind;
        this.label = applicationLabel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int i = this.kind;
        o_2 composer = (o_2) p0;
        int index = (Integer) p1;
        switch (i) {
            case 0:
                return PermissionsViewKt.invokeBottomText(this.label, this.changed, composer, index);
            default:
                return PermissionsViewKt.invokeHeaderText(this.label, this.changed, composer, index);
        }
    }
}
