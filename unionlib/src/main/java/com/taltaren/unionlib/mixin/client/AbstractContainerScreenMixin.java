/*
 * Wraps an AbstractContainerScreen's render-state extraction and its renderBg call inside it. When
 * the screen implements SeamlessContainerScreen, it passes a GuiRendererImpl built from the
 * graphics and partial tick, the mouse position, and a callback that runs the original code to
 * drawContents or drawBackground. The implementing screen decides whether and when that callback
 * runs; other screens render unchanged.
 */
package com.taltaren.unionlib.mixin.client;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.taltaren.unionlib.api.gui.SeamlessContainerScreen;
import com.taltaren.unionlib.client.gui.GuiRendererImpl;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(AbstractContainerScreen.class)
public class AbstractContainerScreenMixin {

	@WrapMethod(method = "extractRenderState")
	public void seamlessContents(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float a, Operation<Void> original) {
		// Mixin code runs as the target screen, so this instanceof tests the actual screen
		// subclass.
		if (this instanceof SeamlessContainerScreen es) {
			// The original call is deferred into the lambda, so vanilla contents render only if
			// drawContents invokes it.
			es.drawContents(new GuiRendererImpl(graphics, a), mouseX, mouseY, () -> {original.call(graphics, mouseX, mouseY, a);});
		} else {
			original.call(graphics, mouseX, mouseY, a);
		}
	}
	
	/**
	 * Same pattern for the renderBg call inside extractRenderState. The argument order differs:
	 * renderBg takes the partial tick before the mouse position, drawBackground after the renderer.
	 */
	@WrapOperation(method = "extractRenderState", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/screens/inventory/AbstractContainerScreen;renderBg(Lnet/minecraft/client/gui/GuiGraphicsExtractor;FII)V"))
	public void easyBG(AbstractContainerScreen acs, GuiGraphicsExtractor graphics, float a, int mouseX, int mouseY, Operation<Void> original) {
		if (this instanceof SeamlessContainerScreen es) {
			es.drawBackground(new GuiRendererImpl(graphics, a), mouseX, mouseY, () -> {
				// Screen.renderBackground is itself wrapped by ScreenMixin, and it runs before
				// renderBg so the container background draws over it.
				acs.renderBackground(graphics);
				original.call(acs, graphics, a, mouseX, mouseY);
			});
		} else {
			// Non-seamless screens get only the original renderBg, without the extra
			// renderBackground call.
			original.call(acs, graphics, a, mouseX, mouseY);
		}
	}
}
