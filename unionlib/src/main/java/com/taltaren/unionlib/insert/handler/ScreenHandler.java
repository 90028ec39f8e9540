/*
 * Lets instances draw on a screen, giving each the screen, a GuiRenderer built over the graphics
 * and partial tick, and the mouse position.
 */
package com.taltaren.unionlib.insert.handler;

import com.taltaren.unionlib.api.gui.GuiRenderer;
import com.taltaren.unionlib.client.gui.GuiRendererImpl;
import com.taltaren.unionlib.insert.InsertHandler;
import com.taltaren.unionlib.util.math.Int2;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;

public class ScreenHandler extends InsertHandler<ScreenHandler.Insert> {
	public void insert(Screen screen, GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
		// A new GuiRendererImpl and a new Int2 of mouse x and y are built for each instance, so
		// instances do not share one renderer object.
		this.loopThrough(instance -> instance.apply(new Insert(screen, new GuiRendererImpl(guiGraphics, partialTick), new Int2(mouseX, mouseY))));
	}
	public record Insert(Screen screen, GuiRenderer guiRenderer, Int2 mousePos) implements InsertHandler.Insert {}
}
