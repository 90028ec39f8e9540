// Stand-in for Minecraft's GuiGraphicsExtractor: only the members the library calls. Nothing is drawn.
package net.minecraft.client.gui;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

import org.joml.Matrix3x2fStack;

public class GuiGraphicsExtractor {
	private final Matrix3x2fStack pose = new Matrix3x2fStack(16);
	private final int guiWidth;
	private final int guiHeight;

	public GuiGraphicsExtractor(int guiWidth, int guiHeight) {
		this.guiWidth = guiWidth;
		this.guiHeight = guiHeight;
	}

	public int guiWidth() {
		return guiWidth;
	}

	public int guiHeight() {
		return guiHeight;
	}

	public Matrix3x2fStack pose() {
		return pose;
	}

	public void blit(Identifier atlas, int x0, int y0, int x1, int y1, float u0, float u1, float v0, float v1) {
	}

	public void blit(Identifier atlas, int x, int y, int u, int v, int width, int height, int textureWidth, int textureHeight) {
	}

	public void blitSprite(RenderPipeline pipeline, Identifier sprite, int x, int y, int width, int height, int color) {
	}

	public void text(Font font, String text, int x, int y, int color, boolean shadow) {
	}

	public void text(Font font, Component text, int x, int y, int color, boolean shadow) {
	}

	public void fill(int x0, int y0, int x1, int y1, int color) {
	}

	public void fillGradient(int x0, int y0, int x1, int y1, int colorFrom, int colorTo) {
	}

	public ActiveTextCollector textRendererForWidget(AbstractWidget widget, HoveredTextEffects effects) {
		return new ActiveTextCollector() {};
	}

	public enum HoveredTextEffects {
		NONE
	}
}
