/*
 * Lets an object expose and replace its UnionInventory through a getter and setter.
 */
package com.taltaren.unionlib.entity.player;

import com.taltaren.unionlib.world.entity.player.UnionInventory;

public interface CustomInventoryGetter {
	UnionInventory getUnionInventory();
	
	void setUnionInventory(UnionInventory unionInventoryIn);
}
