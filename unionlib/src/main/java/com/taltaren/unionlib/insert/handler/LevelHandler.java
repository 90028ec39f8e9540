/*
 * Passes a level to the instances reached by the inherited loopThrough, wrapping it in an Insert
 * record that is built afresh for each one.
 */
package com.taltaren.unionlib.insert.handler;

import com.taltaren.unionlib.insert.InsertHandler;

import net.minecraft.world.level.LevelAccessor;

public class LevelHandler extends InsertHandler<LevelHandler.Insert> {
	
	public void insert(LevelAccessor level) {
		this.loopThrough(instance -> {
			instance.apply(new Insert(level));
		});
	}
	
	public static record Insert(LevelAccessor level) implements InsertHandler.Insert {}

}
