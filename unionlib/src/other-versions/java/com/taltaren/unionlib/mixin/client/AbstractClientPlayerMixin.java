/*
 * Replaces a float local in getFieldOfViewModifier of class_742 with the int from method_6048
 * divided by NeedleHooks.calculateSpeed for this player.
 */
package com.taltaren.unionlib.mixin.client;

import com.mojang.authlib.GameProfile;
import com.taltaren.unionlib.hook.NeedleHooks;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_742;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_742.class)
public abstract class AbstractClientPlayerMixin extends class_1657 {
	/**
	 * Present only to satisfy the superclass constructor.
	 */
	public AbstractClientPlayerMixin(class_1937 pLevel, class_2338 pPos, float pYRot, GameProfile pGameProfile) {
		super(pLevel, pPos, pYRot, pGameProfile);
	}

	/**
	 * Targets the second float local (ordinal 1, counted from zero), written three instructions
	 * before the first IFLE jump in the method.
	 */
	@ModifyVariable(method = "getFieldOfViewModifier", ordinal = 1, at = @At(value = "JUMP", opcode = Opcodes.IFLE, shift = At.Shift.BY, by = -3, ordinal = 0))
	public float call_inject6(float fov) {
        // The incoming fov value is not read; it is replaced outright by this quotient.
        final int value = this.method_6048();
        return value / NeedleHooks.calculateSpeed(this);
    }
}
