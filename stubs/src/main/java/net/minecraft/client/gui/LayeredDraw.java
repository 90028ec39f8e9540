// Stand-in for Minecraft's LayeredDraw: only the members the library calls.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class LayeredDraw {
	private final List<Layer> layers = new ArrayList<>();

	public LayeredDraw add(Layer layer) {
		layers.add(layer);
		return this;
	}

	public void render(GuiGraphicsExtractor graphics, float partialTick) {
		layers.forEach(layer -> layer.render(graphics, partialTick));
	}

	public interface Layer {
		void render(GuiGraphicsExtractor graphics, float partialTick);
	}
}
