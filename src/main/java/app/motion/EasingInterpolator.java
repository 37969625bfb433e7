package app.motion;

import android.view.animation.Interpolator;

import androidx.constraintlayout.motion.utils.Easing;

/**
 * Adapts an Easing curve to Interpolator by evaluating the curve at each input fraction.
 */
public final class EasingInterpolator implements Interpolator {
	public final Easing curve;

	public EasingInterpolator(Easing curve) {
		this.curve = curve;
	}

	@Override
	public float getInterpolation(float t) {
		return (float) curve.get(t);
	}
}
