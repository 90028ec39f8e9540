// Stand-in for Minecraft's ContainerObjectSelectionList: only the members the library calls.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.events.ContainerEventHandler;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.input.CharacterEvent;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;

public abstract class ContainerObjectSelectionList<E extends ContainerObjectSelectionList.Entry<E>> extends AbstractSelectionList<E> {
	public ContainerObjectSelectionList(Minecraft minecraft, int width, int height, int y, int itemHeight) {
		super(minecraft, width, height, y, itemHeight);
	}

	/** A row holding widgets of its own, to which it hands the events. */
	public abstract static class Entry<E extends Entry<E>> extends AbstractSelectionList.Entry<E> implements ContainerEventHandler {
		private GuiEventListener focused;

		@Override
		public GuiEventListener getFocused() {
			return focused;
		}

		@Override
		public void setFocused(GuiEventListener focused) {
			this.focused = focused;
		}

		@Override
		public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
			return ContainerEventHandler.super.mouseClicked(event, doubleClick);
		}

		@Override
		public boolean mouseReleased(MouseButtonEvent event) {
			return ContainerEventHandler.super.mouseReleased(event);
		}

		@Override
		public boolean mouseDragged(MouseButtonEvent event, double deltaX, double deltaY) {
			return ContainerEventHandler.super.mouseDragged(event, deltaX, deltaY);
		}

		@Override
		public boolean keyPressed(KeyEvent event) {
			return ContainerEventHandler.super.keyPressed(event);
		}

		@Override
		public boolean charTyped(CharacterEvent event) {
			return ContainerEventHandler.super.charTyped(event);
		}
	}
}
