/*
 * Passes the player and the container menu they are using to each instance, with no setter or
 * canceller to send a result back.
 */
package com.taltaren.unionlib.insert.handler;

import com.taltaren.unionlib.insert.InsertHandler;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class MenuHandler extends InsertHandler<MenuHandler.Insert> {
	public void insert(Player player, AbstractContainerMenu menu) {
		this.loopThrough(instance -> instance.apply(new Insert(player, menu)));
	}
	public record Insert(Player player, AbstractContainerMenu menu) implements InsertHandler.Insert {}
}
