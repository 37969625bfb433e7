/*
 * Turns a FaceToFaceFragment and an action number into a no-argument callback, so one class can
 * back the fragment's TTS animation hooks and its button handlers. Each invoke reads kind, calls
 * the matching static helper with the fragment and returns whatever that helper returns.
 */
package com.samsung.android.app.interpreter.interpretation.view;

public final class FaceToFaceFragmentSupplier implements y7.a_2 {
    public final int kind;
    public final FaceToFaceFragment fragment;

    public FaceToFaceFragmentSupplier(FaceToFaceFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        FaceToFaceFragment fragment = this.fragment;
        // Kinds 0 and 1 pair start and end animation calls on one helper class, and kinds 2 and 3
        // do the same on another. Kind 11, and any number outside 0 to 10 including negatives,
        // runs the rotate handler rather than failing.
        switch(kind) {
            case 0:
                return FaceToFaceFragment$onViewCreated$4$2.startTtsAnimation(fragment);
            case 1:
                return FaceToFaceFragment$onViewCreated$4$2.endTtsAnimation(fragment);
            case 2:
                return FaceToFaceFragment$onViewCreated$4$4.startTtsAnimation(fragment);
            case 3:
                return FaceToFaceFragment$onViewCreated$4$4.endTtsAnimation(fragment);
            case 4:
                return FaceToFaceFragment.onMicButtonClicked(fragment);
            case 5:
                return FaceToFaceFragment.onKeyboardButtonClicked(fragment);
            case 6:
                return FaceToFaceFragment.onSwapButtonClicked(fragment);
            case 7:
                return FaceToFaceFragment.onCloseButtonClicked(fragment);
            case 8:
                return FaceToFaceFragment.onSettingsButtonClicked(fragment);
            case 9:
                return FaceToFaceFragment.onHistoryButtonClicked(fragment);
            case 10:
                return FaceToFaceFragment.onClearButtonClicked(fragment);
            default:
                return FaceToFaceFragment.onRotateButtonClicked(fragment);
        }
    }
}
