package com.taltaren.unionlib.mixin.inserts.client;

import com.taltaren.unionlib.insert.Inserts;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_745;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_745.class)
public class RemotePlayerInsertMixin {

	/**
	 * Fires at HEAD on every call, before the target decides whether the damage applies. It is not
	 * cancellable, so listeners see the hit but cannot stop it.
	 */
	@Inject(method = "hurt", at = @At("HEAD"))
	public void ihurt(class_1282 pSource, float pAmount, CallbackInfoReturnable<Boolean> cir) {
		Inserts.LIVING_ATTACK.insert((class_1309)(Object)this, pSource, pAmount);
	}
}
