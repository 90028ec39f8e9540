/*
 * Thin static wrappers over Button.builder and a widget's getX and getY, so screens make these
 * widget calls in one place.
 */
package com.taltaren.unionlib.util;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

/**
 * Bridges the widget calls whose form changes between game versions.
 */
public class ScreenHelper {
	/**
	 * Returns the game's builder unchanged; the caller still sets size and position and calls
	 * build.
	 */
	public static Button.Builder buttonBuilder(Component message, Button.OnPress onPress) {
		return Button.builder(message, onPress);
	}

	/**
	 * Gives the widget's current left edge, which changes if the widget is moved after creation.
	 */
	public static int getWidgetX(AbstractWidget widget) {
		return widget.getX();
	}

	public static int getWidgetY(AbstractWidget widget) {
		return widget.getY();
	}
}
