/*
 * Gives each instance the entity, the level it joins and whether it was loaded from disk. No
 * setter or canceller is passed, so nothing is reported back to the caller.
 */
package com.taltaren.unionlib.insert.handler;

import com.taltaren.unionlib.insert.InsertHandler;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class EntityJoinLevelHandler extends InsertHandler<EntityJoinLevelHandler.Insert> {
	public void insert(Entity entity, Level level, boolean loadedFromDisk) {
		this.loopThrough(instance -> instance.apply(new Insert(entity, level, loadedFromDisk)));
	}
	public record Insert(Entity entity, Level level, boolean loadedFromDisk) implements InsertHandler.Insert {}
}
