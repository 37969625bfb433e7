// Stand-in for Samsung's SESL visual effect library (its ripple/sparkle surface view), which no
// registry serves. No shader runs here: the view keeps the mask its effect is clipped to and the
// listener told how many ripple animations run.
package com.samsung.android.sesl.visualeffect.surfaceeffects.ripple;

import android.content.Context;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import java.util.function.Consumer;

public class MultiRippleView extends View {
    private Path maskPath;
    private Consumer<Integer> animationCountChangeListener;

    public MultiRippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Path getMaskPath() {
        return maskPath;
    }

    public void setMaskPath(Path maskPath) {
        this.maskPath = maskPath;
        invalidate();
    }

    public void setAnimationCountChangeListener(Consumer<Integer> listener) {
        animationCountChangeListener = listener;
    }
}
