/*
 * Wraps LivingEntityRenderer.submit with two client insert calls, one at the start and one at the
 * end. Both receive the render state, the renderer itself, the pose stack, the node collector and
 * the camera state. Only the begin insert gets a cancel callback, so it can skip vanilla rendering
 * for this entity. A cancelled HEAD callback returns from submit at once, so the finish insert is
 * not reached in that case.
 */
package com.taltaren.unionlib.mixin.inserts.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.taltaren.unionlib.insert.ClientInserts;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LivingEntityRenderer.class)
public abstract class LivingEntityRendererInsertMixin<T extends LivingEntity, S extends LivingEntityRenderState, M extends EntityModel<? super S>> {

	@Inject(method = "submit", at = @At("HEAD"), cancellable = true)
	public void submit_head(S livingEntityRenderState, PoseStack poseStack, SubmitNodeCollector submitNodeCollector, CameraRenderState cameraRenderState, CallbackInfo ci) {
		// The cast goes through Object because the mixin class is not a LivingEntityRenderer at
		// compile time; at runtime this code is merged into the renderer.
		LivingEntityRenderer<T, S, M> ren = (LivingEntityRenderer<T, S, M>) (Object)this;
		ClientInserts.LIVING_RENDER_BEGIN.insert(livingEntityRenderState, ren, poseStack, submitNodeCollector, cameraRenderState, ci::cancel);
	}
	
	@Inject(method = "submit", at = @At("TAIL"))
	public void submit_tail(S livingEntityRenderState, PoseStack poseStack, SubmitNodeCollector submitNodeCollector, CameraRenderState cameraRenderState, CallbackInfo ci) {
		LivingEntityRenderer<T, S, M> ren = (LivingEntityRenderer<T, S, M>) (Object)this;
		// No cancel is passed here since nothing of submit is left to skip at the tail.
		ClientInserts.LIVING_RENDER_FINISH.insert(livingEntityRenderState, ren, poseStack, submitNodeCollector, cameraRenderState);
	}
}
