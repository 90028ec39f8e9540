/*
 * Wraps an entity in an Insert record and applies it to each instance loopThrough visits, with no
 * cancel and no result.
 */
package com.taltaren.unionlib.insert.handler.entity;

import com.taltaren.unionlib.insert.InsertHandler;

import net.minecraft.world.entity.Entity;

public class EntityInsertHandler extends InsertHandler<EntityInsertHandler.Insert> {
	public void insert(Entity entity) {
		this.loopThrough(instance -> {
			instance.apply(new Insert(entity));
		});
	}
	
	public static record Insert(Entity entity) implements InsertHandler.Insert{}
}
