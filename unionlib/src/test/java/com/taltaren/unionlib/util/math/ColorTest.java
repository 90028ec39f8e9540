/*
 * Checks the color math: blending, lerp, HSV conversion with hue in the range 0 to 1, name lookup,
 * gradients and the end points of the easing functions.
 */
package com.taltaren.unionlib.util.math;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class ColorTest {
	private static final float EPS = 1e-4f;

	@Test
	void blendLerpAndHsvRoundTrip() {
		var red = new ImmutableColor(1f, 0f, 0f);
		var halfBlue = new ImmutableColor(0f, 0f, 1f, 0.5f);
		// Blue is drawn over red at alpha 0.5, so each channel becomes 0.5, and the alpha becomes
		// 0.5 + 1 × 0.5 = 1.
		var blended = red.blend(halfBlue);
		assertEquals(0.5f, blended.r(), EPS);
		assertEquals(0.5f, blended.b(), EPS);
		assertEquals(1f, blended.a(), EPS);
		// Lerp halves every channel, alpha included: (1 + 0.5) / 2 = 0.75.
		assertEquals(new ImmutableColor(0.5f, 0f, 0.5f, 0.75f), red.lerp(halfBlue, 0.5f));

		var coral = NamedColors.named("Coral");
		var out = Color.fromHSV(coral.toHSV()[0], coral.toHSV()[1], coral.toHSV()[2], new MutableColor(0, 0, 0));
		assertEquals(coral.toIntARGB(), out.toIntARGB());
		assertArrayEquals(new float[] {0f, 1f, 1f}, red.toHSV(), EPS);
	}

	@Test
	void namedColorLookup() {
		// A lowercase, hyphenated name still resolves, just as the title-case "Coral" does above.
		assertEquals(0xFF6495ED, NamedColors.named("cornflower-blue").toIntARGB());
		var error = assertThrows(IllegalArgumentException.class, () -> NamedColors.named("Not A Colour"));
		assertEquals("Unknown named color: 'Not A Colour'", error.getMessage());
	}

	@Test
	void gradientStopsMidPointAndShortestArc() {
		var gradient = new Gradient(Color.BLACK, new ImmutableColor(1f, 1f, 1f), new ImmutableColor(1f, 0f, 0f));
		assertEquals(Color.BLACK, gradient.get(0f));
		assertEquals(new ImmutableColor(1f, 0f, 0f), gradient.get(1f));
		assertEquals(Color.WHITE, gradient.get(0.5f));
		// The one-argument get returns a shared instance, so both calls give the same object; copy
		// the result before calling again.
		assertSame(gradient.get(0.25f), gradient.get(0.75f));
		assertEquals(0.5f, gradient.get(0.25f, new MutableColor(0, 0, 0)).g(), EPS);

		var hsv = new Gradient(Gradient.InterpolationMode.HSV, new ImmutableColor(1f, 0f, 0.6f), new ImmutableColor(1f, 0.6f, 0f));
		float[] mid = hsv.get(0.5f).toHSV();
		// The hues 0.9 and 0.1 meet at 0 on the shorter arc, rather than at 0.5, which is cyan.
		assertEquals(0f, Math.min(mid[0], 1f - mid[0]), EPS);
	}

	@Test
	void easingEndPoints() {
		for (var easing : new Gradient.EasingFunction[] {Easings.SMOOTHER_STEP, Easings.EASE_IN_OUT_QUAD, Easings.EASE_OUT_BOUNCE, Easings.EASE_IN_OUT_ELASTIC, Easings.EASE_IN_EXPO}) {
			assertEquals(0f, easing.apply(0f), EPS);
			assertEquals(1f, easing.apply(1f), EPS);
		}
	}
}
