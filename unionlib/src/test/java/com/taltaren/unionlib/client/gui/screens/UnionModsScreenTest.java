/*
 * Checks the mods list screen. The setup registers UnionLib and three client mods once, then runs
 * client initialization. The first test checks the order of the rows, which buttons are active,
 * and that the config button opens the mod's own screen. The second test opens one mod's controls
 * screen, rebinds keys, resets them, and returns with Done. Both tests share the static `mc` and
 * the static key mappings, and the second test changes their bound keys.
 */
package com.taltaren.unionlib.client.gui.screens;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.platform.InputConstants;
import com.taltaren.unionlib.UnionLib;
import com.taltaren.unionlib.api.keymaps.KeyMappingCollector;
import com.taltaren.unionlib.client.gui.screens.controls.ModControlsScreen;
import com.taltaren.unionlib.mod.ClientSegment;
import com.taltaren.unionlib.mod.MinecraftMod;
import com.taltaren.unionlib.mod.ModHandler;
import com.taltaren.unionlib.mod.ServerSegment;

import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.options.controls.KeyBindsList;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.FMLEnvironment;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class UnionModsScreenTest {
	/**
	 * JUMP and MENU share "key.category.keys" and OTHER has its own category, so the "keys" mod's
	 * controls screen shows two category groups. ELSEWHERE belongs to a different mod and must not
	 * appear there.
	 */
	static final KeyMapping JUMP = new KeyMapping("key.keys.jump", InputConstants.Type.KEYSYM, 32, "key.category.keys");
	static final KeyMapping MENU = new KeyMapping("key.keys.menu", InputConstants.Type.KEYSYM, 77, "key.category.keys");
	static final KeyMapping OTHER = new KeyMapping("key.keys.other", InputConstants.Type.KEYSYM, 79, "key.category.other");
	static final KeyMapping ELSEWHERE = new KeyMapping("key.elsewhere", InputConstants.Type.KEYSYM, 80, "key.category.elsewhere");
	/**
	 * Created once in `registerMods` and shared by every test, so screens opened in one test stay
	 * current until the next `setScreen`.
	 */
	static Minecraft mc;

	@BeforeAll
	static void registerMods() {
		// Marks the run as a physical client before any mod is built or registered.
		FMLEnvironment.dist = Dist.CLIENT;
		mc = new Minecraft();
		// Constructing UnionLib registers its own mod, which later shows up as the "unionlib" row
		// with an active config button.
		new UnionLib();
		// The three mods cover the button cases. "keys" has key mappings and a config screen,
		// "elsewhere" has only a key mapping, and "plain" has neither.
		ModHandler.registerMod(new MinecraftMod("keys", MinecraftMod.LoadType.CLIENT, () -> new ClientSegment() {
			@Override
			public void setupKeymappings(KeyMappingCollector collector) {
				collector.addKeyMapping(OTHER);
				collector.addKeyMapping(MENU);
				collector.addKeyMapping(JUMP);
			}

			@Override
			public Screen getConfigScreen(Minecraft minecraft, Screen previousScreen) {
				return new Screen(Component.literal("keys config")) {};
			}
		}, ServerSegment::new));
		ModHandler.registerMod(new MinecraftMod("elsewhere", MinecraftMod.LoadType.CLIENT, () -> new ClientSegment() {
			@Override
			public void setupKeymappings(KeyMappingCollector collector) {
				collector.addKeyMapping(ELSEWHERE);
			}
		}, ServerSegment::new));
		ModHandler.registerMod(new MinecraftMod("plain", MinecraftMod.LoadType.CLIENT, ClientSegment::new, ServerSegment::new));
		// Runs each client segment's setup so the key mappings are collected before any screen is
		// built from them.
		ModHandler.doClientInitialization(mc);
	}

	/**
	 * The screen's first child widget is the mod list, and its children are the rows, one per
	 * registered mod.
	 */
	static List<UnionModsScreen.ModEntry> rows(UnionModsScreen screen) {
		return ((UnionModsScreen.ModList) screen.children().get(0)).children();
	}

	@Test
	void listsEveryModWithItsButtons() {
		UnionModsScreen screen = new UnionModsScreen(null);
		mc.setScreen(screen);
		List<UnionModsScreen.ModEntry> rows = rows(screen);
		// Rows come out sorted by mod id, not in registration order: "unionlib" was registered
		// first but is listed last.
		assertEquals(List.of("elsewhere", "keys", "plain", "unionlib"), rows.stream().map(row -> row.mod.getModid()).toList());
		// A config button is active only when the mod supplies a config screen, and a controls
		// button only when it has key mappings. So "elsewhere" (index 0) has controls but no
		// config, and "plain" (index 2) has neither.
		assertFalse(rows.get(0).config.active);
		assertTrue(rows.get(0).controls.active);
		assertTrue(rows.get(1).config.active);
		assertFalse(rows.get(2).config.active);
		assertFalse(rows.get(2).controls.active);
		assertTrue(rows.get(3).config.active);
		// Pressing "keys"'s config button replaces the current screen with the one its client
		// segment returned.
		rows.get(1).config.onPress();
		assertEquals("keys config", mc.screen.getTitle().getString());
	}

	@Test
	void controlsListOnlyTheModsKeysAndResetRestoresThem() {
		UnionModsScreen screen = new UnionModsScreen(null);
		mc.setScreen(screen);
		// Records the widget count before leaving, to compare after coming back with Done.
		int widgets = screen.children().size();
		// Row 1 is the "keys" mod.
		rows(screen).get(1).controls.onPress();
		ModControlsScreen controls = assertInstanceOf(ModControlsScreen.class, mc.screen);
		List<? extends GuiEventListener> children = controls.children();
		List<KeyBindsList.Entry> entries = ((KeyBindsList) children.get(0)).children();
		// The two keys of "key.category.keys" come before the single key of "key.category.other",
		// even though OTHER was added first.
		assertEquals(List.of(KeyBindsList.CategoryEntry.class, KeyBindsList.KeyEntry.class, KeyBindsList.KeyEntry.class, KeyBindsList.CategoryEntry.class, KeyBindsList.KeyEntry.class),
				entries.stream().map(Object::getClass).toList());

		// Rebinds all three of the "keys" mod's mappings plus ELSEWHERE from the other mod, so the
		// reset can be checked per mod.
		JUMP.setKey(InputConstants.Type.KEYSYM.getOrCreate(74));
		OTHER.setKey(InputConstants.Type.KEYSYM.getOrCreate(75));
		ELSEWHERE.setKey(InputConstants.Type.KEYSYM.getOrCreate(76));
		// The reset-all button is found among the screen's children by its message string.
		children.stream().filter(w -> w instanceof Button b && b.getMessage().getString().equals("controls.resetAll")).map(Button.class::cast).findFirst().orElseThrow().onPress();
		assertEquals(JUMP.getDefaultKey(), JUMP.getKey());
		assertEquals(OTHER.getDefaultKey(), OTHER.getKey());
		// ELSEWHERE keeps its rebound key 76, so the reset touched only the mappings listed on
		// this mod's screen.
		assertEquals(InputConstants.Type.KEYSYM.getOrCreate(76), ELSEWHERE.getKey());

		// Done goes back to the mods screen, which keeps its widgets once.
		children.stream().filter(w -> w instanceof Button b && b.getMessage().getString().equals("gui.done")).map(Button.class::cast).findFirst().orElseThrow().onPress();
		assertSame(screen, mc.screen);
		assertEquals(widgets, screen.children().size());
	}
}
