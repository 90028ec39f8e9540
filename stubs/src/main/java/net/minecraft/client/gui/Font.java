// Stand-in for Minecraft's Font: only the members the library calls.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

/** Every character is six pixels wide. */
public class Font {
	public final int lineHeight = 9;

	public int width(String text) {
		return text.length() * 6;
	}

	public int width(Component text) {
		return width(text.getString());
	}
}
