package com.taltaren.unionlib.mod;

import com.taltaren.unionlib.api.collectors.InsertCollector;
import com.taltaren.unionlib.api.collectors.MenuCollector;
import com.taltaren.unionlib.api.collectors.OverlayCollector;
import com.taltaren.unionlib.api.keymaps.KeyMappingCollector;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.resources.Identifier;

import org.apache.commons.lang3.ArrayUtils;

/**
 * The client side of a mod. Override what the mod needs.
 */
public class ClientSegment {
	private boolean handedOn = false;
	private boolean initialized = false;

	/**
	 * Hands the key mappings to the game's options and the menu screens to MenuScreens, once, then
	 * runs {@link #initClientAfterMinecraft}.
	 */
	public void setupClientAfterMinecraft(Minecraft mc) {
		if (!this.handedOn) {
			this.handedOn = true;
			this.setupKeymappings(key -> mc.options.keyMappings = ArrayUtils.add(mc.options.keyMappings, key));
			this.setupMenus(MenuScreens::register);
		}
		this.initClientAfterMinecraft(mc);
		this.initialized = true;
	}

	/**
	 * Whether the segment is set up; the library tries again, on the next screen change, while it
	 * is not.
	 */
	public boolean hasInitialized() {
		return this.initialized;
	}

	public void initClientAfterMinecraft(Minecraft mc) {
	}

	public void registerInserts(InsertCollector collector) {
	}

	public void setupKeymappings(KeyMappingCollector collector) {
	}

	public void setupMenus(MenuCollector collector) {
	}

	public void setupGuiOverlays(OverlayCollector collector) {
	}

	/**
	 * The mod's config screen, or null when it has none.
	 */
	public Screen getConfigScreen(Minecraft mc, Screen previousScreen) {
		return null;
	}

	/**
	 * The mod's icon, or null when it has none.
	 */
	public Identifier getModIcon() {
		return null;
	}
}
