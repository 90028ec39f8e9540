/*
 * Passes a player argument to PlayerInsert callbacks, relying on InsertHandler's inherited
 * loopThrough to reach them.
 */
package com.taltaren.unionlib.insert.handler;

import com.taltaren.unionlib.insert.InsertHandler;

import net.minecraft.class_1657;

public class PlayerInsertHandler extends InsertHandler<PlayerInsertHandler.PlayerInsert> {

	public void insert(class_1657 player) {
		// The same player object is handed to every callback loopThrough visits.
		loopThrough(instance -> instance.apply(player));
	}
	
	public interface PlayerInsert extends Insert {
		void apply(class_1657 player);
	}
}
