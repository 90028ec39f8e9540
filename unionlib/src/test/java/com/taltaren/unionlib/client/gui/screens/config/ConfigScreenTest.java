/*
 * Drives the config editing screen for a three-field config and reads the saved file back. The
 * test toggles the boolean, types non-numeric text into the int field, edits the string, then
 * presses Done. A fresh config loaded from disk then shows the flipped boolean, the old count 3
 * kept, and the new name. Done also returns to the previous screen, here null.
 */
package com.taltaren.unionlib.client.gui.screens.config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.taltaren.unionlib.config.ConfigBuilder;
import com.taltaren.unionlib.config.ConfigObject;
import com.taltaren.unionlib.config.ConfigSide;

import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.loading.FMLPaths;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigScreenTest {

	public static class TestConfig extends ConfigObject {
		public boolean enabled = true;
		public int count = 3;
		public String name = "a";

		TestConfig() {
			super("screen_test", ConfigSide.Client);
		}
	}

	@Test
	void doneSavesWhatLoadReadsBackAndBadInputKeepsTheOldValue(@TempDir Path gameDir) {
		// Points the config directory at a JUnit temporary folder, so the saved file does not
		// outlive the test.
		FMLPaths.loadAbsolutePaths(gameDir);
		Minecraft mc = new Minecraft();
		var config = new TestConfig();
		var screen = new ConfigScreen(null, config, Component.literal("Test"));
		mc.setScreen(screen);
		// Entries follow the field declaration order: `enabled` as a button, then `count` and
		// `name` as edit boxes. The casts below rely on that order.
		var entries = ((ConfigScreen.EntryList) screen.children().get(0)).children();
		((Button) entries.get(0).editor).onPress();
		((EditBox) entries.get(1).editor).setValue("many");
		((EditBox) entries.get(2).editor).setValue("b");
		screen.children().stream().filter(w -> w instanceof Button b && b.getMessage().getString().equals("gui.done")).map(Button.class::cast).findFirst().orElseThrow().onPress();

		// A fresh object starts from the defaults, so any changed value must have come from the
		// file Done wrote.
		var reloaded = new TestConfig();
		ConfigBuilder.load(reloaded);
		assertEquals(false, reloaded.enabled);
		assertEquals(3, reloaded.count);
		assertEquals("b", reloaded.name);
		// The screen was opened with a null previous screen, so Done leaves no screen open.
		assertEquals(null, mc.screen);
	}
}
