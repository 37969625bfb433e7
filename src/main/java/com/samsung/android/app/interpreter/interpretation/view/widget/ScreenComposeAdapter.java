package com.samsung.android.app.interpreter.interpretation.view.widget;

import U.o_2;

import com.samsung.android.app.interpreter.translation.view.TranslationScreen;

import k7.c_2;

import app.functions.a_2;
import app.functions.k;
import app.functions.n_2;

/**
 * Kind selects the composable. Field roles shift: for kind 1, text holds the TranslationScreen;
 * for kind 2, owner does.
 */
public final class ScreenComposeAdapter implements n_2 {
    public final int index;
    public final int kind;
    public final Object owner;
    public final Object text;

    public ScreenComposeAdapter(Object text, c_2 owner, int index, int kind) {
        this.kind = kind;
        this.text = text;
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        o_2 composer = (o_2) composerArg;
        // changedArg must be an Integer; a mismatched kind and field type fails with a
        // ClassCastException.
        int changed = ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                return TipsScreenKt.renderGuestText((String) text, (k) owner, index, composer, changed);
            case 1:
                return TranslationScreen.composeTranslationButton((TranslationScreen) text, (a_2) owner, index, composer, changed);
            default:
                return TranslationScreen.composeSelectedLanguageText((TranslationScreen) owner, (String) text, index, composer, changed);
        }
    }

    /**
     * Always kind 2, pairing a TranslationScreen owner with its selected language text.
     */
    public ScreenComposeAdapter(TranslationScreen translationScreen, String text, int index) {
        this.kind = 2;
        this.owner = translationScreen;
        this.text = text;
        this.index = index;
    }
}
