/*
 * Reports structure generation to the Inserts listeners by injecting into
 * StructureStart.placeInChunk twice. Just before each piece's postProcess call, the current piece
 * goes to STRUCTURE_PIECE_ADDED. When placeInChunk returns, the whole start goes to
 * STRUCTURE_ADDED unless its piece container is empty. Both handlers turn the WorldGenLevel they
 * receive into a ServerLevel in the same way before calling out.
 */
package com.taltaren.unionlib.mixin;

import com.taltaren.unionlib.insert.Inserts;

import java.util.Iterator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.level.levelgen.structure.pieces.PiecesContainer;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.LocalCapture;

/**
 * Hooks into placeInChunk on StructureStart to report each piece placed and the whole start to the
 * Inserts listeners.
 */
@Mixin(StructureStart.class)
public class StructureStartMixin {
	/**
	 * Shadow of the start's own piece container; only the return handler reads it, and an empty
	 * container there suppresses the structure report.
	 */
	@Shadow @Final private PiecesContainer pieceContainer;

	/**
	 * Fires just before each StructurePiece.postProcess call in placeInChunk, so it runs once for
	 * every piece that reaches that call. CAPTURE_FAILHARD makes Mixin fail when it applies unless
	 * the locals after ci, list through structurepiece, match the target's local variables in type
	 * and order.
	 */
	@Inject(
         method = "placeInChunk",
         at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/world/level/levelgen/structure/StructurePiece;postProcess(Lnet/minecraft/world/level/WorldGenLevel;Lnet/minecraft/world/level/StructureManager;Lnet/minecraft/world/level/chunk/ChunkGenerator;Lnet/minecraft/util/RandomSource;Lnet/minecraft/world/level/levelgen/structure/BoundingBox;Lnet/minecraft/world/level/ChunkPos;Lnet/minecraft/core/BlockPos;)V"
         ),
         locals = LocalCapture.CAPTURE_FAILHARD
	)
	private void structurePieceGenerated(WorldGenLevel pLevel, StructureManager pStructureManager, ChunkGenerator pGenerator, RandomSource pRandom, BoundingBox pBox, ChunkPos pChunkPos, CallbackInfo ci, List<?> list, BoundingBox boundingbox, BlockPos blockpos, BlockPos blockpos1, Iterator<?> iterator, StructurePiece structurepiece) {
		// Any level that is not a ServerLevel is cast to WorldGenRegion, so every caller must pass one
		// of the two.
		final ServerLevel world;
		if(pLevel instanceof ServerLevel) {
			world = (ServerLevel) pLevel;
		} else {
			world = ((WorldGenRegion)pLevel).level;
		}
		// structurepiece is the piece whose postProcess is about to run, so listeners receive it
		// before that call.
		Inserts.STRUCTURE_PIECE_ADDED.insert(structurepiece, world);
	}
	
	/**
	 * RETURN matches every return in placeInChunk, so this runs after each call. A start placed
	 * through several calls is reported once per call.
	 */
	@Inject(
			method = "placeInChunk",
	         at = @At(
	            value = "RETURN"
	         )
	)
	private void structureGenerated(WorldGenLevel pLevel, StructureManager pStructureManager, ChunkGenerator chunkGenerator, RandomSource random, BoundingBox blockBox, ChunkPos chunkPos, CallbackInfo ci) {
		final ServerLevel world;
		if(pLevel instanceof ServerLevel) {
			world = (ServerLevel) pLevel;
		} else {
			world = ((WorldGenRegion)pLevel).level;
		}
		// The isEmpty check and the insert run under one lock on pieceContainer.
		synchronized (pieceContainer) {
			// A start with no pieces is never reported.
			if (pieceContainer.isEmpty()) {
				return;
			}
			// The cast goes through Object because the compiler sees this mixin class, not
			// StructureStart; at runtime this is the start being placed.
			Inserts.STRUCTURE_ADDED.insert(((StructureStart)(Object)this), world);
		}
	}

}
