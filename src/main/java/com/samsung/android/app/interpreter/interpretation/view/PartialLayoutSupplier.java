package com.samsung.android.app.interpreter.interpretation.view;

import com.samsung.android.app.interpreter.interpretation.databinding.LayoutInterpretationPartialBinding;

/**
 * The two mic accessibility descriptions initItemViewOnCreateView gives (input panel and flex
 * panel), both built from the binding and fragment captured at construction.
 */
public final class PartialLayoutSupplier implements app.functions.Thunk {
    public final int kind;
    public final LayoutInterpretationPartialBinding binding;
    public final FaceToFaceFragment fragment;

    public PartialLayoutSupplier(LayoutInterpretationPartialBinding binding, FaceToFaceFragment fragment, int kind) {
        this.kind = kind;
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // The mic description of the partial's own input panel (0) and of its flex panel.
            case 0:
                return fragment.micDescription(binding);
            default:
                return fragment.micDescription(binding);
        }
    }
}
