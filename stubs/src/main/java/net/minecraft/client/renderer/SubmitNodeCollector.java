// Stand-in for Minecraft's SubmitNodeCollector: only the members the library calls.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;

public interface SubmitNodeCollector {
	/** Queues the model, at the pose stack's pose, to be drawn with the render type, light and tint. */
	void submitModel(EntityModel<?> model, PoseStack poseStack, RenderType renderType, int light, int tintColor);
}
