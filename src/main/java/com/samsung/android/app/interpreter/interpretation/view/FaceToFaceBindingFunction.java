package com.samsung.android.app.interpreter.interpretation.view;

import com.samsung.android.app.interpreter.interpretation.databinding.LayoutInterpretationPartialBinding;

/**
 * Adapts a one-argument call to FaceToFaceFragment.applyPartialLayout, passing on the ids and
 * flags captured at construction.
 */
public final class FaceToFaceBindingFunction implements y7.k {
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
        return FaceToFaceFragment.applyPartialLayout(sceneId, layoutId, viewId, flags, binding);
    }
}
