/*
 * Hooks ItemStack.getTooltipLines to pass the stack, player, flag and the method's local tooltip
 * list to both the common and the client ITEM_TOOLTIP inserts, so handlers can change that list in
 * place.
 */
package com.taltaren.unionlib.mixin.inserts.client;

import com.taltaren.unionlib.insert.ClientInserts;
import com.taltaren.unionlib.insert.Inserts;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.spongepowered.asm.mixin.injection.callback.LocalCapture;

@Mixin(ItemStack.class)
public class ItemStackInsertMixin {

	/**
	 * ordinal = 1 targets the second return in the method, and CAPTURE_FAILHARD grabs the local
	 * list there, throwing if the locals no longer match this signature.
	 */
	@Inject(method = "getTooltipLines", at = @At(value = "RETURN", ordinal = 1), locals = LocalCapture.CAPTURE_FAILHARD)
	public void igetTooltipLines(Item.TooltipContext tooltipContext, @Nullable Player player, TooltipFlag tooltipFlag, CallbackInfoReturnable<List<Component>> ci, List<Component> list) {
		// The common insert runs before the client one, and both share one list, so client
		// handlers see lines the common handlers added.
		Inserts.ITEM_TOOLTIP.insert((ItemStack)(Object)this, player, list, tooltipFlag);
		ClientInserts.ITEM_TOOLTIP.insert((ItemStack)(Object)this, player, list, tooltipFlag);
	}
}
