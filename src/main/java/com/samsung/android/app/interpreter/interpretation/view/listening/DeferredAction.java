/*
 * Holds six arguments so that one of two static calls can run later as a Runnable: kind 0 lays out
 * the listening-mode language selector, and kind 1 starts speaking on an alternative track. Each
 * constructor fixes kind and stores its arguments in the generic Object fields, and run casts them
 * back, so the field each argument goes into must match the position run reads it from.
 */
package com.samsung.android.app.interpreter.interpretation.view.listening;

import android.view.View;
import android.widget.RelativeLayout;

import com.samsung.android.app.interpreter.interpretation.view.widget.ListeningModeLanguageSelector;
import com.samsung.phoebus.audio.output.PhAlternativeTrack;

import java.util.Locale;

public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object first;
    public final Object fourth;
    public final Object sixth;
    public final Object second;
    public final Object third;
    public final Object fifth;

    /**
     * The fields are filled out of name order, but run reads them in this same order, so the
     * parameters reach adjustSelectorLayout in constructor order.
     */
    public DeferredAction(View view, RelativeLayout layout, ListeningModeLanguageSelector selector, View secondView, View thirdView, RelativeLayout secondLayout) {
        this.kind = 0;
        this.first = view;
        this.fourth = layout;
        this.sixth = selector;
        this.second = secondView;
        this.third = thirdView;
        this.fifth = secondLayout;
    }

    public DeferredAction(PhAlternativeTrack track, Locale locale, String firstText, String secondText, String thirdText, PhAlternativeTrack.TTSEventListener listener) {
        this.kind = 1;
        this.first = track;
        this.second = locale;
        this.third = firstText;
        this.fourth = secondText;
        this.fifth = thirdText;
        this.sixth = listener;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ListeningModeFragment.adjustSelectorLayout((View) this.first, (RelativeLayout) this.fourth, (ListeningModeLanguageSelector) this.sixth, (View) this.second, (View) this.third, (RelativeLayout) this.fifth);
                return;
            // Kind is only ever set to 0 or 1, so this branch runs only for objects built with the
            // speech constructor.
            default:
                PhAlternativeTrack.startSpeaking((PhAlternativeTrack) this.first, (Locale) this.second, (String) this.third, (String) this.fourth, (String) this.fifth, (PhAlternativeTrack.TTSEventListener) this.sixth);
                return;
        }
    }
}
