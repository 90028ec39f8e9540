package com.taltaren.unionlib.util.math;

/**
 * A multi-stop color gradient with easing support.
 * <p>
 * Evaluates a gradient defined by an ordered list of {@link Color} stops.
 * Supports RGB (linear) and HSV (shortest-arc hue) interpolation.
 * Use {@link #get(float)} for zero-allocation (reuses the gradient color).
 * </p>
 *
 */
public class Gradient {

	/**
	 * Keeps the caller's array rather than a copy, so later writes to that array change this
	 * gradient.
	 */
	private final Color[] stops;
	private final InterpolationMode mode;
	/**
	 * Shared output for the get overloads that take no out color. Every such call overwrites it,
	 * which also changes any color returned earlier.
	 */
	private final Color gradient = new MutableColor(0,0,0);

	public enum InterpolationMode {
		RGB,   // Linear
		HSV    // Shortest-arc hue
	}

	@FunctionalInterface
	public interface EasingFunction {
		float apply(float t); // t in [0,1] -> curved t
	}

	/**
	 * Constructs a 2-stop gradient (start → end, RGB interpolation).
	 *
	 * @param start the start color
	 * @param end the end color
	 */
	public Gradient(Color start, Color end) {
		this(InterpolationMode.RGB, start, end);
	}

	/**
	 * Constructs a 2-stop gradient with a specified interpolation mode.
	 *
	 * @param start the start color
	 * @param end the end color
	 * @param mode the interpolation mode (RGB or HSV)
	 */
	public Gradient(Color start, Color end, InterpolationMode mode) {
		this(mode, start, end);
	}

	/**
	 * Constructs a gradient with default RGB interpolation.
	 *
	 * @param stops two or more color stops
	 * @throws IllegalArgumentException if fewer than 2 stops are provided
	 */
	public Gradient(Color... stops) {
		this(InterpolationMode.RGB, stops);
	}

	/**
	 * Constructs a gradient with a specified interpolation mode.
	 *
	 * @param mode the interpolation mode (RGB or HSV)
	 * @param stops two or more color stops
	 * @throws IllegalArgumentException if fewer than 2 stops are provided
	 */
	public Gradient(InterpolationMode mode, Color... stops) {
		// A null stops array throws NullPointerException here.
		if (stops.length < 2) {
			throw new IllegalArgumentException("Gradient requires at least 2 color stops.");
		}
		this.stops = stops;
		this.mode = mode;
	}

	/**
	 * Computes a color in the gradient without easing.
	 *
	 * @param progress the position in the gradient (0.0 → first stop, 1.0 → last stop)
	 * @param out the output color (reused to avoid allocation)
	 * @return the output color
	 */
	public Color get(float progress, Color out) {
		return get(progress, out, t -> t); // linear
	}

	/**
	 * Computes a color in the gradient with an easing function applied.
	 *
	 * @param progress the position in the gradient (0.0 → first stop, 1.0 → last stop)
	 * @param out the output color (reused to avoid allocation)
	 * @param easing the easing function to curve the interpolation
	 * @return the output color
	 */
	public Color get(float progress, Color out, EasingFunction easing) {
		// Clamping after easing flattens overshooting curves, such as back or elastic, onto the
		// end stops instead of extrapolating past them.
		float t = clamp01(easing.apply(progress));
		float scaled = t * (stops.length - 1);

		// The cap makes t = 1 land on the last segment with segmentT = 1. With 3 stops, t = 1
		// gives scaled 2, index 1 and segmentT 1; t = 0.75 gives index 1 and segmentT 0.5.
		int index = Math.min((int) scaled, stops.length - 2);
		float segmentT = scaled - index;

		Color a = stops[index];
		Color b = stops[index + 1];

		if (mode == InterpolationMode.HSV) {
			lerpHSV(a, b, segmentT, out);
		} else {
			out.withValues(
					lerp(a.r(), b.r(), segmentT),
					lerp(a.g(), b.g(), segmentT),
					lerp(a.b(), b.b(), segmentT),
					lerp(a.a(), b.a(), segmentT)
					);
		}
		return out;
	}
	
	/**
	 * Computes a color in the gradient using the internal mutable color.
	 * <p>
	 * Reuses the same internal color instance for zero-allocation.
	 * </p>
	 *
	 * @param progress the position in the gradient (0.0 → first stop, 1.0 → last stop)
	 * @return the internal mutable color (do not store; copy if needed)
	 */
	public Color get(float progress) {
		return get(progress, gradient);
	}
	
	/**
	 * Computes a color in the gradient with an easing function using the internal mutable color.
	 *
	 * @param progress the position in the gradient (0.0 → first stop, 1.0 → last stop)
	 * @param easing the easing function to curve the interpolation
	 * @return the internal mutable color
	 */
	public Color get(float progress, EasingFunction easing) {
		return get(progress, gradient, easing);
	}

	/**
	 * Returns a reversed version of this gradient.
	 * The returned gradient contains the stops in reverse order,
	 * preserving the original interpolation mode.
	 *
	 * @return a new reversed {@link Gradient}
	 */
	public Gradient reversed() {
		Color[] rev = new Color[stops.length];
		for (int i = 0; i < stops.length; i++) {
			rev[i] = stops[stops.length - 1 - i];
		}
		return new Gradient(mode, rev);
	}


	private void lerpHSV(Color a, Color b, float t, Color out) {
		float[] hsva = a.toHSV();
		float[] hsvb = b.toHSV();

		// Shortest path hue interpolation
		float diff = hsvb[0] - hsva[0];
		// Wrapping diff into [-0.5, 0.5] takes the shorter way around the hue circle. From hue 0.9
		// to 0.1, diff becomes 0.2, and t = 0.5 gives hue 0.0.
		if (diff > 0.5f) diff -= 1.0f;
		if (diff < -0.5f) diff += 1.0f;
		// Adding 1 before % keeps h non-negative, because Java's % takes the sign of the dividend.
		float h = (hsva[0] + diff * t + 1.0f) % 1.0f;

		float s = lerp(hsva[1], hsvb[1], t);
		float v = lerp(hsva[2], hsvb[2], t);

		Color.fromHSV(h, s, v, out);
		// Alpha is interpolated linearly, apart from the HSV path.
		out.a(lerp(a.a(), b.a(), t));
	}


	private static float lerp(float a, float b, float t) {
		return a + t * (b - a);
	}


	private static float clamp01(float v) {
		if (v < 0f) {
			return 0f;
		} else return (v > 1f) ? 1f : v;
	}
}
