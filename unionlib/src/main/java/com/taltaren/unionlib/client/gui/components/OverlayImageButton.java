/*
 * Draws a button with up to two overlay images centred on it, and each overlay can be shifted by
 * its own offset. The constructors fix the texture geometry. The overlay identifiers, the offsets
 * and the label flag stay changeable through the setters, and every extractContents call reads
 * them again. Each overlay is drawn inside a pose translation that is undone right afterwards, so
 * one overlay's offset never carries into the other or into later drawing. The label text is gated
 * by showMessage, which is switched on automatically only when both overlays are null.
 */
package com.taltaren.unionlib.client.gui.components;

import com.taltaren.unionlib.util.ScreenHelper;
import com.taltaren.unionlib.util.math.Color;

import net.minecraft.client.gui.ActiveTextCollector;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

/**
 * An image button that allows for layered images, which can be translated across the button too.
 */
public class OverlayImageButton extends Button {
	private Identifier overlayLocation;
	private final int xTexStart;
	private final int yTexStart;
	private final int xTexStop;
	private final int yTexStop;
	private final int textureWidth;
	private final int textureHeight;
	private Identifier overlayLocation2;
	private final int xTexStart2;
	private final int yTexStart2;
	private final int xTexStop2;
	private final int yTexStop2;
	private final int textureWidth2;
	private final int textureHeight2;
	private float x1;
	private float x2;
	private float y1;
	private float y2;
	
	private boolean showMessage = false;

	/**
	 * Single-overlay form. The second overlay gets zero geometry and a null identifier, so
	 * extractContents skips it until setSecondOverlay supplies one.
	 */
	public OverlayImageButton(int x, int y, int widthIn, int heightIn, int xTexStartIn, int yTexStartIn, int xTexStopIn, int yTexStopIn, Identifier resourceLocationIn, int textureWidthIn, int textureHeightIn, Button.OnPress onPressIn, Component title) {
		this(x, y, widthIn, heightIn, xTexStartIn, yTexStartIn, xTexStopIn, yTexStopIn, resourceLocationIn, textureWidthIn, textureHeightIn, 0, 0, 0, 0, null, 0, 0, onPressIn, title);
	}

	public OverlayImageButton(int x, int y, int widthIn, int heightIn, int xTexStartIn1, int yTexStartIn1, int xTexStopIn1, int yTexStopIn1, Identifier resourceLocationIn1, int textureWidthIn1, int textureHeightIn1, int xTexStartIn2, int yTexStartIn2, int xTexStopIn2, int yTexStopIn2, Identifier resourceLocationIn2, int textureWidthIn2, int textureHeightIn2, Button.OnPress onPressIn, Component title) {
		super(x, y, widthIn, heightIn, title, onPressIn, DEFAULT_NARRATION);
		this.xTexStart2 = xTexStartIn2;
		this.yTexStart2 = yTexStartIn2;
		this.xTexStop2 = xTexStopIn2;
		this.yTexStop2 = yTexStopIn2;
		this.textureWidth2 = textureWidthIn2;
		this.textureHeight2 = textureHeightIn2;
		this.overlayLocation2 = resourceLocationIn2;
		this.overlayLocation = resourceLocationIn1;
		this.textureWidth = textureWidthIn1;
		this.textureHeight = textureHeightIn1;
		this.xTexStart = xTexStartIn1;
		this.yTexStart = yTexStartIn1;
		this.xTexStop = xTexStopIn1;
		this.yTexStop = yTexStopIn1;
	}

	public void extractContents(GuiGraphicsExtractor guiGraphics, int pMouseX, int pMouseY, float partial) {
		// The background sprite is chosen by the active state and the hovered-or-focused state,
		// and is stretched over the whole button. It is drawn before the label and overlays so
		// that they paint over it.
		guiGraphics.blitSprite(RenderPipelines.GUI_TEXTURED, SPRITES.get(this.active, this.isHoveredOrFocused()), this.getX(), this.getY(), this.getWidth(), this.getHeight(), Color.WHITE.toIntARGB());
		this.extractDefaultLabel(guiGraphics.textRendererForWidget(this, GuiGraphicsExtractor.HoveredTextEffects.NONE));
		if (overlayLocation != null) {
			guiGraphics.pose().translate(x1, y1);
			// The overlay fills a textureWidth by textureHeight box centred using integer
			// division. For a button at x 10 with width 20 and a textureWidth of 16, the left edge
			// is 10 + 10 - 8 = 18 and the right edge is 34.
			guiGraphics.blit(overlayLocation, ScreenHelper.getWidgetX(this) + this.width / 2 - this.textureWidth / 2, ScreenHelper.getWidgetY(this) + this.height / 2 - this.textureHeight / 2, ScreenHelper.getWidgetX(this) + this.width / 2 - this.textureWidth / 2 + this.textureWidth, ScreenHelper.getWidgetY(this) + this.height / 2 - this.textureHeight / 2 + this.textureHeight, this.xTexStart, 1.0F, this.yTexStart, 1.0F);
			// Undoes the offset so that the second overlay and anything drawn afterwards use the
			// untranslated pose.
			guiGraphics.pose().translate(-x1, -y1);
		}
		if (overlayLocation2 != null) {
			guiGraphics.pose().translate(x2, y2);
			// Uses the same centring as the first overlay, but based on textureWidth2 and
			// textureHeight2.
			guiGraphics.blit(overlayLocation2, ScreenHelper.getWidgetX(this) + this.width / 2 - this.textureWidth2 / 2, ScreenHelper.getWidgetY(this) + this.height / 2 - this.textureHeight2 / 2, this.xTexStart2, this.yTexStart2, this.xTexStop2, this.yTexStop2, this.textureWidth2, this.textureHeight2);
			guiGraphics.pose().translate(-x2, -y2);
		}
		// The flag is only ever raised here and never cleared in this method. Once both overlays
		// have been null, the label stays on until hideMessage is called, even if an overlay is
		// set again.
		if (overlayLocation == null && overlayLocation2 == null) showMessage = true;
	}

	@Override
	public void extractScrollingStringOverContents(ActiveTextCollector activeTextCollector, Component component, int i) {
		// While the flag is off, the scrolling label text is dropped, so the button shows only its
		// images.
		if (this.showMessage) {
			super.extractScrollingStringOverContents(activeTextCollector, component, i);
		}
	}

	/**
	 * Maps the button state to a row offset: inactive gives 46, active and not hovered gives 66,
	 * and hovered or focused gives 86.
	 */
	private int getTextureY() {
		int i = 1;
		if (!this.active) {
			i = 0;
		} else if (this.isHoveredOrFocused()) {
			i = 2;
		}

		return 46 + i * 20;
	}

	public void hideMessage() {
		this.showMessage = false;
	}

	public void showMessage() {
		this.showMessage = true;
	}

	public void setFirstOverlay(Identifier resourceLocationIn) {
		this.overlayLocation = resourceLocationIn;
	}

	public void setSecondOverlay(Identifier resourceLocationIn2) {
		this.overlayLocation2 = resourceLocationIn2;
	}

	/**
	 * Replaces the previous offset rather than adding to it. The value is applied as a pose
	 * translation on every draw, and the initial 0, 0 means no shift.
	 */
	public void adjustFirstOverlay(float xTranslate, float yTranslate) {
		this.x1 = xTranslate;
		this.y1 = yTranslate;
	}

	public void adjustSecondOverlay(float xTranslate, float yTranslate) {
		this.x2 = xTranslate;
		this.y2 = yTranslate;
	}
}
