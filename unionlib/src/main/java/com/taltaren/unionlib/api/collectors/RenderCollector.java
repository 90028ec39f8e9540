/*
 * Contract for renderer registration. Entity types pair with an EntityRendererProvider, and block
 * entity types pair with a BlockEntityRendererProvider whose render state type extends
 * BlockEntityRenderState. The wildcards let a provider for E or B serve types of subclasses.
 */
package com.taltaren.unionlib.api.collectors;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public interface RenderCollector {
	<E extends Entity> void collectEntity(EntityType<? extends E> entity, EntityRendererProvider<E> factory);
	<B extends BlockEntity, RS extends BlockEntityRenderState> void collectBlockEntity(BlockEntityType<? extends B> blockEntity, BlockEntityRendererProvider<B, RS> provider);
}
