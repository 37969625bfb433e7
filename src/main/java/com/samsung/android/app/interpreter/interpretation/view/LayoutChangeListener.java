/*
 * Relays layout changes of a view to the TTS button space listener that the captured
 * FaceToFaceFragment builds for the captured binding, forwarding all nine arguments unchanged.
 */
package com.samsung.android.app.interpreter.interpretation.view;

import android.view.View;

import com.samsung.android.app.interpreter.interpretation.databinding.LayoutInterpretationPartialBinding;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final FaceToFaceFragment fragment;
    public final LayoutInterpretationPartialBinding binding;

    public LayoutChangeListener(LayoutInterpretationPartialBinding binding, FaceToFaceFragment fragment) {
        this.fragment = fragment;
        this.binding = binding;
    }

    // android.view.View.OnLayoutChangeListener.onLayoutChange(android.view.View, int, int, int, int, int, int, int, int):void
    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The listener is requested from the fragment on every layout change rather than stored,
        // so each change uses whatever getTtsButtonSpaceLayoutListener returns at that moment.
        fragment.getTtsButtonSpaceLayoutListener(binding).onLayoutChange(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
    }
}
