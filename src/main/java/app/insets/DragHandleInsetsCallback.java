package app.insets;

import geometry.DeviceConsumer;

import interpolation.InsetInterpolator;

import ui.InsetsAnimation;
import ui.InsetsAnimationCallback;
import ui.InsetsCompat;

import android.view.View;
import android.view.WindowInsetsAnimation;

import java.util.List;

/**
 * Inset animation callback that translates a view while an inset animation whose
 * type mask includes 8 runs.
 */
public final class DragHandleInsetsCallback extends InsetsAnimationCallback {
    /**
     * Tracks the initial on-screen top of the view, used to calculate the value
     * stored in {@link #translationY}.
     */
    public int initialTop;

    /**
     * The Y translation that moves the view from its current top back to
     * {@link #initialTop}.
     */
    public int translationY;

    /**
     * Stores the on-screen location of the target view whenever calculating the
     * initial top location and the distance to translate.
     */
    public final int[] location = new int[2];

    /**
     * View whose on-screen position needs to be adjusted.
     */
    public final View view;

    public DragHandleInsetsCallback(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public void onPrepare(InsetsAnimation animation) {
        // Records the top before the layout reflects the new insets; mask bit 8 selects which
        // animations count.
        if ((((WindowInsetsAnimation) animation.impl.wrapped).getTypeMask() & 8) != 0) {
            view.getLocationOnScreen(location);
            this.initialTop = location[1];
        }
    }

    @Override
    public DeviceConsumer onStart(
            InsetsAnimation animation,
            DeviceConsumer bounds
    ) {
        if ((((WindowInsetsAnimation) animation.impl.wrapped).getTypeMask() & 8) != 0) {
            view.getLocationOnScreen(location);
            int top = location[1];
            // Offsets the view back to where it sat before: initialTop 1500 and new top 900 give
            // 600.
            translationY = initialTop - top;
            view.setTranslationY(translationY);
        }
        // Bounds are passed on unchanged.
        return bounds;
    }

    @Override
    public InsetsCompat onProgress(
            InsetsCompat insets, List list
    ) {
        // Only the first running animation with bit 8 drives the translation; later ones are
        // ignored.
        for (InsetsAnimation currentAnimation : (List<InsetsAnimation>) list) {
            if ((((WindowInsetsAnimation) currentAnimation.impl.wrapped).getTypeMask() & 8) != 0) {
                float newTranslation = InsetInterpolator.lerp(
                        translationY, ((WindowInsetsAnimation) currentAnimation.impl.wrapped).getInterpolatedFraction(), 0
                );
                view.setTranslationY(newTranslation);
                break;
            }
        }
        return insets;
    }

    @Override
    public void onEnd(InsetsAnimation animation) {
        if ((((WindowInsetsAnimation) animation.impl.wrapped).getTypeMask() & 8) != 0) {
            // Clears the offset so the view rests at its laid-out position.
            view.setTranslationY(0);
        }
    }
}
