// Stand-in for Minecraft's KeyBindsList: only the members the library calls.
package net.minecraft.client.gui.screens.options.controls;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ContainerObjectSelectionList;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

/** Lists every key mapping of the options under its category, sorted. */
public class KeyBindsList extends ContainerObjectSelectionList<KeyBindsList.Entry> {
	/**
	 * Stays 0 in this stub; Minecraft sets it to the widest key name's width.
	 */
	protected int maxNameWidth;

	public KeyBindsList(KeyBindsScreen screen, Minecraft minecraft) {
		super(minecraft, screen.width, screen.height - 64, 32, 20);
		KeyMapping[] keys = Arrays.copyOf(minecraft.options.keyMappings, minecraft.options.keyMappings.length);
		Arrays.sort(keys);
		String category = null;
		for (KeyMapping key : keys) {
			if (!key.getCategory().equals(category)) {
				category = key.getCategory();
				addEntry(new CategoryEntry(this, Component.translatable(category)));
			}
			addEntry(new KeyEntry(this, key, Component.translatable(key.getName())));
		}
	}

	/** Shows each row's key as it now stands; nothing is drawn here. */
	public void resetMappingAndUpdateButtons() {
	}

	public abstract static class Entry extends ContainerObjectSelectionList.Entry<Entry> {
		@Override
		public void extractContent(GuiGraphicsExtractor graphics, int mouseX, int mouseY, boolean hovered, float partialTick) {
		}
	}

	public static class CategoryEntry extends Entry {
		public CategoryEntry(KeyBindsList list, Component name) {
		}

		@Override
		public List<? extends GuiEventListener> children() {
			return List.of();
		}
	}

	public static class KeyEntry extends Entry {
		private final Button resetButton;

		public KeyEntry(KeyBindsList list, KeyMapping key, Component name) {
			// The reset only sets the key here; Minecraft then also calls
			// resetMappingAndUpdateButtons.
			this.resetButton = Button.builder(Component.translatable("controls.reset"), button -> key.setKey(key.getDefaultKey())).build();
		}

		@Override
		public List<? extends GuiEventListener> children() {
			return List.of(resetButton);
		}
	}
}
