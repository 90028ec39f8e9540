/*
 * Contract for tint overrides. Blocks share one list of tint sources across every listed block,
 * while items take an identifier paired with a tint source codec.
 */
package com.taltaren.unionlib.api.collectors;

import com.mojang.serialization.MapCodec;

import java.util.List;

import net.minecraft.client.color.block.BlockTintSource;
import net.minecraft.client.color.item.ItemTintSource;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;

public interface ColorOverrideCollector {
	public void overrideBlocks(List<BlockTintSource> colorMultiplier, Block... blocks);
	public void overrideItems(Identifier id, MapCodec<? extends ItemTintSource> properties);
}
