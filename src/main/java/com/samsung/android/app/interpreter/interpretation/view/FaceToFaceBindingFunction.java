package com.samsung.android.app.interpreter.interpretation.view;

import com.samsung.android.app.interpreter.interpretation.databinding.LayoutInterpretationPartialBinding;

/**
 * setDimens' setDimensForTheHeaderGuest: applies the four sizes captured at construction (TTS
 * button size, TTS button margin, result view end margin, language button end margin, in that
 * order) to the partial binding it is given.
 */
public final class FaceToFaceBindingFunction implements app.functions.UnaryFunction {
    public final int sceneId;
    public final int layoutId;
    public final int viewId;
    public final int flags;

    public FaceToFaceBindingFunction(int sceneId, int layoutId, int viewId, int flags) {
        this.sceneId = sceneId;
        this.layoutId = layoutId;
        this.viewId = viewId;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object value) {
        // Any argument that is not a LayoutInterpretationPartialBinding throws ClassCastException
        // here.
        LayoutInterpretationPartialBinding binding = (LayoutInterpretationPartialBinding) value;
        FaceToFaceFragment.setDimensForTheHeader(sceneId, layoutId, viewId, flags, binding);
        return kotlin.Unit.INSTANCE;
    }
}
