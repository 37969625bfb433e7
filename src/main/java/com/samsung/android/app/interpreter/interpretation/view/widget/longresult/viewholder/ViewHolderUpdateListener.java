/*
 * Routes each animation frame by an int type. The two text types call back into a ResultViewHolder
 * with the TextView to resize. Any other type treats the view as a MaterialShapeDrawable whose
 * elevation follows the animated value. Holder and view are kept as Object and cast only when a
 * frame arrives.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget.longresult.viewholder;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.google.android.material.shape.MaterialShapeDrawable;

public final class ViewHolderUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final Object holder;
    public final Object view;

    public ViewHolderUpdateListener(int state, Object variant, Object textView) {
        type = state;
        holder = variant;
        view = textView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The type must match the objects passed in, or a cast here throws on the first frame; the
        // default case also needs an animator producing Float values.
        switch (type) {
            case ASR_ANIMATION:
                ((ResultViewHolder) holder).onAsrAnimationUpdate((TextView) view, valueAnimator);
                break;
            case RESULT_ANIMATION:
                ((ResultViewHolder) holder).onResultAnimationUpdate((TextView) view, valueAnimator);
                break;
            default:
                // The app bar's lift-on-scroll elevation animation: view is its background.
                ((MaterialShapeDrawable) view).setElevation((Float) valueAnimator.getAnimatedValue());
                break;
        }
    }

    public static final int ASR_ANIMATION = 0;
    public static final int RESULT_ANIMATION = 1;
}
