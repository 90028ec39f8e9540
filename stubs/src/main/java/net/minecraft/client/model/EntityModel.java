// Stand-in for Minecraft's EntityModel: only the members the library calls.
package net.minecraft.client.model;

import java.util.function.Function;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.Identifier;

public abstract class EntityModel<S> {
	private final ModelPart root;
	private final Function<Identifier, RenderType> renderType;

	protected EntityModel(ModelPart root, Function<Identifier, RenderType> renderType) {
		this.root = root;
		this.renderType = renderType;
	}

	protected EntityModel(ModelPart root) {
		this(root, RenderType::entityCutoutNoCull);
	}

	public final RenderType renderType(Identifier texture) {
		return renderType.apply(texture);
	}

	public ModelPart root() {
		return root;
	}

	/**
	 * Does nothing here; Minecraft's resets each part to its default pose.
	 */
	public void setupAnim(S renderState) {
	}
}
