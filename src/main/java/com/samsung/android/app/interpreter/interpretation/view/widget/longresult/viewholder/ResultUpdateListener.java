/*
 * Forwards each frame of a ValueAnimator to a ResultViewHolder, choosing which holder callback
 * runs by the type given at construction.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget.longresult.viewholder;

import android.animation.ValueAnimator;

public final class ResultUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final ResultViewHolder holder;

    public ResultUpdateListener(ResultViewHolder variant, int state) {
        type = state;
        holder = variant;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Only RESULT_MARGIN_ANIMATION (0) goes to the margin update; any other value, including
        // RESULT_HEIGHT_ANIMATION (1), drives the input view's height.
        switch (type) {
            case RESULT_MARGIN_ANIMATION:
                holder.onResultMarginUpdate(valueAnimator);
                break;
            default:
                holder.onResultHeightUpdate(valueAnimator);
                break;
        }
    }

    public static final int RESULT_HEIGHT_ANIMATION = 1;
    public static final int RESULT_MARGIN_ANIMATION = 0;
}
