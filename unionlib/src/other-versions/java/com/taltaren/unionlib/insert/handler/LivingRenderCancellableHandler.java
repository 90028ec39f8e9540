/*
 * Lets instances cancel the rendering of a living entity, given the renderer, yaw, partial tick,
 * pose stack, buffer source and packed light. cancel runs once after the loop if any instance
 * cancelled.
 */
package com.taltaren.unionlib.insert.handler;

import com.taltaren.unionlib.api.insert.InsertCanceller;
import com.taltaren.unionlib.insert.InsertCancellerImpl;
import com.taltaren.unionlib.insert.InsertHandler;

import net.minecraft.class_1309;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_583;
import net.minecraft.class_922;

/**
 * The wildcard type arguments let one handler hold instances for any pair of entity and model
 * types.
 */
public class LivingRenderCancellableHandler extends InsertHandler<LivingRenderCancellableHandler.Ins<?, ?>> {
	
	public <T extends class_1309, M extends class_583<T>> void insert(class_1309 entity, class_922<T, M> renderer, float entityYaw, float partialTick, class_4587 poseStack, class_4597 multiBufferSource, int packedLight, Runnable cancel) {
		final InsertCancellerImpl canceller = new InsertCancellerImpl();
		// Unlike the other cancellable handlers here, this loop does not check wasCanceled, so
		// every instance is applied even after one cancels. Each instance is cast to Ins<T, M> so
		// that it accepts this call's renderer.
		loopThrough(instance -> {
			((Ins<T, M>) instance).apply(entity, renderer, entityYaw, partialTick, poseStack, multiBufferSource, packedLight, canceller);
		});
		if (canceller.wasCanceled()) cancel.run();
	}
	
	public interface Ins<T extends class_1309, M extends class_583<T>> extends Insert {
		void apply(class_1309 entity, class_922<T, M> renderer, float entityYaw, float partialTick, class_4587 poseStack, class_4597 multiBufferSource, int packedLight, InsertCanceller canceller);
	}

}
