/*
 * Declares the drawing calls that screens and list entries make during one frame, so they work
 * against this interface rather than the game's graphics object directly. guiGraphics, poseStack
 * and partialTicks expose the underlying frame state for anything the other methods do not cover.
 */
package com.taltaren.unionlib.api.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import com.taltaren.unionlib.util.math.Color;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractSelectionList;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

/**
 * Draws on the screen for a frame, whatever the game's drawing API is.
 */
public interface GuiRenderer {
	void renderSelectionList(AbstractSelectionList<?> list, int mouseX, int mouseY);

	/**
	 * This shorter blit leaves the texture size out, while the next one takes the full texture
	 * width and height. UnionModsScreen uses the longer one to draw a 20 by 20 icon whole.
	 */
	void blit(Identifier atlasLocation, int x, int y, int uOffset, int vOffset, int uWidth, int vHeight);

	void blit(Identifier atlasLocation, int x, int y, int uOffset, int vOffset, int uWidth, int vHeight, int textureWidth, int textureHeight);

	/**
	 * The drawString overloads take a packed int color, the drawText overloads a Color object;
	 * only the Font overloads choose the font.
	 */
	void drawString(String text, int x, int y, int color, boolean shadow);

	void drawString(Component text, int x, int y, int color, boolean shadow);

	void drawText(String text, int x, int y, Color color, boolean shadow);

	void drawText(Component text, int x, int y, Color color, boolean shadow);

	void drawText(Font font, String text, int x, int y, Color color, boolean shadow);

	void drawText(Font font, Component text, int x, int y, Color color, boolean shadow);

	void drawWidget(AbstractWidget widget, int mouseX, int mouseY);

	void fillGradient(int x1, int y1, int x2, int y2, int colorFrom, int colorTo);

	/**
	 * Same as the gradient fill above, with an extra z argument for the layer.
	 */
	void fillGradient(int x1, int y1, int x2, int y2, int z, int colorFrom, int colorTo);

	void fillOverlay(int minX, int minY, int maxX, int maxY, int color);

	PoseStack poseStack();

	float partialTicks();

	GuiGraphicsExtractor guiGraphics();
}
