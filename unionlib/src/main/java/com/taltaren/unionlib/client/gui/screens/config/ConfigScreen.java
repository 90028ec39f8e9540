/*
 * Shows one row per config entry and picks each row's editor from the entry's current value when
 * the row is built. Edits stay in the widgets, or in a boolean row's own flag, until onClose.
 * onClose writes every row back through store and then saves the file through ConfigBuilder. parse
 * turns edit-box text into the field's type.
 */
package com.taltaren.unionlib.client.gui.screens.config;

import com.taltaren.unionlib.api.gui.GuiRenderer;
import com.taltaren.unionlib.client.gui.screens.DefaultList;
import com.taltaren.unionlib.client.gui.screens.DefaultScreen;
import com.taltaren.unionlib.config.ConfigBuilder;
import com.taltaren.unionlib.config.ConfigObject;
import com.taltaren.unionlib.util.ScreenHelper;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

/**
 * Edits a config's entries: a boolean as an on/off button, anything else as an edit box. Closing
 * the screen, through Done too, saves the config; a value that does not parse keeps the old one.
 */
public class ConfigScreen extends DefaultScreen {
	private final ConfigObject config;
	private EntryList list;

	public ConfigScreen(Screen previousScreen, ConfigObject config, Component title) {
		super(title, previousScreen);
		this.config = config;
	}

	@Override
	protected void initialize() {
		// The list starts at y 32 and is 64 pixels shorter than the screen. On a 240-pixel-tall
		// screen it spans 176 pixels.
		this.list = this.layout.addToContents(new EntryList(this.minecraft, this.width, this.height - 64, 32));
		// Rows follow the order in which getEntries returns the fields.
		for (Field field : this.config.getEntries()) this.list.addField(new FieldEntry(field));
	}

	@Override
	public void onClose() {
		// Every row is stored before save, so the file gets the edited values. A row whose text
		// does not parse leaves its field as it was.
		for (FieldEntry entry : this.list.children()) entry.store();
		ConfigBuilder.save(this.config);
		super.onClose();
	}

	public class EntryList extends DefaultList<FieldEntry> {
		public EntryList(Minecraft minecraft, int width, int height, int y) {
			// Each row is 24 pixels tall, which fits the 20-pixel-high editor.
			super(minecraft, width, height, y, 24);
		}

		void addField(FieldEntry entry) {
			this.addEntry(entry);
		}
	}

	public class FieldEntry extends DefaultList.DefaultEntry<FieldEntry> {
		public final Field field;
		public final AbstractWidget editor;
		/**
		 * The working copy of a boolean entry, flipped by its button. Edit-box rows never read it.
		 */
		private boolean on;

		public FieldEntry(Field field) {
			this.field = field;
			Object value = config.get(field);
			// Only a non-null Boolean value gets a button. Any other value, null included, gets an
			// edit box; a null shows as the text "null".
			if (value instanceof Boolean bool) {
				this.on = bool;
				this.editor = ScreenHelper.buttonBuilder(CommonComponents.optionStatus(this.on), button -> {
					this.on = !this.on;
					button.setMessage(CommonComponents.optionStatus(this.on));
				}).width(100).build();
			} else {
				// The box is built at 0,0 because draw positions it on every frame.
				EditBox box = new EditBox(font, 0, 0, 100, 20, Component.literal(field.getName()));
				box.setValue(String.valueOf(value));
				this.editor = box;
			}
		}

		void store() {
			// For an int field, the text " 42 " stores 42, while "4.2" parses to null and nothing
			// is set.
			Object value = this.editor instanceof EditBox box ? parse(box.getValue(), this.field.getType()) : this.on;
			if (value != null) config.set(this.field, value);
		}

		@Override
		public void draw(GuiRenderer guiRenderer, int mouseX, int mouseY, boolean hovered) {
			// The label sits 6 pixels lower to line up with the 20-pixel-high editor.
			guiRenderer.drawString(this.field.getName(), this.entryX(), this.entryY() + 6, 0xFFFFFF, false);
			// This right-aligns the editor. Its x is the row's right edge minus its 100-pixel
			// width.
			this.editor.setX(this.entryX() + this.width() - 100);
			this.editor.setY(this.entryY());
			guiRenderer.drawWidget(this.editor, mouseX, mouseY);
		}

		@Override
		public List<? extends GuiEventListener> children() {
			// Only the editor receives the row's input events.
			return List.of(this.editor);
		}
	}

	/**
	 * The text as the entry's type, or null when it does not parse.
	 */
	static Object parse(String text, Class<?> type) {
		try {
			// Number text is trimmed before parsing, so surrounding spaces are accepted.
			if (type == int.class || type == Integer.class) return Integer.parseInt(text.trim());
			if (type == long.class || type == Long.class) return Long.parseLong(text.trim());
			if (type == double.class || type == Double.class) return Double.parseDouble(text.trim());
			if (type == float.class || type == Float.class) return Float.parseFloat(text.trim());
		} catch (NumberFormatException e) {
			return null;
		}
		// A String is kept exactly as typed, untrimmed. Any type not handled above, boolean
		// included, gives null.
		return type == String.class ? text : null;
	}
}
