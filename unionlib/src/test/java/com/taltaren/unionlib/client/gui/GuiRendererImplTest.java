/*
 * Checks that GuiRendererImpl gives the game's text methods ARGB colours with full alpha, for both
 * string and component text. Each overridden text overload records the colour it receives.
 */
package com.taltaren.unionlib.client.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.Test;

class GuiRendererImplTest {

	@Test
	void textColoursReachTheGameAsArgb() {
		new Minecraft();
		List<Integer> colors = new ArrayList<>();
		GuiRendererImpl renderer = new GuiRendererImpl(new GuiGraphicsExtractor(320, 240) {
			@Override
			public void text(Font font, String text, int x, int y, int color, boolean shadow) {
				colors.add(color);
			}

			@Override
			public void text(Font font, Component text, int x, int y, int color, boolean shadow) {
				colors.add(color);
			}
		}, 0f);
		renderer.drawString("red", 0, 0, 0xFF0000, false);
		renderer.drawString(Component.literal("green"), 0, 0, 0x00FF00, false);
		// 0xFF0000 arrives as 0xFFFF0000, with the top byte set to FF.
		assertEquals(List.of(0xFFFF0000, 0xFF00FF00), colors);
	}
}
