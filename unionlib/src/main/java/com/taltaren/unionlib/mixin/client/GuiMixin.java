/*
 * Adds overlays from every registered mod to the Hud's layered draw list in two passes over
 * ModHandler.mods, and each pass keeps one Order. Overlays registered with Order.END are appended
 * when the Hud constructor finishes. Overlays with Order.START are appended on the first
 * resetTitleTimes call, guarded by hasSetUp. Each layer wraps the GuiGraphics in a new
 * GuiRendererImpl and passes the GUI width and height to the overlay.
 */
package com.taltaren.unionlib.mixin.client;

import com.taltaren.unionlib.api.collectors.OverlayCollector;
import com.taltaren.unionlib.client.gui.GuiRendererImpl;
import com.taltaren.unionlib.mod.MinecraftMod;
import com.taltaren.unionlib.mod.ModHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Hud;
import net.minecraft.client.gui.LayeredDraw;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Hud.class)
public abstract class GuiMixin {

	@Shadow @Final private LayeredDraw layers;
	/**
	 * Per-Hud flag, so later resetTitleTimes calls do not append the START overlays a second time.
	 */
	private boolean hasSetUp = false;
	
	@Inject(method = "resetTitleTimes", at = @At(value = "HEAD"))
	public void initInjectHead(CallbackInfo ci) {
		if (!hasSetUp) {
			Hud gui = (Hud) (Object) this;
			for (MinecraftMod mod : ModHandler.mods.values())
				mod.getClientSegment().setupGuiOverlays(new OverlayCollector() {
					@Override
					public void register(String id, Order order, Overlay overlay) {
						// Overlays with any other order are dropped in this pass; END overlays are
						// taken in the constructor pass.
						if (order == Order.START)
							layers.add((guiGraphics, partialTick) -> overlay.render(gui, new GuiRendererImpl(guiGraphics, partialTick), guiGraphics.guiWidth(), guiGraphics.guiHeight()));
					}
				});
			hasSetUp = true;
		}
	}
	
	@Inject(method = "<init>", at = @At(value = "TAIL"))
	public void initInjectTail(Minecraft pMinecraft, CallbackInfo ci) {
			Hud gui = (Hud) (Object) this;
			// setupGuiOverlays is called here and once more in the resetTitleTimes pass, so each
			// mod registers its overlays twice and each pass keeps only its own order.
			for (MinecraftMod mod : ModHandler.mods.values())
				mod.getClientSegment().setupGuiOverlays(new OverlayCollector() {
					@Override
					public void register(String id, Order order, Overlay overlay) {
						if (order == Order.END)
							layers.add((guiGraphics, partialTick) -> overlay.render(gui, new GuiRendererImpl(guiGraphics, partialTick), guiGraphics.guiWidth(), guiGraphics.guiHeight()));
					}
				});
	}
}
