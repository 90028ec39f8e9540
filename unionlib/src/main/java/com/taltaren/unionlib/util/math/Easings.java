package com.taltaren.unionlib.util.math;

import com.taltaren.unionlib.util.math.Gradient.EasingFunction;

/**
 * Library of common timing functions.
 *
 * <p>All boundary-safe: input t in [0, 1], output starts near 0 and ends at 1.</p>
 *
 */
public final class Easings {
	/**
	 * Holds only constant easing curves and static helpers, so it is never instantiated.
	 */
	private Easings() {}

	// LINEAR
	public static final EasingFunction LINEAR = t -> t;

	// SMOOTH
	public static final EasingFunction SMOOTH_STEP = t -> t * t * (3.f - 2 * t);
	/**
	 * Quintic curve with zero first and second derivatives at both ends. At t = 0.5 it gives 0.125
	 * * (0.5 * (3 - 15) + 10) = 0.5.
	 */
	public static final EasingFunction SMOOTHER_STEP = t -> t * t * t * (t * (t * 6 - 15) + 10);

	// SINE
	public static final EasingFunction EASE_IN_SINE = t -> 1 - (float)Math.cos((t * Math.PI) / 2);
	public static final EasingFunction EASE_OUT_SINE = t -> (float)Math.sin((t * Math.PI) / 2);
	public static final EasingFunction EASE_IN_OUT_SINE = t -> -((float)Math.cos(Math.PI * t) - 1) / 2;

	// QUADRATIC
	public static final EasingFunction EASE_IN_QUAD = t -> t * t;
	public static final EasingFunction EASE_OUT_QUAD = t -> 1 - (1 - t) * (1 - t);
	/**
	 * The second branch mirrors the first about the point (0.5, 0.5). Both branches give 0.5 at t
	 * = 0.5, so the curve has no jump there.
	 */
	public static final EasingFunction EASE_IN_OUT_QUAD = t -> t < 0.5f ? 2 * t * t : 1 - pow2(-2 * t + 2) / 2;

	// CUBIC
	public static final EasingFunction EASE_IN_CUBIC = t -> t * t * t;
	public static final EasingFunction EASE_OUT_CUBIC = t -> 1 - pow3(1 - t);
	public static final EasingFunction EASE_IN_OUT_CUBIC = t -> t < 0.5f ? 4 * t * t * t : 1 - pow3(-2 * t + 2) / 2;

	// QUINTIC
	public static final EasingFunction EASE_IN_QUINT = t -> t * t * t * t * t;
	public static final EasingFunction EASE_OUT_QUINT = t -> 1 - pow5(1 - t);
	public static final EasingFunction EASE_IN_OUT_QUINT = t -> t < 0.5f ? 16 * pow5(t) : 1 - pow5(-2 * t + 2) / 2;

	// EXPONENTIAL
	public static final EasingFunction EASE_IN_EXPO = t -> t == 0 ? 0 : (float)Math.pow(2, 10 * t - 10);
	/**
	 * The t == 1 guard pins the end to exactly 1. Without it the formula gives 1 - 2^-10, about
	 * 0.99902. EASE_IN_EXPO guards t == 0 the same way.
	 */
	public static final EasingFunction EASE_OUT_EXPO = t -> t == 1 ? 1 : 1 - (float)Math.pow(2, -10 * t);
	/**
	 * Both ends are pinned exactly, and each middle branch gives 0.5 at t = 0.5.
	 */
	public static final EasingFunction EASE_IN_OUT_EXPO = t ->
			t == 0 ? 0 :
					t == 1 ? 1 :
							t < 0.5f ? (float)Math.pow(2, 20 * t - 10) / 2 :
									(2f - (float)Math.pow(2, -20 * t + 10)) / 2;

	// CIRCULAR
	public static final EasingFunction EASE_IN_CIRC = t -> 1 - (float)Math.sqrt(1.0 - t * t);
	public static final EasingFunction EASE_OUT_CIRC = t -> (float)Math.sqrt(1.0 - pow2(t - 1));
	public static final EasingFunction EASE_IN_OUT_CIRC = t ->
			t < 0.5f
					? (1 - (float)Math.sqrt(1.0 - pow2(2 * t))) / 2
					: ((float)Math.sqrt(1.0 - pow2(-2 * t + 2)) + 1) / 2;

	// BACK
	private static final float C1 = 1.70158f;
	/**
	 * C2 is about 2.5949 and sets the overshoot for the in-out variant. C3 = C1 + 1 makes
	 * EASE_IN_BACK end at exactly 1, since C3 - C1 = 1.
	 */
	private static final float C2 = C1 * 1.525f;
	private static final float C3 = C1 + 1;

	/**
	 * This curve dips below 0 before it rises. At t = 0.5 it gives about -0.088, so callers must
	 * accept output outside [0, 1].
	 */
	public static final EasingFunction EASE_IN_BACK = t -> C3 * t * t * t - C1 * t * t;
	public static final EasingFunction EASE_OUT_BACK = t -> 1 + C3 * pow3(t - 1) + C1 * pow2(t - 1);
	public static final EasingFunction EASE_IN_OUT_BACK = t ->
			t < 0.5f
					? pow2(2 * t) * ((C2 + 1) * 2 * t - C2) / 2
					: (pow2(2 * t - 2) * ((C2 + 1) * (t * 2 - 2) + C2) + 2) / 2;

	// ELASTIC
	private static final float C4 = (float)(2 * Math.PI / 3);
	private static final float C5 = (float)(2 * Math.PI / 4.5);

	/**
	 * The amplitude grows and the output leaves [0, 1]. Without the guards, t = 0 would give about
	 * -0.0005 instead of 0.
	 */
	public static final EasingFunction EASE_IN_ELASTIC = t ->
			t == 0 ? 0 :
					t == 1 ? 1 :
							-(float)(Math.pow(2, 10 * t - 10) * Math.sin((t * 10 - 10.75f) * C4));

	public static final EasingFunction EASE_OUT_ELASTIC = t ->
			t == 0 ? 0 :
					t == 1 ? 1 :
							(float)(Math.pow(2, -10 * t) * Math.sin((t * 10 - 0.75f) * C4)) + 1;

	public static final EasingFunction EASE_IN_OUT_ELASTIC = t ->
			t == 0 ? 0 :
					t == 1 ? 1 :
							t < 0.5f
									? -(float)(Math.pow(2, 20 * t - 10) * Math.sin((20 * t - 11.125f) * C5)) / 2
									: (float)(Math.pow(2, -20 * t + 10) * Math.sin((20 * t - 11.125f) * C5)) / 2 + 1;

	// BOUNCE
	public static final EasingFunction EASE_OUT_BOUNCE = t -> {
		// n equals d squared (2.75 * 2.75 = 7.5625), so the first arc reaches exactly 1 at t =
		// 1/d, about 0.364.
		float n = 7.5625f;
		float d = 2.75f;

		if (t < 1 / d) {
			return n * t * t;
		} else if (t < 2 / d) {
			// (t -= x) is evaluated before the right-hand t, so both factors use the shifted t and
			// the product squares it. Each arc ends at 1; at t = 2/d this gives n * (0.5/d)^2 +
			// 0.75 = 1.
			return n * (t -= 1.5f / d) * t + 0.75f;
		} else if (t < 2.5f / d) {
			return n * (t -= 2.25f / d) * t + 0.9375f;
		} else {
			return n * (t -= 2.625f / d) * t + 0.984375f;
		}
	};
	/**
	 * Mirrors EASE_OUT_BOUNCE on both axes, so the bounces come at the start.
	 */
	public static final EasingFunction EASE_IN_BOUNCE = t -> 1 - EASE_OUT_BOUNCE.apply(1 - t);
	public static final EasingFunction EASE_IN_OUT_BOUNCE = t -> t < 0.5f
			? (1 - EASE_OUT_BOUNCE.apply(1 - 2 * t)) / 2
			: (1 + EASE_OUT_BOUNCE.apply(2 * t - 1)) / 2;

	/**
	 * Blends between two easing functions by a given weight.
	 * <p>
	 * The blend is linearly interpolated between {@code a} and {@code b} based on {@code weight}.
	 * When {@code weight} is 0, result is pure {@code a}. When 1, pure {@code b}.
	 * </p>
	 *
	 * @param a      the first easing function
	 * @param b      the second easing function
	 * @param weight the blend weight (0 = fully a, 1 = fully b)
	 * @return a new easing function interpolating between {@code a} and {@code b}
	 */
	public static EasingFunction blend(EasingFunction a, EasingFunction b, float weight) {
		// weight is not clamped, so values outside [0, 1] extrapolate past a or b. a is applied
		// twice on each call.
		return t -> a.apply(t) + weight * (b.apply(t) - a.apply(t));
	}

	private static float pow2(float t) { return t * t; }
	private static float pow3(float t) { return t * t * t; }
	private static float pow5(float t) { return t * t * t * t * t; }
}
