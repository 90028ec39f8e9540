// Stand-in for Minecraft's EditBox: only the members the library calls.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.input.CharacterEvent;
import net.minecraft.network.chat.Component;

/** Typed characters go to the end of the value. */
public class EditBox extends AbstractWidget {
	private String value = "";

	public EditBox(Font font, int x, int y, int width, int height, Component message) {
		super(x, y, width, height, message);
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public boolean charTyped(CharacterEvent event) {
		value += Character.toString(event.codepoint());
		return true;
	}
}
