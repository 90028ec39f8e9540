/*
 * Keeps an RGBA color in four float fields and changes them in place. Every write goes through the
 * four-argument withValues, which passes each channel through ImmutableColor.clamp01 and returns
 * this. Each transform hands this::withValues to the matching Color default method, which computes
 * the new channels and writes them back through it. Equality, hash and text are delegated to
 * Color's shared helpers.
 */
package com.taltaren.unionlib.util.math;

import javax.annotation.Nonnull;

/**
 * RGBA color that changes itself in place: every mutator and transform returns this color.
 * Use to reuse one instance, as {@link Gradient} does.
 */
public class MutableColor implements Color {
	/**
	 * Only the four-argument withValues assigns these, so every stored channel has been through
	 * clamp01.
	 */
	private float r, g, b, a;

	/**
	 * Alpha is passed explicitly because the three-argument overload would keep the current a,
	 * which is still 0 while the object is being built.
	 */
	public MutableColor(float r, float g, float b) {
		withValues(r, g, b, 1f);
	}

	@Override public float r() { return r; }
	@Override public float g() { return g; }
	@Override public float b() { return b; }
	@Override public float a() { return a; }

	@Override
	public MutableColor withValues(float r, float g, float b, float a) {
		this.r = ImmutableColor.clamp01(r);
		this.g = ImmutableColor.clamp01(g);
		this.b = ImmutableColor.clamp01(b);
		this.a = ImmutableColor.clamp01(a);
		return this;
	}

	/**
	 * Keeps the current alpha: after withValues(0, 0, 0, 0.5f), withValues(1, 0, 0) leaves r 1, g
	 * 0, b 0 and alpha 0.5.
	 */
	@Override
	public MutableColor withValues(float r, float g, float b) {
		return withValues(r, g, b, a);
	}

	/**
	 * Each transform uses this::withValues as the sink for the default method's result, so the
	 * result is written into this instance rather than into a new color.
	 */
	@Override public MutableColor lerp(@Nonnull Color other, float t) { return Color.super.lerp(other, t, this::withValues); }
	@Override public MutableColor multiply(@Nonnull Color over) { return Color.super.multiply(over, this::withValues); }
	@Override public MutableColor blend(@Nonnull Color over) { return Color.super.blend(over, this::withValues); }
	@Override public MutableColor invert() { return Color.super.invert(this::withValues); }
	@Override public MutableColor grayscale() { return Color.super.grayscale(this::withValues); }
	@Override public MutableColor brighten(float factor) { return Color.super.brighten(factor, this::withValues); }
	@Override public MutableColor darken(float factor) { return Color.super.darken(factor, this::withValues); }
	@Override public MutableColor r(float red) { return Color.super.r(red, this::withValues); }
	@Override public MutableColor g(float green) { return Color.super.g(green, this::withValues); }
	@Override public MutableColor b(float blue) { return Color.super.b(blue, this::withValues); }
	@Override public MutableColor a(float alpha) { return Color.super.a(alpha, this::withValues); }

	@Override
	public boolean equals(Object obj) {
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
}
