/*
 * Hooks the client main class to drive UnionLib's client startup and per-tick work. Reloadable
 * resources are registered at the head of the first resizeDisplay call, and shared and client
 * configs load at its tail, each once per instance through its own flag. Every setScreen return
 * runs ModHandler's client initialization and client packet registration. Each tick start fires
 * CLIENT_TICK_BEGIN, and the keybind tail may send the union inventory request.
 */
package com.taltaren.unionlib.mixin.client;

import com.taltaren.unionlib.UnionLib;
import com.taltaren.unionlib.client.keybindings.KeyBindings;
import com.taltaren.unionlib.config.ConfigBuilder;
import com.taltaren.unionlib.config.ConfigSide;
import com.taltaren.unionlib.insert.ClientInserts;
import com.taltaren.unionlib.mod.ModHandler;
import com.taltaren.unionlib.network.protocol.game.ServerboundUnionInventoryPacket;

import com.mojang.blaze3d.platform.WindowEventHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.packs.resources.ReloadableResourceManager;
import net.minecraft.util.thread.BlockableEventLoop;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Minecraft.class)
public abstract class MinecraftMixin extends BlockableEventLoop<Runnable> implements WindowEventHandler{

	@Shadow @Nullable public LocalPlayer player;
	@Shadow @Final private ReloadableResourceManager resourceManager;
	@Shadow @Nullable public Screen screen;

	private boolean hasLoadedConfigs = false;
	boolean hasRegisteredReloadableResources = false;

	/**
	 * Present only to satisfy the superclass constructor; Mixin merges the class body into
	 * Minecraft and does not use this constructor.
	 */
	public MinecraftMixin(String name) {
		super(name);
	}

	@Inject(method = "handleKeybinds", at = @At(value="TAIL"))
	public void handleKeybinds_inject(CallbackInfo ci) {
		// Skipped when the load state runs only on the client or while a screen is open.
		if (!ModHandler.getLoadState().runsOnlyOnClient() && this.screen == null) {
			// Because of the && order, consumeClick is only called, and the click only consumed,
			// while the Accessory_Inventory module is active.
			if (UnionLib.Modulo.Accessory_Inventory.isActive() && KeyBindings.OPEN_UNION_INVENTORY.consumeClick())  {
				// The packet carries only the local player's UUID.
				new ServerboundUnionInventoryPacket(player.getUUID()).send();
			}
		}
	}
	
	/**
	 * Runs at the start of every client tick.
	 */
	@Inject(method = "tick", at = @At(value = "HEAD"))
	public void tick_inject(CallbackInfo ci) {
		ClientInserts.CLIENT_TICK_BEGIN.insert();
	}

	/**
	 * On the first resizeDisplay call this tail runs after the head handler below, so reloadable
	 * resources are registered before the Shared and Client configs load.
	 */
	@Inject(method = "resizeDisplay", at = @At(value="TAIL"))
	public void resizeDisplay_inject(CallbackInfo ci) {
		if (hasLoadedConfigs == false)
		{
			hasLoadedConfigs = true;
			UnionLib.debug("Loading All Client Config Files");
			ConfigBuilder.load(ConfigSide.Shared,ConfigSide.Client);
		}
	}
	
	@Inject(method = "setScreen", at = @At(value="RETURN"))
	public void setScreen_inject(@Nullable Screen pGuiScreen, CallbackInfo ci) {
		// No guard here: both calls repeat on every setScreen return, including when the screen is
		// set to null.
		ModHandler.doClientInitialization((Minecraft) (Object) this);
		ModHandler.registerPacketsOnClient();
	}
	
	@Inject(method = "resizeDisplay", at = @At(value="HEAD"))
	public void resizeDisplayHead_inject(CallbackInfo ci) {
		// The flag keeps registration to the first resizeDisplay call of this instance.
		if (!hasRegisteredReloadableResources) {
            ModHandler.registerAllClientRelaodableResources(resourceManager);
            hasRegisteredReloadableResources = true;
         }
	}
}
