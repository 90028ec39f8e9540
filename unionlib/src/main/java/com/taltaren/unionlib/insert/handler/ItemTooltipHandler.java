/*
 * Gives instances an item's tooltip lines along with its stack, the viewing player and the tooltip
 * flags.
 */
package com.taltaren.unionlib.insert.handler;

import com.taltaren.unionlib.insert.InsertHandler;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ItemTooltipHandler extends InsertHandler<ItemTooltipHandler.Insert>{
	/**
	 * The same list object goes to every instance, so lines one instance adds or removes are
	 * visible to the next. player is annotated nullable, so instances must handle null.
	 */
	public void insert(@NotNull ItemStack itemStack, @Nullable Player player, List<Component> list, TooltipFlag flags) {
		this.loopThrough(instance -> instance.apply(new Insert(itemStack, player, list, flags)));
	}
	public record Insert(ItemStack itemStack, Player player, List<Component> tooltips, TooltipFlag flags) implements InsertHandler.Insert {}
}
