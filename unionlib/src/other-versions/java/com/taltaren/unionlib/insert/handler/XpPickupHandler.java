/*
 * Passes the player and the experience orb being picked up to each instance; nothing is read back
 * or cancelled.
 */
package com.taltaren.unionlib.insert.handler;

import com.taltaren.unionlib.insert.InsertHandler;

import net.minecraft.class_1303;
import net.minecraft.class_1657;

public class XpPickupHandler extends InsertHandler<XpPickupHandler.XpPickupInsert> {
	
	public void insert(class_1657 player, class_1303 orb) {
		this.loopThrough(instance -> {
			instance.apply(player, orb);
		});
	}
	
	public interface XpPickupInsert extends Insert {
		void apply(class_1657 player, class_1303 orb);
	}

}
