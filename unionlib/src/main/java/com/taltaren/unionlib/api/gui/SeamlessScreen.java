package com.taltaren.unionlib.api.gui;

/**
 * Hook for wrapping a screen's background drawing.
 */
public interface SeamlessScreen {

	/**
	 * Use this instead of the normal render method to render your stuff on Seamless Screens
	 */
	default void drawBackground(GuiRenderer renderer, int mouseX, int mouseY, Runnable originalBackground) {
		// By default only the screen's own background is drawn.
		originalBackground.run();
	}
}
