/*
 * Supplies a ColorFilter to Lottie for each frame request by passing the request and a stored int
 * to one of three createColorFilter helpers, chosen by kind: the dual-screen manager for 0, the
 * result view for 1, and the processing-dot view holder for any other value.
 */
package com.samsung.android.app.interpreter.interpretation.view.foldable;

import android.graphics.ColorFilter;

import com.samsung.android.app.interpreter.interpretation.view.widget.ResultView;
import com.samsung.android.app.interpreter.interpretation.view.widget.longresult.viewholder.ProcessingDotViewHolder;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;

public final class ColorFilterFactory implements SimpleLottieValueCallback<ColorFilter> {
    public final int kind;
    public final int router;

    /**
     * Arguments arrive as router then kind, so new ColorFilterFactory(5, 1) sends each request to
     * ResultView.Companion.createColorFilter(5, request).
     */
    public ColorFilterFactory(int i10, int i11) {
        this.kind = i11;
        this.router = i10;
    }

    @Override
    public final ColorFilter getValue(LottieFrameInfo<ColorFilter> colorFilterRequest) {
        switch (this.kind) {
            case 0:
                return DualScreenManagerImpl.createColorFilter(this.router, colorFilterRequest);
            case 1:
                return ResultView.Companion.createColorFilter(this.router, colorFilterRequest);
            default:
                return ProcessingDotViewHolder.createColorFilter(this.router, colorFilterRequest);
        }
    }
}
