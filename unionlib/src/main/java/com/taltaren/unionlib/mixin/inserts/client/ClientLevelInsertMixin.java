/*
 * Runs the LEVEL_LOAD insert on every ClientLevel as soon as its constructor finishes, so
 * registered handlers are given each client world once it is fully built.
 */
package com.taltaren.unionlib.mixin.inserts.client;

import com.taltaren.unionlib.insert.Inserts;

import java.util.function.Supplier;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ClientLevel.class)
public class ClientLevelInsertMixin {

	/**
	 * TAIL places the call after the constructor body, so every field is set before handlers see
	 * the level; the parameter list must match the target constructor exactly or the injection
	 * fails to apply.
	 */
	@Inject(method = "<init>", at = @At(value = "TAIL"))
	public void iinit(ClientPacketListener pConnection, ClientLevel.ClientLevelData pClientLevelData, ResourceKey<Level> pDimension, Holder<DimensionType> pDimensionType, int pViewDistance, int pServerSimulationDistance, Supplier<ProfilerFiller> pProfiler, LevelRenderer pLevelRenderer, boolean pIsDebug, long pBiomeZoomSeed, CallbackInfo ci) {
		// The cast goes through Object because the mixin class is not a ClientLevel subtype at
		// compile time, though at runtime this is the level.
		Inserts.LEVEL_LOAD.insert((ClientLevel)(Object)this);
	}

}
