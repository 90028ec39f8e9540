/*
 * Wraps the isInWater and isUnderWater calls inside aiStep, so a fluid with a positive height in
 * the EntityHook fluidHeights map decides swimming through FluidProperties instead of the original
 * checks. Both wrappers read the fluid state at method_24515 in method_37908 and look everything
 * up by that state's method_15772 value. Fluids without a positive height fall back to the wrapped
 * call.
 */
package com.taltaren.unionlib.mixin.client;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.mojang.authlib.GameProfile;
import com.taltaren.unionlib.hook.EntityHook;
import com.taltaren.unionlib.world.level.material.FluidProperties;

import net.minecraft.class_3610;
import net.minecraft.class_638;
import net.minecraft.class_742;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_746.class)
public abstract class LocalPlayerMixin extends class_742 implements EntityHook  {

	/**
	 * Present only to satisfy the superclass constructor.
	 */
	public LocalPlayerMixin(class_638 clientLevel, GameProfile gameProfile) {
		super(clientLevel, gameProfile);
	}

	@WrapOperation(method = "aiStep", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/player/LocalPlayer;isInWater()Z"))
	public boolean updateSwimming_wrapOperation(class_746 entity, Operation<Boolean> o) {
		class_3610 fluidState = method_37908().method_8316(method_24515());
		// Only a height above 0 takes this branch. There, a fluid missing from fluidProps gives
		// false rather than the original isInWater result; otherwise canSwim decides.
		if (fluidHeights().containsKey(fluidState.method_15772()) && fluidHeights().getDouble(fluidState.method_15772())>0) {
			return FluidProperties.fluidProps.containsKey(fluidState.method_15772()) && FluidProperties.fluidProps.get(fluidState.method_15772()).canSwim(entity);
		} else {
			return o.call(entity);
		}
	}

	@WrapOperation(method = "aiStep", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/player/LocalPlayer;isUnderWater()Z"))
	public boolean updateSwimming_wrapOperation1(class_746 entity, Operation<Boolean> o) {
		class_3610 fluidState = method_37908().method_8316(method_24515());
		// This branch also needs canSwim to pass for the fluid at the body position. A fluid
		// without props, or one that rejects swimming, falls back to the original isUnderWater.
		if (fluidHeights().containsKey(fluidState.method_15772()) && fluidHeights().getDouble(fluidState.method_15772())>0 && (FluidProperties.fluidProps.containsKey(fluidState.method_15772()) && FluidProperties.fluidProps.get(fluidState.method_15772()).canSwim(entity))) {
			// The result then depends on the fluid from fluidInEyes, not the body position. For
			// example, a swimmable fluid at the body with a fluid missing from fluidProps at the
			// eyes gives false.
			return FluidProperties.fluidProps.containsKey(fluidInEyes().method_15772()) && FluidProperties.fluidProps.get(fluidInEyes().method_15772()).canSwim(entity);
		} else {
			return o.call(entity);
		}
	}
}
