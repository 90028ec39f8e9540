/*
 * Replaces a fixed float constant in renderArmWithItem of class_759 with
 * NeedleHooks.calculateSpeed for field_4050.field_1724.
 */
package com.taltaren.unionlib.mixin.client;

import com.taltaren.unionlib.hook.NeedleHooks;

import net.minecraft.class_310;
import net.minecraft.class_759;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.Slice;

@Mixin(class_759.class)
public abstract class ItemInHandRendererMixin {
	
	@Shadow @Final private class_310 field_4050;

	/**
	 * The slice runs from the fourth getUseItemRemainingTicks call (ordinal 3, counted from zero)
	 * to the fifth Mth.sin call. Only 20.0F constants in that span are replaced, and the same
	 * constant elsewhere in the method keeps its value.
	 */
	@ModifyConstant(method = "renderArmWithItem", slice = @Slice(
			from = @At(value = "INVOKE", target = "Lnet/minecraft/client/player/LocalPlayer;getUseItemRemainingTicks()I", ordinal = 3),
			to = @At(value = "INVOKE", target = "Lnet/minecraft/util/Mth;sin(F)F", ordinal = 4))
			, constant = @Constant(floatValue = 20.0F))
	public float call_inject6(float value) {
        // The original constant is ignored.
        return NeedleHooks.calculateSpeed(field_4050.field_1724);
    }
}
