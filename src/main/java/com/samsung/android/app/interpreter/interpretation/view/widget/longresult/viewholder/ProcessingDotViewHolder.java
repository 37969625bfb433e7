/*
 * Binds a processing indicator. On each setItem it finds the Lottie view inside the item view and
 * picks a color from the item's ASR or TTS mode. It tints every animation layer with that color
 * through a value callback, then starts playback. The static createColorFilter builds the filter
 * the callback returns for each frame.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget.longresult.viewholder;

import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;
import com.samsung.android.app.interpreter.interpretation.R;
import com.samsung.android.app.interpreter.interpretation.view.widget.longresult.item.ProcessingDotItem;

public class ProcessingDotViewHolder extends ViewHolder<ProcessingDotItem> {

    public ProcessingDotViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setItem(ProcessingDotItem item) {
        LottieAnimationView processingDot = itemView.findViewById(R.id.processing_dot);
        // A finite repeat count: the animation replays that many times after the first play, then
        // stops.
        processingDot.setRepeatCount(10000);
        int color = itemView.getContext().getColor(item.isAsrMode()
                ? R.color.interpretation_result_view_vi_asr_color
                : R.color.interpretation_result_view_vi_tts_color);
        // The "**" key path matches every layer, so the whole animation takes the chosen color.
        processingDot.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER,
                (SimpleLottieValueCallback<ColorFilter>) frameInfo -> createColorFilter(color, frameInfo));
        processingDot.playAnimation();
    }

    /**
     * Ignores the frame info, so every frame gets the same SRC_ATOP tint, which keeps each shape's
     * alpha but replaces its color.
     */
    public static ColorFilter createColorFilter(int color, LottieFrameInfo<ColorFilter> state) {
        return new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

}
