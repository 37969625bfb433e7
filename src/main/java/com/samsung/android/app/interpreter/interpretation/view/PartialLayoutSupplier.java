package com.samsung.android.app.interpreter.interpretation.view;

import com.samsung.android.app.interpreter.interpretation.databinding.LayoutInterpretationPartialBinding;

/**
 * kind 0 runs the partial layout's primary action and any other value the secondary one, both with
 * the binding and fragment captured at construction.
 */
public final class PartialLayoutSupplier implements y7.a_2 {
    public final int kind;
    public final LayoutInterpretationPartialBinding binding;
    public final FaceToFaceFragment fragment;

    public PartialLayoutSupplier(LayoutInterpretationPartialBinding binding, FaceToFaceFragment fragment, int kind) {
        this.kind = kind;
        this.binding = binding;
        this.fragment = fragment;
    }

    // y7.a_2.invoke():java.lang.Object
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return FaceToFaceFragment.runPartialPrimaryAction(binding, fragment);
            default:
                return FaceToFaceFragment.runPartialSecondaryAction(binding, fragment);
        }
    }
}
