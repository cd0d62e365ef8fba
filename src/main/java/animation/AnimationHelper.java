/*
 * Holds shared easing curves and interpolation helpers. The static interpolators are built once,
 * when the class loads, and are reused. The lerp methods map a fraction from 0 to 1 onto a value
 * range.
 */
package animation;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import interpolator.AccelerateCurveInterpolator;
import interpolator.AnticipateCurveInterpolator;
import interpolator.DecelerateOvershootCurveInterpolator;

public class AnimationHelper {
	public static final TimeInterpolator linearInterpolator = new LinearInterpolator();
	public static final TimeInterpolator accelerateInterpolator
			= new AccelerateCurveInterpolator();
	public static final TimeInterpolator anticipateInterpolator
			= new AnticipateCurveInterpolator();
	public static final TimeInterpolator decelerateOvershootInterpolator
			= new DecelerateOvershootCurveInterpolator();
	public static final TimeInterpolator decelerateInterpolator
			= new DecelerateInterpolator();

	public static float lerp(float a, float b, float t) {
		return a + (b - a) * t;
	}

	// Maps x from [x0, x1] onto [a, b], clamping outside that range.
	public static float lerpClamped(float a, float b, float x0, float x1, float x) {
		if (x < x0) {
			return a;
		} else if (x > x1) {
			return b;
		} else {
			// Example: a=0, b=100, x0=10, x1=20 and x=15 give t=0.5 and a result of 50.
			float t = (x - x0) / (x1 - x0);
			return lerp(a, b, t);
		}
	}

	public static int lerpInt(int a, int b, float t) {
		// Only the offset is rounded, so lerpInt(0, 3, 0.5f) gives 0 + round(1.5) = 2.
		return a + Math.round(t * (b - a));
	}
}
