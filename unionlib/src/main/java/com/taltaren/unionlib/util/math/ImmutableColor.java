package com.taltaren.unionlib.util.math;

import javax.annotation.Nonnull;

/**
 * Immutable RGBA color.
 * Use for stable, shareable color values.
 *
 * @param r the red component (0.0-1.0)
 * @param g the green component (0.0-1.0)
 * @param b the blue component (0.0-1.0)
 * @param a the alpha component (0.0-1.0)
 */
public record ImmutableColor(float r, float g, float b, float a) implements Color {

	/**
	 * Creates a color with float RGBA components, clamped to [0, 1].
	 */
	public ImmutableColor {
		// Every constructor delegates here, so all components are clamped. NaN passes through
		// unchanged, because both comparisons in clamp01 are false for it.
		r = clamp01(r);
		g = clamp01(g);
		b = clamp01(b);
		a = clamp01(a);
	}

	/**
	 * Creates a color with int RGBA components (0-255).
	 */
	public ImmutableColor(int r, int g, int b, int a) {
		// Ints are divided by 255 before clamping. 300 gives about 1.18, which clamps to 1, and
		// negative values clamp to 0.
		this(r / 255f, g / 255f, b / 255f, a / 255f);
	}

	/**
	 * Creates a color with float RGB components and full opacity.
	 */
	public ImmutableColor(float r, float g, float b) {
		this(r, g, b, 1f);
	}

	/**
	 * Creates a color with int RGB components and full opacity.
	 */
	public ImmutableColor(int r, int g, int b) {
		this(r, g, b, 255);
	}

	// === Immutable mutators ===
	@Override
	public ImmutableColor withValues(float r, float g, float b, float a) {
		return new ImmutableColor(r, g, b, a);
	}

	@Override
	public ImmutableColor withValues(float r, float g, float b) {
		// Keeps this color's alpha.
		return new ImmutableColor(r, g, b, a);
	}

	// === Blends and transforms ===
	@Override
	public ImmutableColor lerp(@Nonnull Color other, float t) {
		// ImmutableColor::new is the factory the Color default uses, so each transform returns a
		// new instance and leaves this one unchanged.
		return Color.super.lerp(other, t, ImmutableColor::new);
	}

	@Override
	public ImmutableColor multiply(@Nonnull Color over) {
		return Color.super.multiply(over, ImmutableColor::new);
	}

	@Override
	public ImmutableColor blend(@Nonnull Color over) {
		return Color.super.blend(over, ImmutableColor::new);
	}

	@Override
	public ImmutableColor invert() {
		return Color.super.invert(ImmutableColor::new);
	}

	@Override
	public ImmutableColor grayscale() {
		return Color.super.grayscale(ImmutableColor::new);
	}

	@Override
	public ImmutableColor brighten(float factor) {
		return Color.super.brighten(factor, ImmutableColor::new);
	}

	@Override
	public ImmutableColor darken(float factor) {
		return Color.super.darken(factor, ImmutableColor::new);
	}

	// Override to return ImmutableColor
	@Override
	public ImmutableColor r(float red) {
		return Color.super.r(red, ImmutableColor::new);
	}

	@Override
	public ImmutableColor g(float green) {
		return Color.super.g(green, ImmutableColor::new);
	}

	@Override
	public ImmutableColor b(float blue) {
		return Color.super.b(blue, ImmutableColor::new);
	}

	@Override
	public ImmutableColor a(float alpha) {
		return Color.super.a(alpha, ImmutableColor::new);
	}

	// === equals, hashCode, toString ===
	@Override
	public boolean equals(Object obj) {
		// These replace the record's generated component-wise methods with the shared Color ones.
		// Keep equals and hashCode paired when changing either.
		return Color.super.colorEquals(obj);
	}

	@Override
	public int hashCode() {
		return Color.super.colorHashCode();
	}

	@Override
	public String toString() {
		return Color.super.colorToString();
	}


	// === Math helpers ===
	public static float clamp01(float v) {
		if (v < 0f) return 0f;
		return (v > 1f) ? 1f : v;
	}
}
