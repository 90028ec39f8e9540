// Stand-in for Minecraft's HumanoidModel: only the members the library calls.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;

public class HumanoidModel<T extends HumanoidRenderState> extends EntityModel<T> {
	public final ModelPart head;

	public HumanoidModel(ModelPart root) {
		super(root);
		this.head = root.getChild("head");
	}
}
