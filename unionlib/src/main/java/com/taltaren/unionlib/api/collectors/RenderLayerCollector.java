/*
 * Contract assigning one chunk section layer to any number of blocks, fluids or items, each kind
 * through its own varargs method.
 */
package com.taltaren.unionlib.api.collectors;

import net.minecraft.client.renderer.chunk.ChunkSectionLayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluid;

public interface RenderLayerCollector {
	void setBlockRenderLayer(ChunkSectionLayer renderType, Block... blocks);
	void setFluidRenderLayer(ChunkSectionLayer renderType, Fluid... fluids);
	void setItemRenderLayer(ChunkSectionLayer renderType, Item... items);
}
