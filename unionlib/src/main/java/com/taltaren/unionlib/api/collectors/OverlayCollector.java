package com.taltaren.unionlib.api.collectors;

import com.taltaren.unionlib.api.gui.GuiRenderer;

import net.minecraft.client.gui.Hud;

public interface OverlayCollector {
	/**
	 * Chooses whether an overlay is collected at the start or at the end.
	 */
	public enum Order {
		START,
		END;
	}

	/**
	 * This method lets you draw renders on the current screen
	 *
	 * @param identifier Name of the overlay
	 * @param order When the overlay is to be collected
	 * @param overlay A code block for rendering what you need
	 */
	void register(String identifier, Order order, Overlay overlay);

	/**
	 * Called with the HUD, a GuiRenderer and the current width and height to draw with.
	 */
	public interface Overlay {
		public void render(Hud gui, GuiRenderer poseStack, int width, int height);
	}
}
