/*
 * Checks that vanilla-style input reaches a DefaultScreen's API overloads and, through them, the
 * nested list, row and edit box. Each override appends to seen, so the final assert checks both
 * which handlers ran and in what order. It does this for a click, a key press and a typed
 * character.
 */
package com.taltaren.unionlib.client.gui.screens;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.taltaren.unionlib.api.gui.CharTypeEvent;
import com.taltaren.unionlib.api.gui.KeyPressEvent;
import com.taltaren.unionlib.api.gui.MouseClickEvent;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.input.CharacterEvent;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.input.MouseButtonInfo;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.Test;

class DefaultScreenTest {
	/**
	 * Records the handler calls made by the screen, list, row and box, in the order they happen.
	 */
	final List<String> seen = new ArrayList<>();

	class Box extends EditBox {
		Box() {
			super(null, 0, 40, 100, 20, Component.empty());
		}

		@Override
		public boolean keyPressed(KeyEvent event) {
			seen.add("box key " + event.key());
			// Returns true so the key counts as handled.
			return true;
		}
	}

	class Row extends DefaultList.DefaultEntry<Row> {
		final Box box = new Box();

		@Override
		public boolean mouseClicked(MouseClickEvent event) {
			seen.add("row click " + event.doubleClick());
			return super.mouseClicked(event);
		}

		@Override
		public List<? extends GuiEventListener> children() {
			return List.of(box);
		}
	}

	class Rows extends DefaultList<Row> {
		Rows(Minecraft minecraft) {
			super(minecraft, 320, 200, 40, 20);
			addEntry(new Row());
		}

		@Override
		public boolean keyPressed(KeyPressEvent event) {
			seen.add("list key " + event.keyCode());
			return super.keyPressed(event);
		}
	}

	class Screen extends DefaultScreen {
		Rows rows;

		Screen() {
			super(Component.literal("test"), null);
		}

		@Override
		protected void initialize() {
			// Added in initialize so that DefaultScreen's init registers the list along with the
			// layout's other children.
			rows = layout.addToContents(new Rows(minecraft));
		}

		@Override
		public boolean mouseClicked(MouseClickEvent event) {
			seen.add("screen click " + event.mouseX());
			return super.mouseClicked(event);
		}

		@Override
		public boolean charTyped(CharTypeEvent event) {
			seen.add("screen char " + event.codePoint());
			return super.charTyped(event);
		}
	}

	@Test
	void vanillaEventsReachTheApiOverloadsAndTheWidgets() {
		Minecraft mc = new Minecraft();
		Screen screen = new Screen();
		// setScreen runs the screen's init, which calls initialize and fills rows.
		mc.setScreen(screen);
		Box box = screen.rows.children().get(0).box;

		// The second argument, true, marks a double click, which the row sees as doubleClick true.
		// mouseX 60 reaches the screen override as 60.0.
		assertTrue(screen.mouseClicked(new MouseButtonEvent(60, 45, new MouseButtonInfo(0, 0)), true));
		assertTrue(screen.keyPressed(new KeyEvent(65, 30, 0)));
		assertTrue(screen.charTyped(new CharacterEvent('x')));
		// The key reaches the list before the box, and the typed character ends up in the box, as
		// its value shows.
		assertEquals(List.of("screen click 60.0", "row click true", "list key 65", "box key 65", "screen char x"), seen);
		assertEquals("x", box.getValue());
	}
}
