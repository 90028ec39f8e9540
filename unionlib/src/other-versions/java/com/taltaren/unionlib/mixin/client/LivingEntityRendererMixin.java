/*
 * Makes class_922 implement CosmeticHandler.LERAccess by forwarding each public A-suffixed method
 * to a protected renderer method reached through @Shadow. Other code can then call those renderer
 * methods through the interface without access to class_922's protected members.
 */
package com.taltaren.unionlib.mixin.client;

import com.taltaren.unionlib.supporter.CosmeticHandler;

import net.minecraft.class_1309;
import net.minecraft.class_4587;
import net.minecraft.class_583;
import net.minecraft.class_922;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_922.class)
public abstract class LivingEntityRendererMixin<T extends class_1309, M extends class_583<T>> implements CosmeticHandler.LERAccess<T, M>{
	
	/**
	 * The false and 0.0F bodies of these two shadows are never run; Mixin binds each shadow to the
	 * target class's own method, so the forwarders get the renderer's real results.
	 */
	@Shadow protected boolean method_4056(T pLivingEntity) {
		return false;
	}

	@Shadow protected float method_4045(T pLivingBase, float pPartialTick) {return 0.0F;}
	/**
	 * These shadows need no body because the class is abstract; they resolve to the target's
	 * methods in the same way.
	 */
	@Shadow protected abstract float method_23185(T livingEntity, float partialTicks);
	@Shadow protected abstract void method_4042(T pEntity, class_4587 pMatrixStack, float pPartialTickTime) ;
	@Shadow protected abstract void method_4058(T pEntity, class_4587 pPoseStack, float pBob, float pYBodyRot, float pPartialTick, float pScale);

	/**
	 * Each forwarder passes its arguments through unchanged and in order, so a change to a
	 * shadow's signature has to be matched in its forwarder.
	 */
	@Override
	public boolean isBodyVisibleA(T pLivingEntity) {
		return this.method_4056(pLivingEntity);
	}
	
	@Override
	public float getBobA(T pLivingBase, float pPartialTick) {
		return this.method_4045(pLivingBase, pPartialTick);
	}

	@Override
	public float getWhiteOverlayProgressA(T livingEntity, float partialTicks) {
		return this.method_23185(livingEntity, partialTicks);
	}
	
	@Override
	public void scaleA(T pEntity, class_4587 pMatrixStack, float pPartialTickTime) {
		this.method_4042(pEntity, pMatrixStack, pPartialTickTime);
	}
	
	@Override
	public void setupRotationsA(T pEntity, class_4587 pPoseStack, float pBob, float pYBodyRot, float pPartialTick, float pScale) {
		this.method_4058(pEntity, pPoseStack, pBob, pYBodyRot, pPartialTick, pScale);
	}
}
