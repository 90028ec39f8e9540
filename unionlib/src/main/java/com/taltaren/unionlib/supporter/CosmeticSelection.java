package com.taltaren.unionlib.supporter;

import com.taltaren.unionlib.util.math.Color;

import java.util.Map;

/**
 * A player's pick: the cosmetic, its variant and, for a custom variant, the colour of each
 * segment.
 */
public record CosmeticSelection(String id, String variant, Map<String, Color> colors) {

	public boolean isCustom() {
		return this.variant.equals("custom");
	}

	/**
	 * The same cosmetic and variant, whatever the colours.
	 */
	public boolean equalsNoColor(CosmeticSelection other) {
		return other != null && this.id.equals(other.id) && this.variant.equals(other.variant);
	}
}
