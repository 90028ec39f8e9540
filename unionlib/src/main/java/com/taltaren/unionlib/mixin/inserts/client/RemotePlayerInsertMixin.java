/*
 * Fires LIVING_ATTACK with the source and amount whenever RemotePlayer.hurt is called.
 */
package com.taltaren.unionlib.mixin.inserts.client;

import com.taltaren.unionlib.insert.Inserts;

import net.minecraft.client.player.RemotePlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(RemotePlayer.class)
public class RemotePlayerInsertMixin {

	/**
	 * At HEAD the insert runs before hurt's own checks, so it sees every call, including ones that
	 * later deal no damage; the return value is never changed.
	 */
	@Inject(method = "hurt", at = @At("HEAD"))
	public void ihurt(DamageSource pSource, float pAmount, CallbackInfoReturnable<Boolean> cir) {
		Inserts.LIVING_ATTACK.insert((LivingEntity)(Object)this, pSource, pAmount);
	}
}
