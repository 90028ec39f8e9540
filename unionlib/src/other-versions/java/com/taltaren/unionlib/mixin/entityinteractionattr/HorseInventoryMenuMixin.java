/*
 * When the Reach_Backport module is active, this replaces the horse inventory menu's stillValid
 * check, so the menu's validity is judged with VersionHelper.canInteractWithEntity against the
 * horse's bounding box. Otherwise the vanilla check runs unchanged.
 */
package com.taltaren.unionlib.mixin.entityinteractionattr;

import com.taltaren.unionlib.UnionLib;
import com.taltaren.unionlib.util.VersionHelper;

import net.minecraft.world.Container;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.HorseInventoryMenu;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(HorseInventoryMenu.class)
public class HorseInventoryMenuMixin {
	@Shadow @Final private Container f_39653_;
	@Shadow @Final private AbstractHorse f_39654_;
	
	@Inject(method = "stillValid", at = @At("HEAD"), cancellable = true)
	private void seamlessContents(Player pPlayer, CallbackInfoReturnable<Boolean> cir) {
		if (UnionLib.Modulo.Reach_Backport.isActive()) {
			// Setting a return value at HEAD cancels the vanilla body. The result is true only
			// when f_39654_.m_149511_ is false for f_39653_, f_39653_.m_6542_ accepts the player,
			// f_39654_.m_6084_ holds, and the range check with the box from m_20191_ and the value
			// 4 passes.
			cir.setReturnValue(!this.f_39654_.m_149511_(this.f_39653_) && this.f_39653_.m_6542_(pPlayer) && this.f_39654_.m_6084_() && VersionHelper.canInteractWithEntity(pPlayer, f_39654_.m_20191_(), 4));
		}
	}
}
