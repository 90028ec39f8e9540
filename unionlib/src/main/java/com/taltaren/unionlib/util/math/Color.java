package com.taltaren.unionlib.util.math;

import javax.annotation.Nonnull;

/**
 * An RGBA color with float components in [0, 1].
 * <p>
 * The defaults that build a color take a factory, so {@link ImmutableColor} returns a new instance
 * and {@link MutableColor} changes itself in place.
 * </p>
 */
public interface Color {

	ImmutableColor WHITE = new ImmutableColor(1f, 1f, 1f, 1f);
	ImmutableColor BLACK = new ImmutableColor(0f, 0f, 0f, 1f);

	float r();
	float g();
	float b();
	float a();

	Color withValues(float r, float g, float b, float a);
	Color withValues(float r, float g, float b);

	Color lerp(@Nonnull Color other, float t);
	Color multiply(@Nonnull Color over);
	Color blend(@Nonnull Color over);
	Color invert();
	Color grayscale();
	Color brighten(float factor);
	Color darken(float factor);
	Color r(float red);
	Color g(float green);
	Color b(float blue);
	Color a(float alpha);

	// === Blends and transforms ===
	/**
	 * Moves every component, alpha included, from this color towards other by t.
	 */
	default <C extends Color> C lerp(@Nonnull Color other, float t, Funcs._4<Float, Float, Float, Float, C> factory) {
		return factory.apply(r() + t * (other.r() - r()), g() + t * (other.g() - g()), b() + t * (other.b() - b()), a() + t * (other.a() - a()));
	}

	/**
	 * Multiplies each component by over's.
	 */
	default <C extends Color> C multiply(@Nonnull Color over, Funcs._4<Float, Float, Float, Float, C> factory) {
		return factory.apply(r() * over.r(), g() * over.g(), b() * over.b(), a() * over.a());
	}

	/**
	 * Lays over on top of this color by over's alpha.
	 */
	default <C extends Color> C blend(@Nonnull Color over, Funcs._4<Float, Float, Float, Float, C> factory) {
		float alpha = over.a() + a() * (1f - over.a());
		if (alpha == 0f) return factory.apply(0f, 0f, 0f, 0f);
		float under = a() * (1f - over.a());
		return factory.apply(
				(over.r() * over.a() + r() * under) / alpha,
				(over.g() * over.a() + g() * under) / alpha,
				(over.b() * over.a() + b() * under) / alpha,
				alpha);
	}

	default <C extends Color> C invert(Funcs._4<Float, Float, Float, Float, C> factory) {
		return factory.apply(1f - r(), 1f - g(), 1f - b(), a());
	}

	/**
	 * Puts the color's luminance in every channel.
	 */
	default <C extends Color> C grayscale(Funcs._4<Float, Float, Float, Float, C> factory) {
		float l = 0.299f * r() + 0.587f * g() + 0.114f * b();
		return factory.apply(l, l, l, a());
	}

	/**
	 * Moves the color towards white by factor.
	 */
	default <C extends Color> C brighten(float factor, Funcs._4<Float, Float, Float, Float, C> factory) {
		return factory.apply(r() + (1f - r()) * factor, g() + (1f - g()) * factor, b() + (1f - b()) * factor, a());
	}

	/**
	 * Moves the color towards black by factor.
	 */
	default <C extends Color> C darken(float factor, Funcs._4<Float, Float, Float, Float, C> factory) {
		return factory.apply(r() * (1f - factor), g() * (1f - factor), b() * (1f - factor), a());
	}

	default <C extends Color> C r(float red, Funcs._4<Float, Float, Float, Float, C> factory) {
		return factory.apply(red, g(), b(), a());
	}

	default <C extends Color> C g(float green, Funcs._4<Float, Float, Float, Float, C> factory) {
		return factory.apply(r(), green, b(), a());
	}

	default <C extends Color> C b(float blue, Funcs._4<Float, Float, Float, Float, C> factory) {
		return factory.apply(r(), g(), blue, a());
	}

	default <C extends Color> C a(float alpha, Funcs._4<Float, Float, Float, Float, C> factory) {
		return factory.apply(r(), g(), b(), alpha);
	}

	// === Conversions ===
	/**
	 * Hue, saturation and value, each in [0, 1].
	 */
	default float[] toHSV() {
		float max = Math.max(r(), Math.max(g(), b()));
		float min = Math.min(r(), Math.min(g(), b()));
		float delta = max - min;
		float h = 0f;
		if (delta > 0f) {
			if (max == r()) h = ((g() - b()) / delta) / 6f;
			else if (max == g()) h = ((b() - r()) / delta + 2f) / 6f;
			else h = ((r() - g()) / delta + 4f) / 6f;
			if (h < 0f) h += 1f;
		}
		return new float[] {h, max == 0f ? 0f : delta / max, max};
	}

	/**
	 * Sets out's red, green and blue from hue, saturation and value in [0, 1]; its alpha stays.
	 */
	static Color fromHSV(float h, float s, float v, Color out) {
		float sector = (h - (float) Math.floor(h)) * 6f;
		int i = (int) sector % 6;
		float f = sector - (int) sector;
		float p = v * (1f - s);
		float q = v * (1f - s * f);
		float t = v * (1f - s * (1f - f));
		return switch (i) {
			case 0 -> out.withValues(v, t, p);
			case 1 -> out.withValues(q, v, p);
			case 2 -> out.withValues(p, v, t);
			case 3 -> out.withValues(p, q, v);
			case 4 -> out.withValues(t, p, v);
			default -> out.withValues(v, p, q);
		};
	}

	/**
	 * Reads 0xRRGGBB, fully opaque.
	 */
	static ImmutableColor fromIntRGB(int rgb) {
		return new ImmutableColor((rgb >> 16) & 0xFF, (rgb >> 8) & 0xFF, rgb & 0xFF, 255);
	}

	default int toIntRGBA() {
		return (channel(r()) << 24) | (channel(g()) << 16) | (channel(b()) << 8) | channel(a());
	}

	default int toIntARGB() {
		return (channel(a()) << 24) | (channel(r()) << 16) | (channel(g()) << 8) | channel(b());
	}

	private static int channel(float value) {
		return Math.round(ImmutableColor.clamp01(value) * 255f);
	}

	// === equals, hashCode, toString ===
	default boolean colorEquals(Object obj) {
		return obj instanceof Color c && Float.compare(r(), c.r()) == 0 && Float.compare(g(), c.g()) == 0
				&& Float.compare(b(), c.b()) == 0 && Float.compare(a(), c.a()) == 0;
	}

	default int colorHashCode() {
		return java.util.Arrays.hashCode(new float[] {r(), g(), b(), a()});
	}

	default String colorToString() {
		return getClass().getSimpleName() + "[r=" + r() + ", g=" + g() + ", b=" + b() + ", a=" + a() + "]";
	}
}
