/*
 * Passes a structure start and the world it was added to, in that order, to each instance,
 * unchanged.
 */
package com.taltaren.unionlib.insert.handler;

import com.taltaren.unionlib.insert.InsertHandler;

import net.minecraft.class_3218;
import net.minecraft.class_3449;

public class StructureAddedHandler extends InsertHandler<StructureAddedHandler.Ins> {
	
	public void insert(class_3449 structureStart, class_3218 world) {
		loopThrough(instance -> instance.apply(structureStart, world));
	}
	
	public interface Ins extends Insert {
		void apply(class_3449 structureStart, class_3218 world);
	}

}
