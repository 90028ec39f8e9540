/*
 * Passes a structure piece and the world it was added to, to each instance; the handler holds no
 * state.
 */
package com.taltaren.unionlib.insert.handler;

import com.taltaren.unionlib.insert.InsertHandler;

import net.minecraft.class_3218;
import net.minecraft.class_3443;

public class StructurePieceAddedHandler extends InsertHandler<StructurePieceAddedHandler.Ins> {
	
	public void insert(class_3443 structurePiece, class_3218 world) {
		loopThrough(instance -> instance.apply(structurePiece, world));
	}
	
	public interface Ins extends Insert {
		void apply(class_3443 structurePiece, class_3218 world);
	}

}
