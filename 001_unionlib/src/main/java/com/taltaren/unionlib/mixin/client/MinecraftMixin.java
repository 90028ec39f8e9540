package com.taltaren.unionlib.mixin.client;

import com.taltaren.unionlib.UnionLib;
import com.taltaren.unionlib.client.keybindings.KeyBindings;
import com.taltaren.unionlib.config.ConfigBuilder;
import com.taltaren.unionlib.config.ConfigSide;
import com.taltaren.unionlib.mod.ModHandler;
import com.taltaren.unionlib.network.protocol.game.ServerboundUnionInventoryPacket;

import net.minecraft.class_310;
import net.minecraft.class_3304;
import net.minecraft.class_3678;
import net.minecraft.class_4093;
import net.minecraft.class_437;
import net.minecraft.class_746;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_310.class)
public abstract class MinecraftMixin extends class_4093<Runnable> implements class_3678{

	@Shadow @Nullable public class_746 field_1724;
	@Shadow @Final private class_3304 field_1745;
	@Shadow @Nullable public class_437 field_1755;

	private boolean hasLoadedConfigs = false;
	boolean hasRegisteredReloadableResources = false;

	public MinecraftMixin(String p_18765_) {
		super(p_18765_);
	}

	@Inject(method = "handleKeybinds", at = @At(value="TAIL"))
	public void handleKeybinds_inject(CallbackInfo ci) {
		// The packet is sent only when the load state is not client-only, no screen is open, the
		// module is active and the key check passes.
		if (!ModHandler.getLoadState().runsOnlyOnClient() && this.field_1755 == null) {
			final class_746 clientPlayer = field_1724;
			if (UnionLib.Modulo.Accessory_Inventory.isActive() && KeyBindings.OPEN_UNION_INVENTORY.method_1436())  {
				new ServerboundUnionInventoryPacket(clientPlayer.method_5667()).send();
			}
		}
	}
	
	@Inject(method = "resizeDisplay", at = @At(value="TAIL"))
	public void resizeDisplay_inject(CallbackInfo ci) {
		// The flag is set before loading, so a load that throws is never retried.
		if (hasLoadedConfigs == false)
		{
			hasLoadedConfigs = true;
			UnionLib.debug("Loading All Client Config Files");
			ConfigBuilder.load(ConfigSide.Shared,ConfigSide.Client);
		}
	}
	
	/**
	 * Runs after every setScreen call with no guard in this class.
	 */
	@Inject(method = "setScreen", at = @At(value="RETURN"))
	public void setScreen_inject(@Nullable class_437 pGuiScreen, CallbackInfo ci) {
		ModHandler.doClientInitialization((class_310) (Object) this);
		ModHandler.registerPacketsOnClient();
	}
	
	/**
	 * Registers on the first resizeDisplay, at its head, before the configs load at its tail. The
	 * flag is set afterwards, so a throw retries next resize.
	 */
	@Inject(method = "resizeDisplay", at = @At(value="HEAD"))
	public void init_inject(CallbackInfo ci) {
		if (!hasRegisteredReloadableResources) {
            ModHandler.registerAllClientRelaodableResources(field_1745);
            hasRegisteredReloadableResources = true;
         }
	}
}
