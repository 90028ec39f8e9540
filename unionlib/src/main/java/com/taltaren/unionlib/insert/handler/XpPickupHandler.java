/*
 * Hands the player and the experience orb being picked up to each instance. This handler gives no
 * way to change or cancel the pickup.
 */
package com.taltaren.unionlib.insert.handler;

import com.taltaren.unionlib.insert.InsertHandler;

import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.player.Player;

public class XpPickupHandler extends InsertHandler<XpPickupHandler.Insert> {
	public void insert(Player player, ExperienceOrb orb) {
		this.loopThrough(instance -> instance.apply(new Insert(player, orb)));
	}
	public record Insert(Player player, ExperienceOrb orb) implements InsertHandler.Insert {}
}
