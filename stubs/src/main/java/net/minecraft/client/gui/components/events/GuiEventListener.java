// Stand-in for Minecraft's GuiEventListener: only the members the library calls.
package net.minecraft.client.gui.components.events;

import net.minecraft.client.input.CharacterEvent;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;

public interface GuiEventListener {
	default boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
		return false;
	}

	default boolean mouseReleased(MouseButtonEvent event) {
		return false;
	}

	default boolean mouseDragged(MouseButtonEvent event, double deltaX, double deltaY) {
		return false;
	}

	default boolean keyPressed(KeyEvent event) {
		return false;
	}

	default boolean charTyped(CharacterEvent event) {
		return false;
	}
}
