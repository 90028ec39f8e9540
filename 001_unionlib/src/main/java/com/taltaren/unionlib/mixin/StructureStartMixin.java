package com.taltaren.unionlib.mixin;

import com.taltaren.unionlib.insert.Inserts;

import java.util.Iterator;
import java.util.List;

import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_2794;
import net.minecraft.class_3218;
import net.minecraft.class_3233;
import net.minecraft.class_3341;
import net.minecraft.class_3443;
import net.minecraft.class_3449;
import net.minecraft.class_5138;
import net.minecraft.class_5281;
import net.minecraft.class_5819;
import net.minecraft.class_6624;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.LocalCapture;

/**
 * Hooks into placeInChunk on class_3449 to report each piece placed and the whole start to the
 * Inserts listeners.
 */
@Mixin(class_3449.class)
public class StructureStartMixin {
	@Shadow @Final private class_6624 field_34940;

	/**
	 * CAPTURE_FAILHARD makes loading fail if the target's locals differ from this parameter list,
	 * so the list must match them exactly.
	 */
	@Inject(
         method = "placeInChunk",
         at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/world/level/levelgen/structure/StructurePiece;postProcess(Lnet/minecraft/world/level/WorldGenLevel;Lnet/minecraft/world/level/StructureManager;Lnet/minecraft/world/level/chunk/ChunkGenerator;Lnet/minecraft/util/RandomSource;Lnet/minecraft/world/level/levelgen/structure/BoundingBox;Lnet/minecraft/world/level/ChunkPos;Lnet/minecraft/core/BlockPos;)V"
         ),
         locals = LocalCapture.CAPTURE_FAILHARD
	)
	private void structurePieceGenerated(class_5281 pLevel, class_5138 pStructureManager, class_2794 pGenerator, class_5819 pRandom, class_3341 pBox, class_1923 pChunkPos, CallbackInfo ci, List<?> list, class_3341 boundingbox, class_2338 blockpos, class_2338 blockpos1, Iterator<?> iterator, class_3443 structurepiece) {
		// Any level that is not a class_3218 is cast to class_3233, so every caller must pass one
		// of the two.
		final class_3218 world;
		if(pLevel instanceof class_3218) {
			world = (class_3218) pLevel;
		} else {
			world = ((class_3233)pLevel).field_14093;
		}
		Inserts.STRUCTURE_PIECE_ADDED.insert(structurepiece, world);
	}
	
	/**
	 * Fires on every return from placeInChunk, so one start can be reported once per call.
	 */
	@Inject(
			method = "placeInChunk",
	         at = @At(
	            value = "RETURN"
	         )
	)
	private void structureGenerated(class_5281 pLevel, class_5138 pStructureManager, class_2794 chunkGenerator, class_5819 random, class_3341 blockBox, class_1923 chunkPos, CallbackInfo ci) {
		final class_3218 world;
		if(pLevel instanceof class_3218) {
			world = (class_3218) pLevel;
		} else {
			world = ((class_3233)pLevel).field_14093;
		}
		// The method_38708 check and the insert run under one lock on field_34940.
		synchronized (field_34940) {
			if (field_34940.method_38708()) {
				return;
			}
			Inserts.STRUCTURE_ADDED.insert(((class_3449)(Object)this), world);
		}
	}

}
