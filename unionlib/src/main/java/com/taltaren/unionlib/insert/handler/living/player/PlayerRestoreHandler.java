/*
 * Applies two players and the keepEverything flag to each instance loopThrough visits, in a single
 * Insert. The record keeps the thisPlayer and thatPlayer order exactly as the caller passes it.
 */
package com.taltaren.unionlib.insert.handler.living.player;

import com.taltaren.unionlib.insert.InsertHandler;

import net.minecraft.world.entity.player.Player;

public class PlayerRestoreHandler extends InsertHandler<PlayerRestoreHandler.Insert> {
	public void insert(Player thisPlayer, Player thatPlayer, boolean keepEverything) {
		this.loopThrough(instance -> {
			instance.apply(new Insert(thisPlayer, thatPlayer, keepEverything));
		});
	}
	
	public static record Insert(Player thisPlayer, Player thatPlayer, boolean keepEverything) implements InsertHandler.Insert{}
}
