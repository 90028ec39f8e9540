/*
 * Passes a newly added structure start and the server level it belongs to to each instance. No
 * result is returned, so instances only act on the given objects.
 */
package com.taltaren.unionlib.insert.handler;

import com.taltaren.unionlib.insert.InsertHandler;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.levelgen.structure.StructureStart;

public class StructureAddedHandler extends InsertHandler<StructureAddedHandler.Insert> {
	public void insert(StructureStart structureStart, ServerLevel world) {
		this.loopThrough(instance -> instance.apply(new Insert(structureStart, world)));
	}
	public record Insert(StructureStart structureStart, ServerLevel level) implements InsertHandler.Insert {}
}
