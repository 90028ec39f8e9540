// Stand-in for Minecraft's AbstractSelectionList: only the members the library calls.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.events.ContainerEventHandler;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

/** Rows one under another, itemHeight apart, below y. */
public abstract class AbstractSelectionList<E extends AbstractSelectionList.Entry<E>> extends AbstractWidget implements ContainerEventHandler {
	protected final Minecraft minecraft;
	protected final int itemHeight;
	private final List<E> children = new ArrayList<>();
	private GuiEventListener focused;

	public AbstractSelectionList(Minecraft minecraft, int width, int height, int y, int itemHeight) {
		super(0, y, width, height, Component.empty());
		this.minecraft = minecraft;
		this.itemHeight = itemHeight;
	}

	@Override
	public List<E> children() {
		return children;
	}

	protected int addEntry(E entry) {
		children.add(entry);
		int index = children.size() - 1;
		// Each row is placed once, here, at y plus index times itemHeight: the third row of a list
		// at y 32 with itemHeight 24 sits at 80. The stub has no scrolling, unlike Minecraft's
		// list, whose rows move with the scroll amount.
		entry.setBounds(getRowLeft(), getY() + index * itemHeight, getRowWidth(), itemHeight);
		return index;
	}

	public int getRowWidth() {
		return 220;
	}

	public int getRowLeft() {
		return getX() + width / 2 - getRowWidth() / 2;
	}

	public int getRowRight() {
		return getRowLeft() + getRowWidth();
	}

	protected int scrollbarWidth() {
		return 6;
	}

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
	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
		// Every row is told it is not hovered, where Minecraft's list passes whether the mouse is
		// over it.
		for (E entry : children) entry.extractContent(graphics, mouseX, mouseY, false, partialTick);
	}

	public abstract static class Entry<E extends Entry<E>> implements GuiEventListener {
		private int x;
		private int y;
		private int width;
		private int height;

		void setBounds(int x, int y, int width, int height) {
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
		}

		public int getContentX() {
			return x;
		}

		public int getContentY() {
			return y;
		}

		public int getContentWidth() {
			return width;
		}

		public int getContentHeight() {
			return height;
		}

		public abstract void extractContent(GuiGraphicsExtractor graphics, int mouseX, int mouseY, boolean hovered, float partialTick);
	}
}
