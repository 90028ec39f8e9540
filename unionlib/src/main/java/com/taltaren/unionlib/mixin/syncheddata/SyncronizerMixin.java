/*
 * Makes ServerEntity.Synchronizer extend ModdedSynchronizer so ServerEntityMixin can cast to it.
 */
package com.taltaren.unionlib.mixin.syncheddata;

import com.taltaren.unionlib.network.syncher.ModdedSynchronizer;

import net.minecraft.server.level.ServerEntity;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(ServerEntity.Synchronizer.class)
public interface SyncronizerMixin extends ModdedSynchronizer{}
