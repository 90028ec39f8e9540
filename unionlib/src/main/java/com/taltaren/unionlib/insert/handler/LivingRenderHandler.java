/*
 * Passes a living entity's render state, its renderer, the pose stack, the node collector and the
 * camera state to each instance. There is no canceller, so instances can draw alongside the entity
 * through these objects but cannot stop it being rendered.
 */
package com.taltaren.unionlib.insert.handler;

import com.mojang.blaze3d.vertex.PoseStack;
import com.taltaren.unionlib.insert.InsertHandler;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.world.entity.LivingEntity;

public class LivingRenderHandler extends InsertHandler<LivingRenderHandler.Insert<? extends LivingEntity, ? extends LivingEntityRenderState, ? extends EntityModel<?>>> {
	/**
	 * As in the cancellable variant, generic parameters bind the renderer's entity, state and
	 * model types. The diamond on Insert lets the record take them from the renderer argument.
	 */
	public <T extends LivingEntity, S extends LivingEntityRenderState, M extends EntityModel<? super S>> void insert(LivingEntityRenderState entityState, LivingEntityRenderer<T, S, M> renderer, PoseStack poseStack, SubmitNodeCollector submitNodeCollector, CameraRenderState cameraRenderState) {
		this.loopThrough(instance -> instance.apply(new Insert<>(entityState, renderer, poseStack, submitNodeCollector, cameraRenderState)));
	}
	public record Insert<T extends LivingEntity, S extends LivingEntityRenderState, M extends EntityModel<? super S>>(LivingEntityRenderState entityState, LivingEntityRenderer<T, S, M> renderer, PoseStack poseStack, SubmitNodeCollector submitNodeCollector,  CameraRenderState cameraRenderState) implements InsertHandler.Insert {}
}
