/*
 * Passes a player and a menu to each instance that loopThrough supplies; no value is read back, so
 * instances can act only on the objects themselves.
 */
package com.taltaren.unionlib.insert.handler;

import com.taltaren.unionlib.insert.InsertHandler;

import net.minecraft.class_1657;
import net.minecraft.class_1703;

public class MenuHandler extends InsertHandler<MenuHandler.EntityJoinLevelInsert> {
	
	public void insert(class_1657 player, class_1703 menu) {
		this.loopThrough(instance -> {
			instance.apply(player, menu);
		});
	}
	
	public interface EntityJoinLevelInsert extends Insert {
		void apply(class_1657 player, class_1703 menu);
	}

}
