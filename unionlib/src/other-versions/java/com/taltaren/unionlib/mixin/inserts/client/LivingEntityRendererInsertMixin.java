/*
 * Surrounds the render method of class_922 with two client inserts. LIVING_RENDER_BEGIN runs first
 * and is given a callback that can cancel the whole render. LIVING_RENDER_FINISH runs after a
 * render that completes, with the same arguments.
 */
package com.taltaren.unionlib.mixin.inserts.client;

import com.taltaren.unionlib.insert.ClientInserts;

import net.minecraft.class_1309;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_583;
import net.minecraft.class_922;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_922.class)
public abstract class LivingEntityRendererInsertMixin<T extends class_1309, M extends class_583<T>> {
	
	/**
	 * cancellable = true is what allows ci.cancel(); a cancel at HEAD returns before the body
	 * runs, so the TAIL insert below is skipped for that render.
	 */
	@Inject(method = "render", at = @At("HEAD"), cancellable = true)
	public void render_head(T pEntity, float pEntityYaw, float pPartialTicks, class_4587 pPoseStack, class_4597 pBuffer, int pPackedLight, CallbackInfo ci) {
		// The cast through Object exposes this as class_922 with the same type parameters, so
		// handlers are given the renderer itself.
		class_922<T, M> ren = (class_922<T, M>)(Object)this;
		ClientInserts.LIVING_RENDER_BEGIN.insert(pEntity, ren, pEntityYaw, pPartialTicks, pPoseStack, pBuffer, pPackedLight, () -> {ci.cancel();});
	}
	
	@Inject(method = "render", at = @At("TAIL"))
	public void render_tail(T pEntity, float pEntityYaw, float pPartialTicks, class_4587 pPoseStack, class_4597 pBuffer, int pPackedLight, CallbackInfo ci) {
		class_922<T, M> ren = (class_922<T, M>)(Object)this;
		// This point is reached only when no begin handler cancelled, so handlers here see only
		// renders that ran to completion.
		ClientInserts.LIVING_RENDER_FINISH.insert(pEntity, ren, pEntityYaw, pPartialTicks, pPoseStack, pBuffer, pPackedLight);
	}

}
