/*
 * Wraps Screen.renderBackground so a screen implementing SeamlessScreen draws its background
 * through a GuiRendererImpl, with a callback to the original; other screens are unchanged.
 */
package com.taltaren.unionlib.mixin.client;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.taltaren.unionlib.api.gui.SeamlessScreen;
import com.taltaren.unionlib.client.gui.GuiRendererImpl;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(Screen.class)
public class ScreenMixin {
	

	@WrapMethod(method = "renderBackground")
	public void easyBG(GuiGraphicsExtractor graphics, Operation<Void> original) {
		if (this instanceof SeamlessScreen es) {
			// renderBackground receives no partial tick or mouse position, so all three are passed
			// as 0 and drawBackground cannot rely on them here.
			es.drawBackground(new GuiRendererImpl(graphics, 0), 0, 0, () -> {original.call(graphics);});
		} else {
			original.call(graphics);
		}
	}
}
