/*
 * At the start of handleLogin on class_634, reloads the cosmetics and supporter caches from two
 * files in the directory field_45588.field_1697, before the rest of the login handling runs.
 */
package com.taltaren.unionlib.mixin.client;

import com.taltaren.unionlib.supporter.Cosmetics;
import com.taltaren.unionlib.supporter.Supporters;

import java.io.File;

import net.minecraft.class_2535;
import net.minecraft.class_2678;
import net.minecraft.class_310;
import net.minecraft.class_634;
import net.minecraft.class_8673;
import net.minecraft.class_8675;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_634.class)
public abstract class ClientPacketListenerMixin extends class_8673 {

	protected ClientPacketListenerMixin(class_310 pMinecraft, class_2535 pConnection, class_8675 pCommonListenerCookie) {
		super(pMinecraft, pConnection, pCommonListenerCookie);
	}

	@Inject(method = "handleLogin", at = @At(value = "HEAD"))
	public void addPlayer_inject(class_2678 pPacket, CallbackInfo ci) {
		// Runs for every handled login packet, so both files are read again on each join, the
		// cosmetics file before the supporters file.
		Cosmetics.obtainCosmetics(new File(field_45588.field_1697, "ucache.db"), false);
		Supporters.populateSupporters(new File(field_45588.field_1697, "supportercache.json"), false);

	}
}
