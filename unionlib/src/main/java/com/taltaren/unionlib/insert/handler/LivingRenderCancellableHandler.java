/*
 * Lets instances act on a living entity as it is rendered, passing the render state, renderer,
 * pose stack, node collector and camera state. One shared canceller goes to all instances, and the
 * caller's cancel runs once if that canceller ends up cancelled.
 */
package com.taltaren.unionlib.insert.handler;

import com.mojang.blaze3d.vertex.PoseStack;
import com.taltaren.unionlib.api.insert.InsertCanceller;
import com.taltaren.unionlib.insert.InsertCancellerImpl;
import com.taltaren.unionlib.insert.InsertHandler;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.world.entity.LivingEntity;

public class LivingRenderCancellableHandler extends InsertHandler<LivingRenderCancellableHandler.Insert<? extends LivingEntity, ? extends LivingEntityRenderState, ? extends EntityModel<?>>> {
	/**
	 * The method's type parameters tie the renderer's entity, state and model types together. The
	 * class uses wildcards so one handler accepts any such renderer. entityState stays typed as
	 * the base render state, not S.
	 */
	public <T extends LivingEntity, S extends LivingEntityRenderState, M extends EntityModel<? super S>> void insert(LivingEntityRenderState entityState, LivingEntityRenderer<T, S, M> renderer, PoseStack poseStack, SubmitNodeCollector submitNodeCollector, CameraRenderState cameraRenderState, Runnable cancel) {
		var canceller = new InsertCancellerImpl();
		// There is no wasCanceled check inside the loop, so every instance is still called after
		// one cancels. cancel.run happens at most once, after all of them.
		this.loopThrough(instance -> instance.apply(new Insert<>(entityState, renderer, poseStack, submitNodeCollector, cameraRenderState, canceller)));
		if (canceller.wasCanceled()) {
			cancel.run();
		}
	}
	public record Insert<T extends LivingEntity, S extends LivingEntityRenderState, M extends EntityModel<? super S>>(LivingEntityRenderState entityState, LivingEntityRenderer<T, S, M> renderer, PoseStack poseStack, SubmitNodeCollector submitNodeCollector,  CameraRenderState cameraRenderState, InsertCanceller canceller) implements InsertHandler.Insert {}
}
