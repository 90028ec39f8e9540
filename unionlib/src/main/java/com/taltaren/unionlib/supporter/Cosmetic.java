package com.taltaren.unionlib.supporter;

import com.taltaren.unionlib.client.model.HatModel;

import java.util.List;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.resources.Identifier;

/**
 * A hat from the catalogue: its model string in {@link HatModel}'s form, a texture for each
 * variant, the segments a custom variant colours, and whether it shows over a helmet.
 */
public record Cosmetic(String id, String model, Map<String, Identifier> textures, List<String> segments, boolean showOnHelmet, int renderHeightOffset) {

	/**
	 * The texture of the variant, or null when it has none.
	 */
	public Identifier texture(String variant) {
		return this.textures.get(variant);
	}

	/**
	 * The hat's parts, under a "Head" part.
	 */
	public ModelPart bakeLayer() {
		return HatModel.createBodyLayer(this.id, this.model).bakeRoot();
	}
}
