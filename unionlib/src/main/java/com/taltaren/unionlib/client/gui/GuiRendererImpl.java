/*
 * Implements GuiRenderer by forwarding each call to a GuiGraphicsExtractor and the partial tick
 * captured at construction. Texture blits turn pixel offsets into normalized texture coordinates.
 * The text methods route every colour through Color before drawing, and use the client's font when
 * none is given. Widgets and selection lists are drawn by having them extract their render state
 * into the same graphics object.
 */
package com.taltaren.unionlib.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import com.taltaren.unionlib.api.gui.GuiRenderer;
import com.taltaren.unionlib.util.math.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractSelectionList;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class GuiRendererImpl implements GuiRenderer {
    /**
     * Public and mutable, and read on every drawing call, so replacing it redirects later drawing.
     */
    public GuiGraphicsExtractor guiGraphics;
    public float partialTicks;
    
    private Minecraft mc;
    
    public GuiRendererImpl(GuiGraphicsExtractor guiGraphics, float partialTicks) {
        this.guiGraphics = guiGraphics;
        this.partialTicks = partialTicks;
        // The client instance is cached once, and its font is read on each text call that gets no
        // font.
        this.mc = Minecraft.getInstance();
    }
    
    @Override
    public void renderSelectionList(AbstractSelectionList<?> e, int mouseX, int mouseY) {
        e.extractRenderState(guiGraphics(), mouseX, mouseY, partialTicks);
    }
    
	@Override
	public void blit(Identifier atlasLocation, int x, int y, int uOffset, int vOffset, int uWidth, int vHeight) {
		// Assumes a 256x256 texture and divides offsets by 256 to get UVs. For example, uOffset 16
		// and uWidth 32 give u from 0.0625 to 0.1875, drawn 32 pixels wide from x, so the region
		// is copied at 1:1 scale.
		guiGraphics.blit(atlasLocation, x, y, x+uWidth, y+vHeight, uOffset/256f, (uOffset+uWidth)/256f, vOffset/256f, (vOffset+vHeight)/256f);
	}
	
	@Override
	public void blit(Identifier atlasLocation, int x, int y, int uOffset, int vOffset, int uWidth, int vHeight,
			int textureWidth, int textureHeight) {
		// Works like the 256 case but normalizes by the given texture size, so uOffset 16 and
		// uWidth 32 on a 64-wide texture give u from 0.25 to 0.75.
		guiGraphics.blit(atlasLocation, x, y, x+uWidth, y+vHeight, uOffset/(float)textureWidth, (uOffset+uWidth)/(float)textureWidth, vOffset/(float)textureHeight, (vOffset+vHeight)/(float)textureHeight);
	}

	@Override
	public void drawString(String text, int x, int y, int color, boolean shadow) {
		// The int colour is read as RGB into a Color, then handed to the Color overload.
		drawText(text, x, y, Color.fromIntRGB(color), shadow);
	}
	
	@Override
	public void drawString(Component text, int x, int y, int color, boolean shadow) {
		drawText(text, x, y, Color.fromIntRGB(color), shadow);
	}

	@Override
	public void drawText(String text, int x, int y, Color color, boolean shadow) {
		drawText(mc.font, text, x, y, color, shadow);
	}

	@Override
	public void drawText(Component text, int x, int y, Color color, boolean shadow) {
		drawText(mc.font, text, x, y, color, shadow);
	}

	@Override
	public void drawText(Font font, String text, int x, int y, Color color, boolean shadow) {
		// The Color is turned back into a packed ARGB int, the form the game reads, for drawing.
		guiGraphics.text(font, text, x, y, color.toIntARGB(), shadow);
	}

	@Override
	public void drawText(Font font, Component text, int x, int y, Color color, boolean shadow) {
		guiGraphics.text(font, text, x, y, color.toIntARGB(), shadow);
	}

	@Override
	public void drawWidget(AbstractWidget widget, int mouseX, int mouseY) {
		widget.extractRenderState(guiGraphics, mouseX, mouseY, partialTicks);
	}

	@Override
	public void fillGradient(int x1, int y1, int x2, int y2, int colorFrom, int colorTo) {
		guiGraphics.fillGradient(x1, y1, x2, y2, colorFrom, colorTo);
	}
	
	@Override
	public void fillGradient(int x1, int y1, int x2, int y2, int z, int colorFrom, int colorTo) {
		guiGraphics.fillGradient(x1, y1, x2, y2, colorFrom, colorTo);
	}

	@Override
	public void fillOverlay(int minX, int minY, int maxX, int maxY, int color) {
		guiGraphics.fill(minX, minY, maxX, maxY, color);
	}

	@Override
	public PoseStack poseStack() {
		return null;
	}

	@Override
	public float partialTicks() {
		return partialTicks;
	}

	@Override
	public GuiGraphicsExtractor guiGraphics() {
		return guiGraphics;
	}
}
