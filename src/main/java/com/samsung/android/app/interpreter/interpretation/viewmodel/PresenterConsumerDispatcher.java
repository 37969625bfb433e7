package com.samsung.android.app.interpreter.interpretation.viewmodel;

import G1.c_2;

import T6.b_2;

import com.samsung.android.app.interpreter.interpretation.data.TranslationTextSet;

import j7.e_2;

import java.util.Locale;

// Pushes each received value into the captured subject.
public final class PresenterConsumerDispatcher implements b_2 {
    public final e_2 presenter;
    public final int kind;

    public PresenterConsumerDispatcher(e_2 presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void accept(Object __value) {
        // Each case casts to a different type so that the matching D overload is chosen at compile
        // time; the cast also rejects a value of the wrong type.
        switch (kind) {
            case 0:
                presenter.D((Boolean) __value);
                break;
            case 1:
                presenter.D((Locale) __value);
                break;
            case 2:
                presenter.D((c_2) __value);
                break;
            case 3:
                presenter.D((TranslationTextSet) __value);
                break;
            default:
                presenter.D((Float) __value);
                break;
        }
    }
}
