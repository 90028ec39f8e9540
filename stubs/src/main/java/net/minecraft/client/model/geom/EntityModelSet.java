// Stand-in for Minecraft's EntityModelSet: only the members the library calls. Every layer bakes
// to a humanoid part tree.
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;

public class EntityModelSet {
	public ModelPart bakeLayer(ModelLayerLocation location) {
		return new ModelPart(List.of(), Map.of("head", new ModelPart(List.of(), Map.of()), "body", new ModelPart(List.of(), Map.of())));
	}
}
