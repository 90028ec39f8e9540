/*
 * Tells instances that an entity joined a level, passing the entity, the level and whether it was
 * loaded from disk; nothing is returned or written back to the caller.
 */
package com.taltaren.unionlib.insert.handler;

import com.taltaren.unionlib.insert.InsertHandler;

import net.minecraft.class_1297;
import net.minecraft.class_1937;

public class EntityJoinLevelHandler extends InsertHandler<EntityJoinLevelHandler.EntityJoinLevelInsert> {
	
	public void insert(class_1297 entity, class_1937 level, boolean loadedFromDisk) {
		this.loopThrough(instance -> {
			instance.apply(entity, level, loadedFromDisk);
		});
	}
	
	public interface EntityJoinLevelInsert extends Insert {
		void apply(class_1297 entity, class_1937 level, boolean loadedFromDisk);
	}

}
