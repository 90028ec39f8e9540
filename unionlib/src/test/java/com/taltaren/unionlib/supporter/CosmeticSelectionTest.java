/*
 * Checks that a cosmetic selection counts as custom by its variant, and that equalsNoColor
 * compares cosmetic id and variant while ignoring the color map, unlike equals.
 */
package com.taltaren.unionlib.supporter;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.taltaren.unionlib.util.math.Color;

import java.util.Map;

import org.junit.jupiter.api.Test;

class CosmeticSelectionTest {

	@Test
	void equalsNoColorComparesCosmeticAndVariantOnly() {
		var red = new CosmeticSelection("top_hat", "custom", Map.of("band", Color.fromIntRGB(0xFF0000)));
		var blue = new CosmeticSelection("top_hat", "custom", Map.of("band", Color.fromIntRGB(0x0000FF)));
		assertTrue(red.isCustom());
		assertFalse(new CosmeticSelection("top_hat", "default", Map.of()).isCustom());
		assertTrue(red.equalsNoColor(blue));
		assertFalse(red.equals(blue));
		// Here the variant differs, and on the next line the cosmetic differs; each fails even
		// though colors are ignored.
		assertFalse(red.equalsNoColor(new CosmeticSelection("top_hat", "default", Map.of())));
		assertFalse(red.equalsNoColor(new CosmeticSelection("crown", "custom", Map.of())));
	}
}
