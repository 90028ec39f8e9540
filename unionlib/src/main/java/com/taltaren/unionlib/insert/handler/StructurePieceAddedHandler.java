/*
 * Passes a structure piece being added and its server level to each instance. Nothing flows back
 * to the caller, and the piece cannot be cancelled here.
 */
package com.taltaren.unionlib.insert.handler;

import com.taltaren.unionlib.insert.InsertHandler;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.levelgen.structure.StructurePiece;

public class StructurePieceAddedHandler extends InsertHandler<StructurePieceAddedHandler.Insert> {
	public void insert(StructurePiece structurePiece, ServerLevel world) {
		this.loopThrough(instance -> instance.apply(new Insert(structurePiece, world)));
	}
	public record Insert(StructurePiece structurePiece, ServerLevel level) implements InsertHandler.Insert {}
}
