package com.taltaren.unionlib.api.gui;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;

/**
 * Screen hooks that wrap the original contents drawing instead of replacing render.
 */
public interface SeamlessContainerScreen extends SeamlessScreen {

	/**
	 * Use this instead of the normal render method to render your stuff on Seamless Screens
	 */
	default void drawContents(GuiRenderer renderer, int mouseX, int mouseY, Runnable originalContents) {
		// By default this draws exactly what the screen would have drawn anyway.
		originalContents.run();
	}
	
	/**
	 * Has an effect only on AbstractContainerScreen subclasses; on other screens the call does
	 * nothing.
	 */
	default void setImageHeight(int height) {
		if (this instanceof AbstractContainerScreen) {
			AbstractContainerScreen<?> asc = (AbstractContainerScreen<?>)this;
			asc.imageHeight = height;
		}
	}
	
	default void setImageWidth(int width) {
		if (this instanceof AbstractContainerScreen) {
			AbstractContainerScreen<?> asc = (AbstractContainerScreen<?>)this;
			asc.imageWidth = width;
		}
	}
}
