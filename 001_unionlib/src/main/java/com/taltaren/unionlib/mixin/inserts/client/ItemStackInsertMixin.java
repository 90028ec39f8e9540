package com.taltaren.unionlib.mixin.inserts.client;

import com.taltaren.unionlib.insert.ClientInserts;
import com.taltaren.unionlib.insert.Inserts;

import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.spongepowered.asm.mixin.injection.callback.LocalCapture;

@Mixin(class_1799.class)
public class ItemStackInsertMixin {

	/**
	 * Targets the second return only (ordinal 1) and captures the local tooltip list.
	 * CAPTURE_FAILHARD turns a mismatch in the captured locals into a hard failure instead of a
	 * silent skip.
	 */
	@Inject(method = "getTooltipLines", at = @At(value = "RETURN", ordinal = 1), locals = LocalCapture.CAPTURE_FAILHARD)
	public void iinit(class_1792.class_9635 tooltipContext, @Nullable class_1657 player, class_1836 tooltipFlag, CallbackInfoReturnable<List<class_2561>> ci, List<class_2561> list) {
		// Common inserts run first, so client-only listeners see the lines already added to the
		// same list.
		Inserts.ITEM_TOOLTIP.insert((class_1799)(Object)this, player, list, tooltipFlag);
		ClientInserts.ITEM_TOOLTIP.insert((class_1799)(Object)this, player, list, tooltipFlag);
	}
}
