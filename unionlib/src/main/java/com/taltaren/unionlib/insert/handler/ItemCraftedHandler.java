/*
 * Hands the player, the crafted stack, the crafting grid container and the result slot to each
 * instance. This handler offers no way to change or cancel the craft, so instances act only on the
 * objects they are given.
 */
package com.taltaren.unionlib.insert.handler;

import com.taltaren.unionlib.insert.InsertHandler;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ResultSlot;
import net.minecraft.world.item.ItemStack;

public class ItemCraftedHandler extends InsertHandler<ItemCraftedHandler.Insert> {
	public void insert(Player player, ItemStack craftingStack, Container craftMatrix, ResultSlot resultSlot) {
		this.loopThrough(instance -> instance.apply(new Insert(player, craftingStack, craftMatrix, resultSlot)));
	}
	public record Insert(Player player, ItemStack craftingStack, Container craftMatrix, ResultSlot resultSlot) implements InsertHandler.Insert {}
}
