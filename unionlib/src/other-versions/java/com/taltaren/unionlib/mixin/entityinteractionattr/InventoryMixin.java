/*
 * When the Reach_Backport module is active, this overrides the player inventory's stillValid and
 * decides it from the owning player's bounding box. When the module is off, vanilla logic runs.
 */
package com.taltaren.unionlib.mixin.entityinteractionattr;

import com.taltaren.unionlib.UnionLib;
import com.taltaren.unionlib.util.VersionHelper;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Inventory.class)
public class InventoryMixin {
	@Inject(method = "stillValid", at = @At("HEAD"), cancellable = true)
	private void seamlessContents(Player pPlayer, CallbackInfoReturnable<Boolean> cir) {
		// Casting this to Inventory gives access to the target's f_35978_ field, which this mixin
		// class doesn't declare.
		Inventory me = Inventory.class.cast(this);
		if (UnionLib.Modulo.Reach_Backport.isActive()) {
			// If f_35978_.m_213877_ is true, the answer is false and the range check is skipped.
			cir.setReturnValue(me.f_35978_.m_213877_() ? false : VersionHelper.canInteractWithEntity(pPlayer, me.f_35978_.m_20191_(), 4));
		}
	}
}
