package app.motion;

import android.view.animation.Interpolator;

import curves.MotionCurve;

/**
 * Adapts a MotionCurve to Interpolator by evaluating the curve at each input fraction.
 */
public final class EasingInterpolator implements Interpolator {
	public final MotionCurve curve;

	public EasingInterpolator(MotionCurve curve) {
		this.curve = curve;
	}

	@Override
	public float getInterpolation(float t) {
		return (float) curve.get(t);
	}
}
