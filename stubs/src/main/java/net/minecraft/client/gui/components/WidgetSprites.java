// Stand-in for Minecraft's WidgetSprites: only the members the library calls.
package net.minecraft.client.gui.components;

import net.minecraft.resources.Identifier;

public record WidgetSprites(Identifier enabled, Identifier disabled, Identifier enabledFocused) {
	public Identifier get(boolean enabled, boolean focused) {
		return enabled ? (focused ? this.enabledFocused : this.enabled) : this.disabled;
	}
}
