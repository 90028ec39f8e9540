/*
 * Gives instances a screen, a GuiRenderer built over the draw context and partial tick, and the
 * mouse position as an Int2.
 */
package com.taltaren.unionlib.insert.handler;

import com.taltaren.unionlib.api.gui.GuiRenderer;
import com.taltaren.unionlib.client.gui.GuiRendererImpl;
import com.taltaren.unionlib.insert.InsertHandler;
import com.taltaren.unionlib.util.math.Int2;

import net.minecraft.class_332;
import net.minecraft.class_437;

public class ScreenHandler extends InsertHandler<ScreenHandler.ScreenInsert> {

	public void insert(class_437 screen, class_332 drawContext, int mouseX, int mouseY, float partialTick) {
		// A new renderer and a new Int2 are built for each instance; a mouse position of 10, 20
		// becomes Int2(10, 20).
		loopThrough(instance -> instance.apply(screen, new GuiRendererImpl(drawContext, partialTick), new Int2(mouseX, mouseY)));
	}
	
	public interface ScreenInsert extends Insert {
		void apply(class_437 screen, GuiRenderer renderer, Int2 mousePos);
	}

}
