/*
 * Passes thisPlayer, thatPlayer and the keepEverything flag to each instance in that order; the
 * handler keeps no state and writes nothing back.
 */
package com.taltaren.unionlib.insert.handler;

import com.taltaren.unionlib.insert.InsertHandler;

import net.minecraft.class_1657;

public class PlayerRestoreHandler extends InsertHandler<PlayerRestoreHandler.PlayerRestoreInsert> {
	
	public void insert(class_1657 thisPlayer, class_1657 thatPlayer, boolean keepEverything) {
		this.loopThrough(instance -> {
			instance.apply(thisPlayer, thatPlayer, keepEverything);
		});
	}
	
	public interface PlayerRestoreInsert extends Insert {
		void apply(class_1657 thisPlayer, class_1657 thatPlayer, boolean keepEverything);
	}
	
}
