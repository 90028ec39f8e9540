// Stand-in for Minecraft's ContainerEventHandler: only the members the library calls.
package net.minecraft.client.gui.components.events;

import java.util.List;

import net.minecraft.client.input.CharacterEvent;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;

/**
 * Hands a click to the first child that takes it and focuses that child; the other events go to
 * the focused child.
 */
public interface ContainerEventHandler extends GuiEventListener {
	List<? extends GuiEventListener> children();

	GuiEventListener getFocused();

	void setFocused(GuiEventListener focused);

	@Override
	default boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
		for (GuiEventListener child : children()) {
			if (child.mouseClicked(event, doubleClick)) {
				setFocused(child);
				return true;
			}
		}
		return false;
	}

	@Override
	default boolean mouseReleased(MouseButtonEvent event) {
		return getFocused() != null && getFocused().mouseReleased(event);
	}

	@Override
	default boolean mouseDragged(MouseButtonEvent event, double deltaX, double deltaY) {
		return getFocused() != null && getFocused().mouseDragged(event, deltaX, deltaY);
	}

	@Override
	default boolean keyPressed(KeyEvent event) {
		return getFocused() != null && getFocused().keyPressed(event);
	}

	@Override
	default boolean charTyped(CharacterEvent event) {
		return getFocused() != null && getFocused().charTyped(event);
	}
}
