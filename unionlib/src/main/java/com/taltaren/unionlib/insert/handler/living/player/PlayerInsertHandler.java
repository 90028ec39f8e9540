/*
 * Applies a player to each instance loopThrough visits, building a fresh Insert for each instance,
 * with no cancel and no result.
 */
package com.taltaren.unionlib.insert.handler.living.player;

import com.taltaren.unionlib.insert.InsertHandler;

import net.minecraft.world.entity.player.Player;

public class PlayerInsertHandler extends InsertHandler<PlayerInsertHandler.Insert> {
	public void insert(Player player) {
		this.loopThrough(instance -> {
			instance.apply(new Insert(player));
		});
	}
	
	public static record Insert(Player player) implements InsertHandler.Insert{}
}
