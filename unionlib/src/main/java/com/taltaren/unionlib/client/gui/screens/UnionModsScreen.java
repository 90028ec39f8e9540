/*
 * Shows a list of the mods in ModHandler.mods, sorted by mod id, with one row per mod. Each row
 * shows the mod's icon, its id and two 60-wide buttons: one opens the mod's config screen, the
 * other a ModControlsScreen for its key mappings. The list goes into the layout's contents during
 * initialize, and DefaultScreen's init then registers it as a widget. Each row moves its buttons
 * to its current position every time it draws.
 */
package com.taltaren.unionlib.client.gui.screens;

import com.taltaren.unionlib.api.gui.GuiRenderer;
import com.taltaren.unionlib.client.gui.screens.controls.ModControlsScreen;
import com.taltaren.unionlib.mod.ClientSegment;
import com.taltaren.unionlib.mod.MinecraftMod;
import com.taltaren.unionlib.mod.ModHandler;
import com.taltaren.unionlib.util.ScreenHelper;

import java.util.Comparator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

/**
 * Lists the mods registered with the library, each with its icon, a Config button and a Controls
 * button.
 */
public class UnionModsScreen extends DefaultScreen {

	public UnionModsScreen(Screen previousScreen) {
		super(Component.translatable("unionlib.mods.title"), previousScreen);
	}

	@Override
	protected void initialize() {
		// The list is 64 shorter than the screen and starts at y 32; for example, a 304-high
		// screen gives a list 240 tall.
		ModList list = this.layout.addToContents(new ModList(this.minecraft, this.width, this.height - 64, 32));
		// Sorted by mod id, so the row order does not depend on the map's own iteration order.
		ModHandler.mods.values().stream().sorted(Comparator.comparing(MinecraftMod::getModid)).forEach(mod -> list.addMod(new ModEntry(mod)));
	}

	public class ModList extends DefaultList<ModEntry> {
		public ModList(Minecraft minecraft, int width, int height, int y) {
			super(minecraft, width, height, y, 24);
		}

		void addMod(ModEntry entry) {
			this.addEntry(entry);
		}
	}

	/**
	 * Config is inactive when the mod gives no config screen, Controls when it has no key
	 * mappings.
	 */
	public class ModEntry extends DefaultList.DefaultEntry<ModEntry> {
		public final MinecraftMod mod;
		public final Button config;
		public final Button controls;

		public ModEntry(MinecraftMod mod) {
			this.mod = mod;
			ClientSegment segment = mod.getClientSegment();
			// The config screen is built once, when the entry is made, with this screen as its
			// parent, and the button reopens that same instance each time. A null result leaves
			// the button inactive.
			Screen configScreen = segment.getConfigScreen(minecraft, UnionModsScreen.this);
			this.config = ScreenHelper.buttonBuilder(Component.translatable("unionlib.mods.config"), button -> minecraft.setScreen(configScreen)).width(60).build();
			this.config.active = configScreen != null;
			// A one-element array serves as a counter the lambda can change. setupKeymappings is
			// called here only to count the mappings it offers: three calls leave keys[0] at 3 and
			// turn Controls on.
			int[] keys = {0};
			segment.setupKeymappings(key -> keys[0]++);
			this.controls = ScreenHelper.buttonBuilder(Component.translatable("unionlib.mods.controls"), button -> minecraft.setScreen(new ModControlsScreen(segment, UnionModsScreen.this, minecraft.options))).width(60).build();
			this.controls.active = keys[0] > 0;
		}

		@Override
		public void draw(GuiRenderer guiRenderer, int mouseX, int mouseY, boolean hovered) {
			Identifier icon = this.mod.getClientSegment().getModIcon();
			// The icon is drawn whole at 20 by 20 from a 20 by 20 texture, and the id starts 24 to
			// the right of the row's left edge. Without an icon that space stays blank.
			if (icon != null) guiRenderer.blit(icon, this.entryX(), this.entryY(), 0, 0, 20, 20, 20, 20);
			guiRenderer.drawString(this.mod.getModid(), this.entryX() + 24, this.entryY() + 6, 0xFFFFFF, false);
			// Buttons are placed from the row's right edge: Controls takes the last 60 pixels, and
			// Config the 60 before it, with a 4-pixel gap. On a 300-wide row at x 10 they land at
			// 186 and 250.
			this.config.setX(this.entryX() + this.width() - 124);
			this.controls.setX(this.entryX() + this.width() - 60);
			this.config.setY(this.entryY());
			this.controls.setY(this.entryY());
			guiRenderer.drawWidget(this.config, mouseX, mouseY);
			guiRenderer.drawWidget(this.controls, mouseX, mouseY);
		}

		@Override
		public List<? extends GuiEventListener> children() {
			// The buttons are drawn by the entry, not added to the screen, so listing them here is
			// what lets input reaching the entry go on to them.
			return List.of(this.config, this.controls);
		}
	}
}
