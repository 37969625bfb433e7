package app.insets;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsAnimationCompat.BoundsCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.animation.AnimationUtils;

import android.view.View;

import java.util.List;

/**
 * Inset animation callback that translates a view while an inset animation whose
 * type mask includes 8 runs.
 */
public final class DragHandleInsetsCallback extends WindowInsetsAnimationCompat.Callback {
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
    public void onPrepare(WindowInsetsAnimationCompat animation) {
        // Records the top before the layout reflects the new insets; mask bit 8 selects which
        // animations count.
        if ((animation.getTypeMask() & 8) != 0) {
            view.getLocationOnScreen(location);
            this.initialTop = location[1];
        }
    }

    @Override
    public BoundsCompat onStart(
            WindowInsetsAnimationCompat animation,
            BoundsCompat bounds
    ) {
        if ((animation.getTypeMask() & 8) != 0) {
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
    public WindowInsetsCompat onProgress(
            WindowInsetsCompat insets, List list
    ) {
        // Only the first running animation with bit 8 drives the translation; later ones are
        // ignored.
        for (WindowInsetsAnimationCompat currentAnimation : (List<WindowInsetsAnimationCompat>) list) {
            if ((currentAnimation.getTypeMask() & 8) != 0) {
                float newTranslation = AnimationUtils.lerp(
                        translationY, 0, currentAnimation.getInterpolatedFraction()
                );
                view.setTranslationY(newTranslation);
                break;
            }
        }
        return insets;
    }

    @Override
    public void onEnd(WindowInsetsAnimationCompat animation) {
        if ((animation.getTypeMask() & 8) != 0) {
            // Clears the offset so the view rests at its laid-out position.
            view.setTranslationY(0);
        }
    }
}
