/*
 * Supplies one of two items from a captured FaceToFaceFragment through the G1.f_2 getter: kind 0
 * returns the result of provideFirstItem and any other kind that of provideSecondItem, calling the
 * provider again on every get.
 */
package com.samsung.android.app.interpreter.interpretation.view;

public final class FaceToFaceGetter implements G1.f_2 {
    public final int kind;
    public final FaceToFaceFragment fragment;

    public FaceToFaceGetter(FaceToFaceFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    // G1.f_2.get():java.lang.Object
    @Override
    public final Object get() {
        int kind = this.kind;
        FaceToFaceFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                return FaceToFaceFragment.provideFirstItem(fragment);
            default:
                return FaceToFaceFragment.provideSecondItem(fragment);
        }
    }
}
