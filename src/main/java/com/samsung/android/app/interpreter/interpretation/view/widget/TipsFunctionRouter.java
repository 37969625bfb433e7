/*
 * Maps a single value through one of nine TipsScreenKt or CustomToolbar helpers chosen by kind and
 * returns the helper's result unchanged. The value is cast per kind to v_2, View, Integer, String
 * or q_2, and a mismatch throws ClassCastException.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget;

import L0.v_2;

import android.view.View;

import g0.q_2;

import app.functions.k;

public final class TipsFunctionRouter implements k {
    public final int kind;

    public TipsFunctionRouter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return TipsScreenKt$GuestText$inlineContent$3.applyButtonRole((v_2) value);
            case 1:
                return CustomToolbar.measuredWidthOf((View) value);
            case 2:
                return TipsScreenKt.setTitleHeadingSemantics((v_2) value);
            case 3:
                // Kinds 3 and 5 unbox an Integer, so a null value throws NullPointerException.
                return TipsScreenKt.ignoreStep(((Integer) value).intValue());
            case 4:
                return TipsScreenKt.ignoreText((String) value);
            case 5:
                return TipsScreenKt.ignoreIndex(((Integer) value).intValue());
            case 6:
                return TipsScreenKt.setOkButtonSemantics((v_2) value);
            case 7:
                return TipsScreenKt.fillMaxSize((q_2) value);
            // Every kind above 7, and any negative kind, lands here.
            default:
                return TipsScreenKt.setIndicatorSemantics((v_2) value);
        }
    }
}
